// Stand-in for an obfuscated class of the Box Android SDK (not served): holds the one store of Box sign-ins and the names under which it keeps the last signed-in user.
package s4;

import com.box.androidsdk.content.auth.BoxAuthentication;

public class d_2 {
    /** The store of Box sign-ins. */
    public static final BoxAuthentication f = new BoxAuthentication();

    /** Where the sign-ins are kept. */
    public static class e_2 {
        /** The shared preferences file. */
        public static final String a = "box_authentication";
        /** The key of the last signed-in user's id. */
        public static final String c = "box_last_user_id";
    }
}
