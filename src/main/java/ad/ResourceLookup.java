/*
 * Static shortcuts that turn a resource name into its id by calling resources.ResourceHelper;
 * getStringId and stringId make the same call, and the private constructor blocks instances.
 */
package ad;

/** Resource ids by name (see {@link resources.ResourceHelper}). */
public final class ResourceLookup {
    private ResourceLookup() {}

    public static int getStringId(String name) { return resources.ResourceHelper.getStringId(name); }
    public static int stringId(String name) { return resources.ResourceHelper.getStringId(name); }
    public static int viewId(String name) { return resources.ResourceHelper.getViewId(name); }
    public static int layoutId(String name) { return resources.ResourceHelper.getLayoutId(name); }
    public static int getDrawableId(String name) { return resources.ResourceHelper.getDrawableId(name); }
}
