// Stand-in for com.box.androidsdk.content.models.BoxSession of the Box Android SDK (not served): a Box user's session. It is never authenticated: its sign-in request fails (no account, no network) and tells the session's listener.
package com.box.androidsdk.content.models;

import android.content.Context;

import com.box.androidsdk.content.BoxException;
import com.box.androidsdk.content.auth.BoxAuthentication;

public class BoxSession {
    /** Runs the sign-in requests of all sessions, keyed by the request's toString(). */
    public static final v4.g_2 m = new v4.g_2();

    /** The application context. */
    public Context a;
    /** An optional device setting sent with sign-in (unused here). */
    public String i;
    /** The key under which this session's pending sign-in was queued on m. */
    public String j;
    /** Told how sign-in of this session ends. */
    public BoxAuthentication.AuthListener b_4;

    public final String userId;
    public final String clientId;
    public final String clientSecret;
    public final String redirectUrl;

    public BoxSession(Context context, String userId, String clientId, String clientSecret, String redirectUrl) {
        this.a = context == null ? null : context.getApplicationContext();
        this.userId = userId;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.redirectUrl = redirectUrl;
    }

    /** The sign-in request of a session. */
    public static class c_2 extends u4.a_2<BoxSession> {
        /** The user has to be asked to sign in (no stored user for the session). */
        public final boolean o;
        /** The session to sign in. */
        public final BoxSession p;

        public c_2(BoxSession session) {
            super(null, session);
            this.p = session;
            this.o = session.userId == null;
        }

        /** Signs in: there is no account and no network here, so it fails and the session's listener is told. */
        @Override
        public BoxSession l() throws BoxException {
            BoxException failure = new BoxException("Box sign-in failed: not available in this build");
            if (p.b_4 != null)
                p.b_4.onAuthFailure(new BoxAuthentication.BoxAuthenticationInfo(), failure);
            throw failure;
        }

        /** Runs a request on m, ignoring its failure (the request reports it itself). */
        public static class b_2 implements Runnable {
            public final u4.a_2<?> a;

            public b_2(u4.a_2<?> request) {
                this.a = request;
            }

            @Override
            public void run() {
                try {
                    a.l();
                } catch (BoxException e) {
                    // the request has already told the session's listener
                }
            }
        }
    }

    /** The sign-out request of a session. */
    public static class d_2 extends u4.a_2<BoxSession> {
        private final BoxSession target;

        public d_2(BoxSession session) {
            super(null, session);
            this.target = session;
        }

        /** Signs out: the session was never signed in, so there is nothing to end. */
        @Override
        public BoxSession l() {
            return target;
        }
    }
}
