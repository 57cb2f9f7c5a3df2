// Stand-in for the Artifex SmartOffice SDK utilities (the SDK is not served): message dialogs, keyboard, device and storage queries, document-type icons and colours, preferences, and the storage and data-leak handlers the app hands to the SDK.
package com.artifex.sonui.editor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;

import com.artifex.solib.FileUtils;
import com.artifex.sonui.AppPersistentStorage;

import java.io.File;
import java.util.Arrays;
import java.util.Locale;

/**
 * Static helpers that are never instantiated: the setters keep the storage, data-leak handlers and
 * print state the app hands in as static fields, the three dialog helpers return at once for a
 * null context, and the type, icon and colour lookups that take a file name get its extension from
 * FileUtils.getExtension.
 */
public final class Utilities {
    private static AppPersistentStorage persistentStorage;
    private static SODataLeakHandlersS dataLeakHandlers;
    private static String fileStateForPrint;

    private static final String[] SUPPORTED = {"pdf", "doc", "docx", "xls", "xlsx", "csv", "ppt", "pptx", "txt", "rtf", "odt",
            "xps", "fb2", "xhtml", "cbz", "epub", "jpg", "jpeg", "png", "bmp", "gif"};

    private Utilities() {}

    /** The selection menu of the editor's text fields (the SDK's copy limits are not rebuilt: the menu stays as the field makes it). */
    public static final android.view.ActionMode.Callback editFieldDlpHandler = new android.view.ActionMode.Callback() {
        @Override public boolean onCreateActionMode(android.view.ActionMode mode, android.view.Menu menu) { return true; }
        @Override public boolean onPrepareActionMode(android.view.ActionMode mode, android.view.Menu menu) { return false; }
        @Override public boolean onActionItemClicked(android.view.ActionMode mode, android.view.MenuItem item) { return false; }
        @Override public void onDestroyActionMode(android.view.ActionMode mode) {}
    };

    public static void setPersistentStorage(AppPersistentStorage storage) { persistentStorage = storage; }
    public static void setDataLeakHandlers(SODataLeakHandlersS handlers) { dataLeakHandlers = handlers; }
    public static SODataLeakHandlersS getDataLeakHandlers() { return dataLeakHandlers; }
    public static void setFileStateForPrint(String state) { fileStateForPrint = state; }

    public static void showMessage(Context context, String title, String body) {
        if (context == null) return;
        new AlertDialog.Builder(context).setTitle(title).setMessage(body).setCancelable(false)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    /** A message whose OK button runs {@code whenDone}. */
    public static void showMessageAndWait(Context context, String title, String body, Runnable whenDone) {
        if (context == null) return;
        new AlertDialog.Builder(context).setTitle(title).setMessage(body).setCancelable(false)
                .setPositiveButton(android.R.string.ok, (d, w) -> { if (whenDone != null) whenDone.run(); }).show();
    }

    public static void yesNoMessage(Context context, String title, String body, String yes, String no, Runnable yesRunnable, Runnable noRunnable) {
        if (context == null) return;
        new AlertDialog.Builder(context).setTitle(title).setMessage(body).setCancelable(false)
                .setPositiveButton(yes, (d, w) -> { if (yesRunnable != null) yesRunnable.run(); })
                .setNegativeButton(no, (d, w) -> { if (noRunnable != null) noRunnable.run(); }).show();
    }

    /** Why a document could not be opened, from the load error code. */
    public static String getOpenErrorDescription(Context context, int error) {
        switch (error) {
            case 4096: return "The document is protected with a password.";
            case 6: return "Opening the document was cancelled.";
            case 17: return "The document has no pages.";
            default: return "The document could not be opened (error " + error + ").";
        }
    }

    public static void hideKeyboard(Context context) {
        if (context instanceof Activity) {
            View focus = ((Activity) context).getCurrentFocus();
            hideKeyboard(context, focus != null ? focus : ((Activity) context).getWindow().getDecorView());
        }
    }

    public static void hideKeyboard(Context context, View view) {
        if (context == null || view == null) return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /** A phone: the smallest screen side is under 600 dp. */
    public static boolean isPhoneDevice(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp < 600;
    }

    public static boolean isChromebook(Context context) {
        return context.getPackageManager().hasSystemFeature("org.chromium.arc.device_management");
    }

    public static int convertDpToPixel(float dp) {
        return (int) (dp * android.content.res.Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static Point getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new Point(dm.widthPixels, dm.heightPixels);
    }

    public static Point getRealScreenSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point p = new Point();
        if (wm != null) wm.getDefaultDisplay().getRealSize(p);
        return p;
    }

    public static boolean isValidFilename(String name) {
        if (name == null || name.trim().isEmpty()) return false;
        for (char c : "/\\:*?\"<>|".toCharArray()) if (name.indexOf(c) >= 0) return false;
        return true;
    }

    /** The MIME type of a file name or URI from its extension. */
    public static String getMimeType(String path) {
        String ext = MimeTypeMap.getFileExtensionFromUrl(path);
        if (ext == null || ext.isEmpty()) ext = FileUtils.getExtension(path);
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase(Locale.ROOT));
    }

    /** Whether a file name (or bare type) is a kind of document this app opens. */
    public static boolean isDocTypeSupported(Context context, String name) {
        return Arrays.asList(SUPPORTED).contains(FileUtils.getExtension(name));
    }

    public static int iconForDocType(String name) {
        return iconForDocExt(FileUtils.getExtension(name));
    }

    /** The icon of a document type: the app's drawable "sodk_editor_icon_&lt;ext&gt;", else a plain file icon. */
    public static int iconForDocExt(String ext) {
        Context context = BaseActivity.getCurrentActivity();
        if (context != null) {
            int id = context.getResources().getIdentifier("sodk_editor_icon_" + ext, "drawable", context.getPackageName());
            if (id != 0) return id;
        }
        return android.R.drawable.ic_menu_agenda;
    }

    public static int colorForDocType(Context context, String name) {
        return colorForDocExt(context, FileUtils.getExtension(name));
    }

    /** The colour of a document type (Word blue, Excel green, PowerPoint orange, PDF red, else grey). */
    public static int colorForDocExt(Context context, String ext) {
        switch (ext == null ? "" : ext) {
            case "doc": case "docx": case "odt": case "rtf": return Color.parseColor("#2B579A");
            case "xls": case "xlsx": case "csv": return Color.parseColor("#217346");
            case "ppt": case "pptx": return Color.parseColor("#D24726");
            case "pdf": return Color.parseColor("#D32F2F");
            default: return Color.parseColor("#607D8B");
        }
    }

    public static Object getPreferencesObject(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static String getStringPreference(Object prefs, String key, String defaultValue) {
        return ((SharedPreferences) prefs).getString(key, defaultValue);
    }

    public static void setStringPreference(Object prefs, String key, String value) {
        ((SharedPreferences) prefs).edit().putString(key, value).apply();
    }

    public static File getDownloadDirectory(Context context) {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    }

    public static File getRootDirectory(Context context) {
        return Environment.getExternalStorageDirectory();
    }

    /** The path of a removable SD card, or null. */
    public static String getSDCardPath(Context context) {
        File[] dirs = context.getExternalFilesDirs(null);
        for (File d : dirs) {
            if (d != null && Environment.isExternalStorageRemovable(d)) {
                String p = d.getAbsolutePath();
                int i = p.indexOf("/Android/");
                return i > 0 ? p.substring(0, i) : p;
            }
        }
        return null;
    }
}
