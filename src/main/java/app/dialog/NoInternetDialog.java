/*
 * Shows a no-internet notice as a bound dialog fragment whose one interaction is the button wired
 * in setupListeners. createBinding inflates the layout, checks that the button, image and title
 * views exist, and wraps the root and button in a FrameTitleBinding. setupViews and initArguments
 * do nothing.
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
import app.binding.FrameTitleBinding;

public final class NoInternetDialog extends BindingDialogFragment {
    public static final int DEFAULT_STATE = 0;

    @Override
    public final Object createBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.dialog_no_internet, null, false);
        // id always holds the view being checked, so the exception names the first one that is
        // absent.
        int id = R.id.btn_ok;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.btn_ok);
        if (textView != null) {
            id = R.id.img_thanks;
            // The image and title are only checked for presence and are not kept in the binding.
            if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.img_thanks)) != null) {
                id = R.id.tev_title;
                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tev_title)) != null) {
                    return new FrameTitleBinding((FrameLayout) inflate, textView);
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final void setupListeners() {
        FrameTitleBinding binding = (FrameTitleBinding) getBinding();
        // The click is handled by ClickHandler3 with code 0 and this dialog as its target.
        binding.labelText.setOnClickListener(new ClickHandler3(0, this));
    }

    @Override
    public final void initArguments(Bundle bundle) {
    }

}
