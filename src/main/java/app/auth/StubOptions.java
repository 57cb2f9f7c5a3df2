/*
 * Options type whose `equals` and `hashCode` each throw `NullPointerException` through `throw
 * null` on any call.
 */
package app.auth;

public final class StubOptions implements com.google.android.gms.common.api.a_2.c_2 {

    public final boolean equals(Object obj) {
        throw null;
    }

    public final int hashCode() {
        throw null;
    }

}
