/*
 * Client builder whose factory method never returns a client.
 */
package app.auth;

import android.content.Context;
import android.os.Looper;

public final class ClientBuilder extends com.google.android.gms.common.api.a_2.a_3<k9.a_2, StubOptions> {

    @Override
    public final com.google.android.gms.common.api.a_2.e_2 a(
            Context context,
            Looper looper,
            s8.c_2 clientSettings,
            com.google.android.gms.common.api.a_2.c_2 options,
            com.google.android.gms.common.api.c_2.a_2 callbacks,
            com.google.android.gms.common.api.c_2.b_2 failureListener) {
        // An options argument that isn't a `StubOptions` fails here with `ClassCastException`.
        // Otherwise the next line's `throw null` raises `NullPointerException`.
        StubOptions realOptions = (StubOptions) options;
        throw null;
    }
}
