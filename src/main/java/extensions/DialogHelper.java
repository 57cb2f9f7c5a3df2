package extensions;

import android.app.Activity;
import android.net.Uri;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import ads.InterstitialAds;
import model.DocFile;

/**
 * Showing dialogs and opening documents from a screen.
 */
public final class DialogHelper {
    private DialogHelper() {
    }

    /** Shows the dialog unless the screen is already saving its state or finishing. */
    public static void showDialog(FragmentActivity activity, DialogFragment dialog) {
        if (activity.isFinishing() || activity.getSupportFragmentManager().isStateSaved()) {
            return;
        }
        dialog.show(activity.getSupportFragmentManager(), dialog.getClass().getSimpleName());
    }

    /**
     * Opens a document given by its URI (a document handed to the app by another one, a
     * compressed file) as openDocument does, with the flags as the caller passes them, in the same
     * order (edit, then template). defaultsMask is the caller's mask of left-out arguments and is
     * not read.
     */
    public static void openFile(Activity activity, Uri uri, boolean isEdit, boolean isTemplate, DocFile docFile, boolean openWith,
            int defaultsMask) {
        openDocument(activity, uri, isEdit, isTemplate, docFile, openWith);
    }

    /**
     * Opens a document of the app's own (e.g. a conversion result) in the matching viewer, after
     * an interstitial, as openFile does for one handed over by URI. requestPreview, isResult and
     * isFromConvert are not read.
     */
    public static void openDocument(Activity activity, DocFile docFile, boolean requestPreview, boolean isResult,
            boolean isFromConvert) {
        InterstitialAds.showInterstitial(activity, new OpenDocumentAction(activity, false, false, docFile, false,
                Uri.fromFile(new java.io.File(docFile.path))), false);
    }

    /** dp in pixels on the context's screen, rounded. */
    public static int dpToPx(android.content.Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** Hides the soft keyboard that the view (e.g. a search field) brought up. */
    public static void hideKeyboard(android.content.Context context, android.view.View view) {
        android.view.inputmethod.InputMethodManager manager =
                (android.view.inputmethod.InputMethodManager) context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Shows the string resource as a short toast. */
    public static void showToast(int textRes, android.content.Context context) {
        android.widget.Toast.makeText(context, textRes, android.widget.Toast.LENGTH_SHORT).show();
    }

    /** Shows the message text as a short toast. */
    public static void showMessage(android.content.Context context, String message) {
        android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens the document at uri after an interstitial: in the editor when isEdit is set, otherwise
     * in the viewer that matches its type. openWith marks a document handed over by another app.
     */
    public static void openDocument(Activity activity, Uri uri, boolean isEdit, boolean isTemplate, DocFile docFile,
            boolean openWith) {
        InterstitialAds.showInterstitial(activity, new OpenDocumentAction(activity, isTemplate, isEdit, docFile, openWith, uri), false);
    }

    /** The same, as called with the caller's mask of left-out arguments, which is not read. */
    public static void openDocument(Activity activity, Uri uri, boolean isEdit, boolean isTemplate, DocFile docFile,
            boolean openWith, int defaultsMask) {
        openDocument(activity, uri, isEdit, isTemplate, docFile, openWith);
    }

    /** openDocument for one of the app's own documents, as called with the caller's mask of left-out arguments (not read). */
    public static void openDocument(Activity activity, DocFile docFile, boolean requestPreview, boolean isResult,
            boolean isFromConvert, int defaultsMask) {
        openDocument(activity, docFile, requestPreview, isResult, isFromConvert);
    }

    /** Opens this app's page in the Play Store app, or in the browser when no store app is there. */
    public static void openAppStore(android.content.Context context) {
        String packageName = context.getPackageName();
        try {
            context.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName)).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (android.content.ActivityNotFoundException e) {
            context.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
