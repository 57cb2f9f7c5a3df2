/*
 * Gives typed access to an already inflated toolbar: its root, a guideline, the back frame, a
 * button image and the title text. bind searches the given view for eight ids in a fixed order and
 * stops at the first absent one with a NullPointerException naming it. Otherwise it casts the root
 * and builds the binding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvozo.pdfreader.pdfviewer.R;

public final class ToolbarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Holds the view found under guideline2, which is the constructor's guideline2 argument.
     */
    @NonNull
    public final Guideline guideline;

    /**
     * ivBack is a FrameLayout, not an ImageView, so image calls must target its children.
     */
    @NonNull
    public final FrameLayout ivBack;

    @NonNull
    public final ImageView ivButton;

    @NonNull
    public final TextView titleText;

    /**
     * Arguments are positional and three are ImageView, so ivButton must come before ivButton1 and
     * ivButton2, or the wrong view is stored.
     */
    public ToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline2,
            @NonNull FrameLayout ivBack, @NonNull ImageView ivButton,
            @NonNull ImageView ivButton1, @NonNull ImageView ivButton2,
            @NonNull TextView tvTitle) {
        this.root = rootView;
        this.guideline = guideline2;
        this.ivBack = ivBack;
        this.ivButton = ivButton;
        this.titleText = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Expects a view whose toolbar children already exist; nothing is inflated here.
     */
    @NonNull
    public static ToolbarBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out with its id.
        int id;
        missingId: {
            // Every id in this block, including guideline1 and top_toolbar, must be present below
            // the root or bind throws naming it.
            id = R.id.guideline1;
            Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
            if (guideline1 == null) {
                break missingId;
            }

            id = R.id.guideline2;
            Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.id.iv_back;
            FrameLayout ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivButton;
            ImageView ivButton = ViewBindings.findChildViewById(rootView, id);
            if (ivButton == null) {
                break missingId;
            }

            id = R.id.ivButton1;
            ImageView ivButton1 = ViewBindings.findChildViewById(rootView, id);
            if (ivButton1 == null) {
                break missingId;
            }

            id = R.id.ivButton2;
            ImageView ivButton2 = ViewBindings.findChildViewById(rootView, id);
            if (ivButton2 == null) {
                break missingId;
            }

            id = R.id.top_toolbar;
            ConstraintLayout topToolbar = ViewBindings.findChildViewById(rootView, id);
            if (topToolbar == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast runs only after all eight lookups succeed, so a root that is not a
            // ConstraintLayout throws a ClassCastException rather than the missing-view exception.
            return new ToolbarBinding((ConstraintLayout) rootView, guideline2, ivBack, ivButton,
                    ivButton1, ivButton2, tvTitle);
        }
        // For example, if iv_back is absent, id still equals R.id.iv_back, so the message names
        // that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
