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
     * Opens a document given by its URI (a document handed to the app by another one) in the
     * matching viewer, after an interstitial. defaultsMask is the caller's mask of left-out
     * arguments and is not read.
     */
    public static void openFile(Activity activity, Uri uri, boolean isTemplate, boolean isEdit, DocFile docFile, boolean openWith,
            int defaultsMask) {
        InterstitialAds.showInterstitial(activity, new OpenDocumentAction(activity, false, false, docFile, true, uri), false);
    }
}
