package androidx.fragment.app;

import android.content.Context;
import android.widget.Toast;

/** The app's own fragment helpers: show a dialog, show a message. */
public final class FragmentUi {
    private FragmentUi() {
    }

    /** Shows the dialog as a child of the fragment (the dialogs find their caller with requireParentFragment). */
    public static void showDialog(Fragment fragment, DialogFragment dialog) {
        dialog.show(fragment.getChildFragmentManager(), dialog.getClass().getSimpleName());
    }

    /** Shows the string resource as a short toast, while the fragment has a context. */
    public static void showToast(int messageRes, Fragment fragment) {
        Context context = fragment.getContext();
        if (context != null) {
            Toast.makeText(context, messageRes, Toast.LENGTH_SHORT).show();
        }
    }
}
