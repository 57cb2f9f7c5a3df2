package model;

/**
 * Kind of an ad slot in a document list (AdsListAdapter), stored as an int: 1 NORMAL, 2 MEDIUM.
 * EnumOrdinals.ordinal gives its 0-based index.
 */
public final class WrapType {
    public static final int NORMAL = 1;
    public static final int MEDIUM = 2;

    private WrapType() {
    }

    public static String nameOf(int type) {
        switch (type) {
            case NORMAL:
                return "NORMAL";
            case MEDIUM:
                return "MEDIUM";
            default:
                return "null";
        }
    }
}
