// Stand-in for the Artifex SmartOffice SDK's library base (the SDK is not served): opens documents as plain SODoc objects and tells document kinds from the file name.
package com.artifex.solib;

import android.app.Activity;
import android.content.Context;

public abstract class SOLibBase {
    /** The activity the library was first set up with. */
    public static Activity activityModule;

    protected static void initActivity(Activity activity) {
        activityModule = activity;
    }

    public abstract SOBitmap createBitmap(int width, int height);

    public abstract SODoc openDocument(String path, ErrorCallback errorCallback, Context context);

    private static boolean hasOne(String path, String... extensions) {
        for (String e : extensions) if (FileUtils.hasExtension(path, e)) return true;
        return false;
    }

    public static boolean isXlsFile(Activity activity, String path) { return hasOne(path, "xls", "xlsx", "csv"); }
    public static boolean isPptFile(Activity activity, String path) { return hasOne(path, "ppt", "pptx"); }
    public static boolean isPdfFile(Activity activity, String path) { return hasOne(path, "pdf"); }
    public static boolean isDocFile(Activity activity, String path) { return hasOne(path, "doc", "docx", "txt", "rtf", "odt"); }
}
