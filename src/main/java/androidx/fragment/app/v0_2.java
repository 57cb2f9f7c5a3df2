package androidx.fragment.app;

import android.content.Context;
import android.widget.Toast;

/** The app's own fragment helpers that R8 merged under this name: show a dialog, show a message. */
public final class v0_2 {
    private v0_2() {
    }

    /** Shows the dialog as a child of the fragment (the dialogs find their caller with requireParentFragment). */
    public static void v(Fragment fragment, DialogFragment dialog) {
        dialog.show(fragment.getChildFragmentManager(), dialog.getClass().getSimpleName());
    }

    /** Shows the string resource as a short toast, while the fragment has a context. */
    public static void y(int messageRes, Fragment fragment) {
        Context context = fragment.getContext();
        if (context != null) {
            Toast.makeText(context, messageRes, Toast.LENGTH_SHORT).show();
        }
    }
}
