/*
 * Options type with one shared instance, `DEFAULT_OPTIONS`. `equals` and `hashCode` read no
 * instance field, so all instances behave alike under both.
 */
package app.auth;

import java.util.Arrays;

import s8.k_2;

public final class DefaultOptions implements com.google.android.gms.common.api.a_2.c_2 {
    public static final DefaultOptions DEFAULT_OPTIONS = new DefaultOptions();

    public DefaultOptions() {
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof DefaultOptions)) {
            return false;
        }

        // Past the type check, the result comes from five `k_2.a(null, null)` calls that involve
        // neither object, so it is the same for every pair of instances.
        return k_2.a(null, null) && k_2.a(null, null) && k_2.a(null, null) && k_2.a(null, null)
                && k_2.a(null, null);
    }

    public final int hashCode() {
        // The array holds only fixed constants, so every instance gets the same hash.
        return Arrays.hashCode(
                new Object[]{
                        false, false, null, false, false, null, null, null, null});
    }
}
