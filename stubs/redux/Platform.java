// Stand-in for the help-center SDK's state-store library (not served): whether it runs on Android.
package redux;

public final class Platform {
    public static final boolean isAndroid = hasAndroid();

    private Platform() {
    }

    private static boolean hasAndroid() {
        try {
            Class.forName("android.os.Looper");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
