/*
 * Holds integer-code conversions and two instance helpers. Codes 1 to 8 map to document type names
 * and back; codes 1 to 5 give a text encoding's name, byte order and unit width; codes 1 to 3 give
 * a time base name. FolderFile uses typeToName and typeFromName as a pair when parceling its type,
 * and uses typeToNameOrNull in toString.
 */
package model;

import android.content.Context;
import android.database.Cursor;


import util.EnumOrdinals;

public final class FileTypeHelper {

    /**
     * Returns the installer package name that the PackageManager reports for this app, with spaces
     * and slashes turned into underscores, or an empty string when none is recorded.
     */
    public String a(Context context) {
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installerPackageName != null ? installerPackageName.replace(' ', '_').replace('/', '_') : "";
    }

    public Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        // moveToNext advances the cursor, so each call consumes one row. The result is column 0 of
        // that row as a Long, or 0L once no rows remain.
        return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : 0L;
    }

    public static int[] typeValues() {
        return EnumOrdinals.values(8);
    }

    public static boolean isBigEndian(int encoding) {
        switch (encoding) {
            case 1:
            case 3:
            case 5:
                return false;
            case 2:
            case 4:
                return true;
        }
        // throw null raises a NullPointerException, so any code outside 1 to 5 fails. The true
        // cases, 2 and 4, are the BE names in getEncodingName.
        throw null;
    }

    public static int charBits(int encoding) {
        int ret = 16;
        switch (encoding) {
            // Case 1 sets 8 and falls through to return it; 2 and 3 return the initial 16; 4 and 5
            // return 32.
            case 1:
                ret = 8;
            case 2:
            case 3:
                return ret;
            case 4:
            case 5:
                return 32;
        }
        throw null;
    }

    public static String getEncodingName(int encoding) {
        switch (encoding) {
            case 1:
                return "UTF-8";
            case 2:
                return "UTF-16BE";
            case 3:
                return "UTF-16LE";
            case 4:
                return "UTF-32BE";
            case 5:
                return "UTF-32LE";
        }
        throw null;
    }

    public static String typeToName(int type) {
        switch (type) {
            case 1:
                return "PDF";
            case 2:
                return "WORD";
            case 3:
                return "EXCEL";
            case 4:
                return "POWERPOINT";
            case 5:
                return "IMAGE";
            case 6:
                return "TXT";
            case 7:
                return "ZIP";
            case 8:
                return "FILE";
        }
        throw null;
    }

    public static String typeToNameOrNull(int type) {
        switch (type) {
            case 1:
                return "PDF";
            case 2:
                return "WORD";
            case 3:
                return "EXCEL";
            case 4:
                return "POWERPOINT";
            case 5:
                return "IMAGE";
            case 6:
                return "TXT";
            case 7:
                return "ZIP";
            case 8:
                return "FILE";
            default:
                // Returns the four-letter string "null", not a null reference, so
                // FolderFile.toString can print unknown codes without throwing.
                return "null";
        }
    }

    public static String timeBaseName(int base) {
        switch (base) {
            case 1:
                return "UTC";
            case 2:
                return "WALL";
            case 3:
                return "STANDARD";
            default:
                return "null";
        }
    }

    /**
     * Inverse of typeToName: the eight names map back to codes 1 to 8. A null name throws
     * NullPointerException, and any other text throws IllegalArgumentException.
     */
    public static int typeFromName(String name) {
        if (name == null) throw new NullPointerException("Name is null");
        if (name.equals("PDF")) return 1;
        if (name.equals("WORD")) return 2;
        if (name.equals("EXCEL")) return 3;
        if (name.equals("POWERPOINT")) return 4;
        if (name.equals("IMAGE")) return 5;
        if (name.equals("TXT")) return 6;
        if (name.equals("ZIP")) return 7;
        if (name.equals("FILE")) return 8;
        throw new IllegalArgumentException("No enum constant com.torvozo.data.model.FolderFile.Type.".concat(name));
    }
}
