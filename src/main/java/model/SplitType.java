/*
 * Converts between int split-type codes 1 to 4 and the names CUSTOM_RANGE, FIXED_RANGE,
 * DELETE_PAGE and ALL_PAGE. requireName and fromName are strict and throw on unknown input, nameOf
 * returns the text null instead, and labelOf maps only codes 1 and 2.
 */
package model;


public final class SplitType {


    // One step of a data-class style hash: (hash of string + current) * prime.
    public static int combineHash(String string, int currentHash, int prime) {
        // Example: "ab" with currentHash 0 and prime 31 gives (3105 + 0) * 31 = 96255; large
        // values wrap as ordinary int overflow.
        return (string.hashCode() + currentHash) * prime;
    }

    public static String requireName(int type) {
        if (type == 1) {
            return "CUSTOM_RANGE";
        }
        if (type == 2) {
            return "FIXED_RANGE";
        }
        if (type == 3) {
            return "DELETE_PAGE";
        }
        if (type == 4) {
            return "ALL_PAGE";
        }
        // throw null raises a NullPointerException for any code outside 1 to 4.
        throw null;
    }
    
    public static String nameOf(int type) {
        if (type == 1) {
            return "CUSTOM_RANGE";
        } else if (type == 2) {
            return "FIXED_RANGE";
        } else if (type == 3) {
            return "DELETE_PAGE";
        } else if (type == 4) {
            return "ALL_PAGE";
        } else {
            // Unknown codes give the four-letter text "null", not a null reference.
            return "null";
        }
    }
    
    public static String labelOf(int type) {
        if (type == 1) {
            return "FIRST";
        } else if (type == 2) {
            return "TWO";
        } else {
            return "null";
        }
    }

    public static int fromName(String str) {
        if (str == null) {
            throw new NullPointerException("Name is null");
        } else if (str.equals("CUSTOM_RANGE")) {
            return 1;
        } else if (str.equals("FIXED_RANGE")) {
            return 2;
        } else if (str.equals("DELETE_PAGE")) {
            return 3;
        } else if (str.equals("ALL_PAGE")) {
            return 4;
        } else {
            // Matching is exact and case-sensitive; fromName(nameOf(t)) returns t for each code
            // from 1 to 4.
            throw new IllegalArgumentException("No enum constant com.torvozo.data.model.Split.Type.".concat(str));
        }
    }
    
}
