/*
 * Exposes one shared `ClientKey`; loading the class builds a `ClientBuilder` and two scopes, then
 * drops them.
 */
package app.auth;

import com.google.android.gms.common.api.Scope;

public final class ApiScopes {
    public static final ClientKey DEFAULT_CLIENT = new ClientKey();

    static {
        new ClientBuilder();
        new Scope(1, "profile");
        new Scope(1, "email");
    }

}
