/*
 * Binds the bottom_dialog_option layout: a FrameLayout, a title image, two RecyclerViews and a
 * title text, on a ConstraintLayout root. bind also requires R.id.linearLayout4 to be present but
 * stores no field for it. Any missing ID stops binding with an exception naming the first one in
 * lookup order. This class sets no adapter or layout manager on the RecyclerViews.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvozo.pdfreader.pdfviewer.R;

/**
 * Views of layout bottom_dialog_option.
 */
public final class OptionsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * This is a FrameLayout found under R.id.iv1, not an image view.
     */
    @NonNull
    public final FrameLayout iv1;

    @NonNull
    public final ImageView ivTitle;

    @NonNull
    public final RecyclerView rv1;

    @NonNull
    public final RecyclerView rv2;

    @NonNull
    public final TextView tvTitle;

    public OptionsBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout iv1, @NonNull ImageView ivTitle, @NonNull RecyclerView rv1, @NonNull RecyclerView rv2, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.iv1 = iv1;
        this.ivTitle = ivTitle;
        this.rv1 = rv1;
        this.rv2 = rv2;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies only layout params. The root is attached by hand below when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.bottom_dialog_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OptionsBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup, so the error after a break reports the exact view
        // that was missing.
        missingId: {
            id = R.id.iv1;
            FrameLayout iv1 = ViewBindings.findChildViewById(rootView, id);
            if (iv1 == null) {
                break missingId;
            }

            id = R.id.ivTitle;
            ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivTitle == null) {
                break missingId;
            }

            // Must exist for bind to succeed, though no reference to it is kept.
            id = R.id.linearLayout4;
            LinearLayout v_linearLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (v_linearLayout4 == null) {
                break missingId;
            }

            id = R.id.rv1;
            RecyclerView rv1 = ViewBindings.findChildViewById(rootView, id);
            if (rv1 == null) {
                break missingId;
            }

            id = R.id.rv2;
            RecyclerView rv2 = ViewBindings.findChildViewById(rootView, id);
            if (rv2 == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout.
            return new OptionsBinding((ConstraintLayout) rootView, iv1, ivTitle, rv1, rv2, tvTitle);
        }
        // getResourceName yields the full resource name, which makes the NullPointerException
        // message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
