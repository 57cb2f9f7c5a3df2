package resources;

/** Resource ids by name for the file list rows (see {@link ResourceHelper}). */
public final class DateFormatter {
    private DateFormatter() {}

    public static int getId(String name) { return ResourceHelper.getViewId(name); }
    public static int getStringId(String name) { return ResourceHelper.getStringId(name); }
    public static int getColorId(String name) { return ResourceHelper.getColorId(name); }
    public static int getStyleId(String name) { return ResourceHelper.getStyleId(name); }
    public static int getIntegerId(String name) { return ResourceHelper.getIntegerId(name); }
}
