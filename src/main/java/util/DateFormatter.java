package util;

import java.text.DateFormat;
import java.util.Date;

import resources.ResourceHelper;

/**
 * Dates as the file lists show them, and resource ids by name for the explorer screens (see
 * {@link ResourceHelper}).
 */
public final class DateFormatter {
    private DateFormatter() {}

    /** A time in milliseconds as a medium date in the device's locale. */
    public static String formatDate(long millis) {
        return DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date(millis));
    }

    /** A time in milliseconds as a medium date and short time in the device's locale. */
    public static String format(long millis) {
        return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(new Date(millis));
    }

    public static int getId(String name) { return ResourceHelper.getViewId(name); }
    public static int getResourceId(String name) { return ResourceHelper.getResourceId(name); }
    public static int getStringId(String name) { return ResourceHelper.getStringId(name); }
    public static int getColorId(String name) { return ResourceHelper.getColorId(name); }
    public static int getStyleId(String name) { return ResourceHelper.getStyleId(name); }
    public static int getIntegerId(String name) { return ResourceHelper.getIntegerId(name); }
    public static int getDrawableId(String name) { return ResourceHelper.getDrawableId(name); }
}
