// Stand-in for com.box.androidsdk.content.auth.BoxAuthentication of the Box Android SDK (not served): the store of signed-in Box users. No sign-in is possible here (no account, no network), so it never holds one.
package com.box.androidsdk.content.auth;

import android.content.Context;

import com.box.androidsdk.content.BoxException;
import com.box.androidsdk.content.models.BoxSession;

import java.util.concurrent.ConcurrentHashMap;

public class BoxAuthentication {

    /** What the app is told about sign-in of a session. */
    public interface AuthListener {
        void onRefreshed(BoxAuthenticationInfo info);

        void onAuthCreated(BoxAuthenticationInfo info);

        void onAuthFailure(BoxAuthenticationInfo info, Exception ex);

        void onLoggedOut(BoxAuthenticationInfo info, Exception ex);
    }

    /** The sign-in of one user (empty: no user is ever signed in here). */
    public static class BoxAuthenticationInfo {
    }

    private final ConcurrentHashMap<String, BoxAuthenticationInfo> stored = new ConcurrentHashMap<>();

    /** The stored sign-ins by user id: none, since no sign-in ever succeeds. */
    public ConcurrentHashMap<String, BoxAuthenticationInfo> i(Context context) {
        return stored;
    }

    /** Asks the user to sign in for session: there is no sign-in screen, so it ends as cancelled and the session's listener is told of the failure. */
    public void j(BoxSession session) {
        if (session.b_4 != null)
            session.b_4.onAuthFailure(new BoxAuthenticationInfo(), new BoxException("Box sign-in cancelled: not available in this build"));
    }
}
