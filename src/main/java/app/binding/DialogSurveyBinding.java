/*
 * Holds the views of the survey dialog: close, OK and submit buttons, four check boxes, a text
 * input, and the problem, feedback, description and thanks sections. bind walks a fixed list of
 * ids inside a labeled block. The first absent id ends the walk and is reported by name in a
 * NullPointerException; otherwise the found views go to the constructor. Several views, such as
 * the thanks image, the title layout and four text views, are checked but not stored, so the
 * layout must still contain them for binding to succeed. The inflate overloads only build the tree
 * and delegate to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvivik.alldocument.pdfreader.mainfeature.customview.shadow.ShadowLayout;
import com.torvozo.pdfreader.pdfviewer.R;

/**
 * Views of layout dialog_survey.
 */
public final class DialogSurveyBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout btnClose;

    @NonNull
    public final TextView btnOk;

    @NonNull
    public final TextView btnSubmit;

    @NonNull
    public final CheckBox checkCrash;

    @NonNull
    public final CheckBox checkEdit;

    @NonNull
    public final CheckBox checkExport;

    @NonNull
    public final CheckBox checkOther;

    @NonNull
    public final EditText edtInput;

    @NonNull
    public final FrameLayout layoutDescription;

    @NonNull
    public final LinearLayout layoutFeedback;

    @NonNull
    public final LinearLayout layoutProblem;

    @NonNull
    public final ConstraintLayout layoutThanks;

    @NonNull
    public final View line01;

    /**
     * This is not a separate view: bind passes the root itself here, so layoutRoot and rootView
     * always refer to the same FrameLayout when built through bind.
     */
    @NonNull
    public final FrameLayout layoutRoot;

    @NonNull
    public final ShadowLayout shaBtnSubmit;

    /**
     * Performs no checks of its own; direct callers must supply non-null views themselves.
     */
    public DialogSurveyBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout btnClose, @NonNull TextView btnOk, @NonNull TextView btnSubmit, @NonNull CheckBox checkCrash, @NonNull CheckBox checkEdit, @NonNull CheckBox checkExport, @NonNull CheckBox checkOther, @NonNull EditText edtInput, @NonNull FrameLayout layoutDescription, @NonNull LinearLayout layoutFeedback, @NonNull LinearLayout layoutProblem, @NonNull ConstraintLayout layoutThanks, @NonNull View line01, @NonNull FrameLayout layoutRoot, @NonNull ShadowLayout shaBtnSubmit) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnOk = btnOk;
        this.btnSubmit = btnSubmit;
        this.checkCrash = checkCrash;
        this.checkEdit = checkEdit;
        this.checkExport = checkExport;
        this.checkOther = checkOther;
        this.edtInput = edtInput;
        this.layoutDescription = layoutDescription;
        this.layoutFeedback = layoutFeedback;
        this.layoutProblem = layoutProblem;
        this.layoutThanks = layoutThanks;
        this.line01 = line01;
        this.layoutRoot = layoutRoot;
        this.shaBtnSubmit = shaBtnSubmit;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSurveyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching happens only after inflation and only when attachToParent is true, so a null
     * parent is acceptable only with false.
     */
    @NonNull
    public static DialogSurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_survey, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSurveyBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that its last value survives a break and can
        // be reported afterwards.
        int id;
        // Every failed lookup breaks to the end of this block. The only normal exit is the return
        // at its end, so the exception below is thrown exactly when some view was not found.
        missingId: {
            id = R.id.btn_close;
            FrameLayout btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btn_ok;
            TextView btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.btn_submit;
            TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.check_crash;
            CheckBox checkCrash = ViewBindings.findChildViewById(rootView, id);
            if (checkCrash == null) {
                break missingId;
            }

            id = R.id.check_edit;
            CheckBox checkEdit = ViewBindings.findChildViewById(rootView, id);
            if (checkEdit == null) {
                break missingId;
            }

            id = R.id.check_export;
            CheckBox checkExport = ViewBindings.findChildViewById(rootView, id);
            if (checkExport == null) {
                break missingId;
            }

            id = R.id.check_other;
            CheckBox checkOther = ViewBindings.findChildViewById(rootView, id);
            if (checkOther == null) {
                break missingId;
            }

            id = R.id.edt_input;
            EditText edtInput = ViewBindings.findChildViewById(rootView, id);
            if (edtInput == null) {
                break missingId;
            }

            // The thanks image must exist but is discarded after the check.
            id = R.id.img_thanks;
            AppCompatImageView v_img_thanks = ViewBindings.findChildViewById(rootView, id);
            if (v_img_thanks == null) {
                break missingId;
            }

            id = R.id.layout_description;
            FrameLayout layoutDescription = ViewBindings.findChildViewById(rootView, id);
            if (layoutDescription == null) {
                break missingId;
            }

            id = R.id.layout_feedback;
            LinearLayout layoutFeedback = ViewBindings.findChildViewById(rootView, id);
            if (layoutFeedback == null) {
                break missingId;
            }

            id = R.id.layout_problem;
            LinearLayout layoutProblem = ViewBindings.findChildViewById(rootView, id);
            if (layoutProblem == null) {
                break missingId;
            }

            id = R.id.layout_thanks;
            ConstraintLayout layoutThanks = ViewBindings.findChildViewById(rootView, id);
            if (layoutThanks == null) {
                break missingId;
            }

            // The title layout is another required view that gets no field.
            id = R.id.layout_title;
            ConstraintLayout v_layout_title = ViewBindings.findChildViewById(rootView, id);
            if (v_layout_title == null) {
                break missingId;
            }

            id = R.id.line01;
            View line01 = ViewBindings.findChildViewById(rootView, id);
            if (line01 == null) {
                break missingId;
            }

            // The submit button's wrapper is a ShadowLayout, so the view at this id must be that
            // type.
            id = R.id.sha_btn_submit;
            ShadowLayout shaBtnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (shaBtnSubmit == null) {
                break missingId;
            }

            // None of the four text views checked from here on is stored. A layout missing any one
            // of them still makes bind throw.
            id = R.id.tev_description;
            TextView v_tev_description = ViewBindings.findChildViewById(rootView, id);
            if (v_tev_description == null) {
                break missingId;
            }

            id = R.id.tev_problem;
            TextView v_tev_problem = ViewBindings.findChildViewById(rootView, id);
            if (v_tev_problem == null) {
                break missingId;
            }

            id = R.id.tev_thank;
            TextView v_tev_thank = ViewBindings.findChildViewById(rootView, id);
            if (v_tev_thank == null) {
                break missingId;
            }

            id = R.id.tev_title;
            TextView v_tev_title = ViewBindings.findChildViewById(rootView, id);
            if (v_tev_title == null) {
                break missingId;
            }

            // rootView is passed twice, once as the root and once as layoutRoot. Both casts
            // require the dialog's root to be a FrameLayout.
            return new DialogSurveyBinding((FrameLayout) rootView, btnClose, btnOk, btnSubmit, checkCrash, checkEdit, checkExport, checkOther, edtInput, layoutDescription, layoutFeedback, layoutProblem, layoutThanks, line01, (FrameLayout) rootView, shaBtnSubmit);
        }
        // For example, if check_export were missing, the lookups from btn_close through check_edit
        // succeed. id is then set to R.id.check_export, the block breaks, and the message names
        // check_export.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
