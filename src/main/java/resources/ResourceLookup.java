/*
 * Forwards resource-name lookups to ResourceHelper, so each lookup returns 0 for an unknown name.
 * getStringId and stringId are the same lookup under two names.
 */
package resources;

/** Resource ids by name (see {@link ResourceHelper}). */
public final class ResourceLookup {
    private ResourceLookup() {}

    public static int getStringId(String name) { return ResourceHelper.getStringId(name); }
    public static int stringId(String name) { return ResourceHelper.getStringId(name); }
    public static int viewId(String name) { return ResourceHelper.getViewId(name); }
    public static int layoutId(String name) { return ResourceHelper.getLayoutId(name); }
    public static int getDrawableId(String name) { return ResourceHelper.getDrawableId(name); }
}
