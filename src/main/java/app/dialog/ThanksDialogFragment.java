/*
 * Shows a thank-you dialog with an image, title, description and OK button. createBinding inflates
 * the layout and checks that those four views exist, but keeps only the root and the OK button.
 * setupListeners routes OK to an ActionClickListener with code 1 that receives this fragment. It
 * reads no arguments and needs no extra view setup.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBindings;
import com.torvozo.pdfreader.pdfviewer.R;

import app.base.BindingDialogFragment;
import app.binding.DialogThanksBinding;

public final class ThanksDialogFragment extends BindingDialogFragment<DialogThanksBinding> {

    @Override
    public final DialogThanksBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.dialog_thanks, null, false);
        // missingId is updated before each lookup, so the exception names the first view that is
        // absent.
        int missingId = R.id.btn_ok;
        TextView btnOk = (TextView) ViewBindings.findChildViewById(view, R.id.btn_ok);
        if (btnOk != null) {
            missingId = R.id.img_thanks;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.img_thanks) != null) {
                FrameLayout root = (FrameLayout) view;
                missingId = R.id.tev_description;
                if ((TextView) ViewBindings.findChildViewById(view, R.id.tev_description) != null) {
                    missingId = R.id.tev_title;
                    if ((TextView) ViewBindings.findChildViewById(view, R.id.tev_title) != null) {
                        // The root is passed twice, as the binding's root and again as a field;
                        // the image and text views are only checked, not kept.
                        return new DialogThanksBinding(root, btnOk, root);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final void setupListeners() {
        // The listener gets this fragment as its target, so the branch selected by code 1 acts on
        // this dialog.
        getBinding().btnOk.setOnClickListener(new ActionClickListener(1, this));
    }

    @Override
    public final void initArguments(Bundle savedInstanceState) {
    }
}
