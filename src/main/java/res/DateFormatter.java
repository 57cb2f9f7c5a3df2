package res;

import resources.ResourceHelper;

/** Resource ids by name for the save and share handlers (see {@link ResourceHelper}). */
public final class DateFormatter {
    private DateFormatter() {}

    public static int getStringId(String name) { return ResourceHelper.getStringId(name); }
    public static int getStyleId(String name) { return ResourceHelper.getStyleId(name); }
}
