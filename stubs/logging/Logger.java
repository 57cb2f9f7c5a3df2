// Stand-in for the help-center SDK's logger (not served), writing to Android's log.
package logging;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void log(String format, Object... args) {
        Log.d("Support", args.length == 0 ? format : String.format(format, args));
    }

    public static void error(String format, Object... args) {
        Log.e("Support", args.length == 0 ? format : String.format(format, args));
    }
}
