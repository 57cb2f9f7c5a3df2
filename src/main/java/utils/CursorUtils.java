package utils;

/**
 * The daily reminder's settings as Remote Config last delivered them (keys notification_setup_h,
 * notification_setup_m, notification_content, notification_time).
 */
public final class CursorUtils {
    public static int notificationSetupHour = 20;
    public static int notificationSetupMinute;
    public static int notificationContent;
    public static int notificationTime = 1;

    private CursorUtils() {
    }

    public static int getAlarmHour() {
        return notificationSetupHour;
    }

    public static int getAlarmMinute() {
        return notificationSetupMinute;
    }

    public static int getNotificationContent() {
        return notificationContent;
    }

    public static int getNotificationTime() {
        return notificationTime;
    }

    /** Closes the stream, ignoring a failure to close; null is allowed. */
    public static void closeQuietly(java.io.Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (java.io.IOException | RuntimeException ignored) {
        }
    }
}
