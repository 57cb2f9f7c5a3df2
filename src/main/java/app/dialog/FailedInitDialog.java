/*
 * Shows a failure dialog with one button, whose click is handed to DialogClickListener along with
 * this fragment and code 0. The binding is built by hand from the inflated layout, and outside
 * touches cancel the dialog once it exists. onAttach picks a Callback from the host activity, or
 * else from the parent fragment.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.base.BindingDialogFragment;
import app.binding.LinearTextBinding;
import com.torvozo.pdfreader.pdfviewer.R;

public final class FailedInitDialog extends BindingDialogFragment {
    public static final int DEFAULT_CODE = 0;
    public Callback callback;

    public interface Callback {
        void onRetry();
    }

    @Override
    public final Object createBinding() {
        LayoutInflater inflater = getLayoutInflater();
        // Inflated with no parent, so the view comes back unattached.
        View view = inflater.inflate(R.layout.dialog_failed_initialte, null, false);

        int id = R.id.btn_got_it;
        TextView labelText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        // A layout lacking btn_got_it fails at once, with the full resource name in the message.
        if (labelText == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The layout root must be a LinearLayout or this cast throws.
        return new LinearTextBinding((LinearLayout) view, labelText);
    }

    @Override
    public final void setupListeners() {
        LinearTextBinding binding = (LinearTextBinding) getBinding();
        DialogClickListener listener = new DialogClickListener(this, DEFAULT_CODE);
        binding.labelText.setOnClickListener(listener);
    }

    @Override
    public final void setupViews() {

    }

    @Override
    public final void initArguments(Bundle arguments) {

        // Before the dialog is created, getDialog() is null and the outside-touch setting is
        // skipped.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);

        }
    }

    @Override
    public final void onAttach(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);

        if (context instanceof Callback) {
            callback = (Callback) context;
            return;
        }

        // Any exception from requireParentFragment is swallowed, so callback can stay null and users of it must allow
        // that.
        try {
            Fragment parent = requireParentFragment();
            if (parent instanceof Callback) {
                callback = (Callback) parent;
            }
        } catch (Exception ignored) { }
    }
}
