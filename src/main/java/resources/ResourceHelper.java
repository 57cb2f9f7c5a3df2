package resources;

import com.torvozo.pdfreader.pdfviewer.R;

/**
 * Looks up the app's resource ids by resource name (the explorer and document screens name their
 * views, strings, layouts ... by string). A name that the app does not hold gives 0.
 */
public final class ResourceHelper {
    private ResourceHelper() {}

    /** Id of the resource {@code name} of the given R type class (R.id.class, R.string.class ...), or 0. */
    public static int lookup(Class<?> type, String name) {
        try {
            return type.getField(name).getInt(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return 0;
        }
    }

    /** A view id, else (for callers that name other resources this way) a string, layout or drawable. */
    public static int getResourceId(String name) {
        int id = lookup(R.id.class, name);
        if (id == 0) id = lookup(R.string.class, name);
        if (id == 0) id = lookup(R.layout.class, name);
        if (id == 0) id = lookup(R.drawable.class, name);
        return id;
    }

    public static int getViewId(String name) { return lookup(R.id.class, name); }
    public static int getStringId(String name) { return lookup(R.string.class, name); }
    public static int getLayoutId(String name) { return lookup(R.layout.class, name); }
    public static int getDrawableId(String name) { return lookup(R.drawable.class, name); }
    public static int getColorId(String name) { return lookup(R.color.class, name); }
    public static int getDimenId(String name) { return lookup(R.dimen.class, name); }
    public static int getStyleId(String name) { return lookup(R.style.class, name); }
    public static int getIntegerId(String name) { return lookup(R.integer.class, name); }
}
