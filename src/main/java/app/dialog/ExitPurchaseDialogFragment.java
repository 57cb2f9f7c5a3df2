/*
 * A dialog inflated from dialog_exit_purchase_lifetime whose bound view is the btn_got_it text,
 * with the click reported to a GotItListener found on the host. createBinding checks the view
 * exists, onAttach picks the listener, and setupListeners hands the view to SwitchClickListener
 * with action 0, which dismisses the dialog and then calls onGotIt.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.base.BindingDialogFragment;
import app.binding.FrameTextBinding;
import androidx.viewbinding.ViewBindings;
import com.torvozo.pdfreader.pdfviewer.R;

public final class ExitPurchaseDialogFragment extends BindingDialogFragment
{
    public static final int DEFAULT_INT;
    public GotItListener listener;

    static {
        DEFAULT_INT = 0;
    }

    @Override
    public final Object createBinding() {
        final View inflate = this.getLayoutInflater().inflate(R.layout.dialog_exit_purchase_lifetime, null, false);
        final TextView textView = (TextView)ViewBindings.findChildViewById(inflate, R.id.btn_got_it);
        if (textView != null) {
            return new FrameTextBinding((FrameLayout)inflate, textView);
        }
        // A missing btn_got_it aborts inflation with an exception carrying the fully qualified
        // resource name.
        final String resourceName = inflate.getResources().getResourceName(R.id.btn_got_it);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        // The attach context is tried first, then the parent fragment; if neither implements
        // GotItListener, a click only dismisses the dialog.
        if (context instanceof GotItListener) {
            this.listener = (GotItListener)context;
        }
        else {
            try {
                final Fragment parentFragment = this.getParentFragment();
                if (parentFragment instanceof GotItListener) {
                    this.listener = (GotItListener)parentFragment;
                }
            }
            catch (Exception ex) {}
        }
    }

    @Override
    public final void initArguments(final Bundle bundle) {
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final void setupListeners() {
        ((FrameTextBinding)this.getBinding()).labelText.setOnClickListener(new SwitchClickListener(0, this));
    }

    public interface GotItListener
    {
        void onGotIt();
    }
}
