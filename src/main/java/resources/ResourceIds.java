package resources;

/** Resource ids by name (see {@link ResourceHelper}). */
public final class ResourceIds {
    private ResourceIds() {}

    public static int getStringId(String name) { return ResourceHelper.getStringId(name); }
    public static int getStyleId(String name) { return ResourceHelper.getStyleId(name); }
}
