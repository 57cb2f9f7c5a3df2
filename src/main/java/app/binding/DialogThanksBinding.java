/*
 * Binds dialog_thanks, exposing its OK button and its root frame. bind confirms that the OK
 * button, an image and two text views all exist, in that order. It throws with the first missing
 * id's resource name, or otherwise returns a binding. Only the button and the root are kept.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvozo.pdfreader.pdfviewer.R;

/**
 * Views of layout dialog_thanks.
 */
public final class DialogThanksBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView btnOk;

    /**
     * This is the same object as rootView; bind passes the root for both.
     */
    @NonNull
    public final FrameLayout layoutRoot;

    public DialogThanksBinding(@NonNull FrameLayout rootView, @NonNull TextView btnOk, @NonNull FrameLayout layoutRoot) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.layoutRoot = layoutRoot;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogThanksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogThanksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_thanks, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups run in order and stop at the first absent view.
     */
    @NonNull
    public static DialogThanksBinding bind(@NonNull View rootView) {
        int id;
        // A break from any check skips the return and lands on the exception below, with id naming
        // the view that was missing.
        missingId: {
            id = R.id.btn_ok;
            TextView btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            // The image and the two text views checked here are required to exist but are not kept
            // in fields.
            id = R.id.img_thanks;
            AppCompatImageView v_img_thanks = ViewBindings.findChildViewById(rootView, id);
            if (v_img_thanks == null) {
                break missingId;
            }

            id = R.id.tev_description;
            TextView v_tev_description = ViewBindings.findChildViewById(rootView, id);
            if (v_tev_description == null) {
                break missingId;
            }

            id = R.id.tev_title;
            TextView v_tev_title = ViewBindings.findChildViewById(rootView, id);
            if (v_tev_title == null) {
                break missingId;
            }

            // The root is cast to FrameLayout twice and stored as both rootView and layoutRoot.
            return new DialogThanksBinding((FrameLayout) rootView, btnOk, (FrameLayout) rootView);
        }
        // For example, if tev_description is absent, btn_ok and img_thanks pass, id holds
        // R.id.tev_description, and the message names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
