/*
 * Holds the views of layout activity_feedback as fields, found once by id. inflate builds the view
 * tree and hands it to bind. bind requires each listed id in a fixed order and throws for the
 * first one it cannot find, naming it. The root must be a ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvivik.alldocument.pdfreader.mainfeature.customview.CustomSpinner;
import com.torvozo.pdfreader.pdfviewer.R;

/**
 * Views of layout activity_feedback.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout btnBack;

    @NonNull
    public final TextView btnSubmit;

    @NonNull
    public final EditText edtInput;

    @NonNull
    public final ImageView ivDropSpinner;

    @NonNull
    public final LinearLayout layoutTitle;

    @NonNull
    public final LinearLayout lnEdit;

    @NonNull
    public final CustomSpinner spinner;

    public ActivityFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout btnBack, @NonNull TextView btnSubmit, @NonNull EditText edtInput, @NonNull ImageView ivDropSpinner, @NonNull LinearLayout layoutTitle, @NonNull LinearLayout lnEdit, @NonNull CustomSpinner spinner) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnSubmit = btnSubmit;
        this.edtInput = edtInput;
        this.ivDropSpinner = ivDropSpinner;
        this.layoutTitle = layoutTitle;
        this.lnEdit = lnEdit;
        this.spinner = spinner;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root element's layout_ attributes are not turned into layout params,
        // and the view is left for the caller to attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params suited to it, and attaching is
        // done by hand below. So attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the error. Because id is set
        // before each search, after a break it holds the id that was not found. Example: with
        // btn_submit absent, id is R.id.btn_submit and the message ends with id/btn_submit.
        missingId: {
            id = R.id.btn_back;
            FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_submit;
            TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.edt_input;
            EditText edtInput = ViewBindings.findChildViewById(rootView, id);
            if (edtInput == null) {
                break missingId;
            }

            id = R.id.ivDropSpinner;
            ImageView ivDropSpinner = ViewBindings.findChildViewById(rootView, id);
            if (ivDropSpinner == null) {
                break missingId;
            }

            id = R.id.layout_title;
            LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.lnEdit;
            LinearLayout lnEdit = ViewBindings.findChildViewById(rootView, id);
            if (lnEdit == null) {
                break missingId;
            }

            id = R.id.spinner;
            CustomSpinner spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            // tv1 must exist in the layout, but it is only checked: the binding keeps no field for
            // it.
            id = R.id.tv1;
            TextView v_tv1 = ViewBindings.findChildViewById(rootView, id);
            if (v_tv1 == null) {
                break missingId;
            }

            // The cast requires the inflated root itself to be a ConstraintLayout, else a
            // ClassCastException is thrown.
            return new ActivityFeedbackBinding((ConstraintLayout) rootView, btnBack, btnSubmit, edtInput, ivDropSpinner, layoutTitle, lnEdit, spinner);
        }
        // Reached only through a break. getResourceName turns the numeric id into its package,
        // type and entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
