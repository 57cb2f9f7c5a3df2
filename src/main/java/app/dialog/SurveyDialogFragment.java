/*
 * Runs a three-page survey dialog: "problem" with four checkboxes, "feedback" with a text field,
 * and "thanks". currentPage holds the page name; showPage sets it and toggles the page layouts,
 * and DialogClickListener on the submit button advances it. The page is saved in
 * onSaveInstanceState and restored in initArguments, while onResume redraws from it. Submit starts
 * disabled, and updateSubmitState enables it only while at least one checkbox is checked. The
 * window itself is a FeedbackBackDialog built in onCreateDialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import androidx.viewbinding.ViewBindings;
import com.pelvivik.alldocument.pdfreader.mainfeature.customview.shadow.ShadowLayout;
import com.torvozo.pdfreader.pdfviewer.R;

import java.util.ArrayList;
import java.util.Objects;

import action.ActionClickHandler;
import app.base.BindingDialogFragment;
import app.binding.DialogSurveyBinding;
import common.CommonClickListener;
import extensions.ViewUtils;
import listener.ViewClickHandler;

public final class SurveyDialogFragment extends BindingDialogFragment<DialogSurveyBinding> {
    public static final int REQUEST_CODE = 0;
    /**
     * Holds "problem", "feedback" or "thanks" once initArguments runs; showPage stores any name it
     * is given, even one its switch does not handle.
     */
    public String currentPage = "";

    @Override
    public final DialogSurveyBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.dialog_survey, null, false);
        // missingId is updated before each lookup, so the exception names the first absent view;
        // img_thanks, layout_title and the tev_ texts are checked for presence but not passed to
        // the binding.
        int missingId = R.id.btn_close;
        FrameLayout btnClose = (FrameLayout) ViewBindings.findChildViewById(view, R.id.btn_close);
        if (btnClose != null) {
            missingId = R.id.btn_ok;
            TextView btnOk = (TextView) ViewBindings.findChildViewById(view, R.id.btn_ok);
            if (btnOk != null) {
                missingId = R.id.btn_submit;
                TextView btnSubmit = (TextView) ViewBindings.findChildViewById(view, R.id.btn_submit);
                if (btnSubmit != null) {
                    missingId = R.id.check_crash;
                    CheckBox checkCrash = (CheckBox) ViewBindings.findChildViewById(view, R.id.check_crash);
                    if (checkCrash != null) {
                        missingId = R.id.check_edit;
                        CheckBox checkEdit = (CheckBox) ViewBindings.findChildViewById(view, R.id.check_edit);
                        if (checkEdit != null) {
                            missingId = R.id.check_export;
                            CheckBox checkExport = (CheckBox) ViewBindings.findChildViewById(view, R.id.check_export);
                            if (checkExport != null) {
                                missingId = R.id.check_other;
                                CheckBox checkOther = (CheckBox) ViewBindings.findChildViewById(view, R.id.check_other);
                                if (checkOther != null) {
                                    missingId = R.id.edt_input;
                                    EditText edtInput = (EditText) ViewBindings.findChildViewById(view, R.id.edt_input);
                                    if (edtInput != null) {
                                        missingId = R.id.img_thanks;
                                        if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.img_thanks) != null) {
                                            missingId = R.id.layout_description;
                                            FrameLayout layoutDescription = (FrameLayout) ViewBindings.findChildViewById(view, R.id.layout_description);
                                            if (layoutDescription != null) {
                                                missingId = R.id.layout_feedback;
                                                LinearLayout layoutFeedback = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_feedback);
                                                if (layoutFeedback != null) {
                                                    missingId = R.id.layout_problem;
                                                    LinearLayout layoutProblem = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_problem);
                                                    if (layoutProblem != null) {
                                                        missingId = R.id.layout_thanks;
                                                        ConstraintLayout layoutThanks = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_thanks);
                                                        if (layoutThanks != null) {
                                                            missingId = R.id.layout_title;
                                                            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_title) != null) {
                                                                missingId = R.id.line01;
                                                                View line01 = ViewBindings.findChildViewById(view, R.id.line01);
                                                                if (line01 != null) {
                                                                    // The inflated view itself is the root, and it is
                                                                    // passed to the binding twice, as its root and again
                                                                    // as a field.
                                                                    FrameLayout root = (FrameLayout) view;
                                                                    missingId = R.id.sha_btn_submit;
                                                                    ShadowLayout shaBtnSubmit = (ShadowLayout) ViewBindings.findChildViewById(view, R.id.sha_btn_submit);
                                                                    if (shaBtnSubmit != null) {
                                                                        missingId = R.id.tev_description;
                                                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tev_description) != null) {
                                                                            missingId = R.id.tev_problem;
                                                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.tev_problem) != null) {
                                                                                missingId = R.id.tev_thank;
                                                                                if ((TextView) ViewBindings.findChildViewById(view, R.id.tev_thank) != null) {
                                                                                    missingId = R.id.tev_title;
                                                                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.tev_title) != null) {
                                                                                        // Argument order must match the DialogSurveyBinding
                                                                                        // constructor, since several arguments share a type
                                                                                        // and a swap would still compile.
                                                                                        return new DialogSurveyBinding(root, btnClose, btnOk,
                                                                                                btnSubmit, checkCrash, checkEdit, checkExport,
                                                                                                checkOther, edtInput, layoutDescription,
                                                                                                layoutFeedback, layoutProblem, layoutThanks,
                                                                                                line01, root, shaBtnSubmit);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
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
        // Each control's listener comes from a shared dispatch class, with the integer code
        // picking the branch that handles this fragment.
        getBinding().btnClose.setOnClickListener(new CommonClickListener(3, this));
        getBinding().checkExport.setOnClickListener(new MainClickHandler(2, this));
        getBinding().checkCrash.setOnClickListener(new ClickHandler2(2, this));
        getBinding().checkEdit.setOnClickListener(new ActionClickHandler(2, this));
        getBinding().checkOther.setOnClickListener(new ViewClickHandler(4, this));
        // Code 1 falls to the default branch of DialogClickListener, which reads currentPage to
        // decide whether to advance or send.
        getBinding().btnSubmit.setOnClickListener(new DialogClickListener(this, 1));
        getBinding().btnOk.setOnClickListener(new DialogActionClickListener(2, this));
    }

    @Override
    public final void initArguments(Bundle savedInstanceState) {
        // Night mode uses the dark field tint
        if ((getResources().getConfiguration().uiMode & 0x30) == 32) {
            // Reached when uiMode masked with 0x30 (the night-mode bits) equals 0x20, night mode
            // on; night off and undefined both take the light tint.
            ColorStateList colorStateList = requireContext().getColorStateList(R.color.dark_search);
            getBinding().edtInput.setBackgroundTintList(colorStateList);
        } else {
            ColorStateList colorStateList = requireContext().getColorStateList(R.color.light_field);
            getBinding().edtInput.setBackgroundTintList(colorStateList);
        }
        String page;
        // A saved page wins; with no saved state or no stored key the survey starts on the problem
        // page.
        if (savedInstanceState == null || (page = savedInstanceState.getString("key_current_page")) == null) {
            page = "problem";
        }
        currentPage = page;
        // Submit is disabled regardless of any checkbox state restored with the views, until
        // updateSubmitState recalculates it.
        setSubmitEnabled(false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A dialog paused on feedback comes back on the problem page, problem stays on problem,
        // and any other page name shows thanks.
        String page = currentPage;
        if (Objects.equals(page, "feedback")) {
            showPage("problem");
        } else if (Objects.equals(page, "problem")) {
            showPage("problem");
        } else {
            showPage("thanks");
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same key initArguments reads, so the page survives the fragment being
        // recreated.
        outState.putString("key_current_page", currentPage);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = requireActivity();
        int theme = getTheme();
        return new FeedbackBackDialog(this, activity, theme);
    }

    public final void updateSubmitState() {
        // The labels are built only to test whether the list is empty, so this amounts to asking
        // whether any of the four boxes is checked.
        ArrayList<String> results = new ArrayList<>();
        if (getBinding().checkExport.isChecked()) {
            results.add(getString(R.string.survey_problem_export));
        }
        if (getBinding().checkCrash.isChecked()) {
            results.add(getString(R.string.survey_problem_crash));
        }
        if (getBinding().checkEdit.isChecked()) {
            results.add(getString(R.string.survey_problem_edit));
        }
        if (getBinding().checkOther.isChecked()) {
            results.add(getString(R.string.survey_problem_other));
        }
        if (!results.isEmpty()) {
            setSubmitEnabled(true);
        } else {
            setSubmitEnabled(false);
        }
    }

    /**
     * The two branches differ only in background, text colour and the enabled flag pushed to both
     * the button and its shadow.
     */
    public final void setSubmitEnabled(boolean enabled) {
        if (enabled) {
            getBinding().btnSubmit.setBackgroundResource(R.drawable.bg_border_normal_primary5);
            int color = requireContext().getColor(R.color.white);
            getBinding().btnSubmit.setTextColor(color);
            getBinding().btnSubmit.setEnabled(enabled);
            ShadowLayout shadow = getBinding().shaBtnSubmit;
            // The shadow flags are set before requestLayout and invalidate, so the next layout and
            // draw pass sees the new state.
            shadow.invalidateShadow = true;
            shadow.shadowEnabled = enabled;
            shadow.requestLayout();
            shadow.invalidate();
        } else {
            getBinding().btnSubmit.setBackgroundResource(R.drawable.bg_border_normal_all_gray);
            int color = requireContext().getColor(R.color.main_description);
            getBinding().btnSubmit.setTextColor(color);
            getBinding().btnSubmit.setEnabled(enabled);
            ShadowLayout shadow = getBinding().shaBtnSubmit;
            shadow.invalidateShadow = true;
            shadow.shadowEnabled = enabled;
            shadow.requestLayout();
            shadow.invalidate();
        }
    }

    public final void showPage(String page) {
        // Stored before the switch, so an unknown name still changes currentPage while leaving
        // every layout as it was.
        currentPage = page;
        switch (page) {
            case "feedback": {
                ViewUtils.hide(getBinding().layoutProblem);
                getBinding().layoutFeedback.setVisibility(View.VISIBLE);
                ViewUtils.hide(getBinding().layoutThanks);
                break;
            }
            case "problem": {
                getBinding().layoutProblem.setVisibility(View.VISIBLE);
                ViewUtils.hide(getBinding().layoutFeedback);
                ViewUtils.hide(getBinding().layoutThanks);
                break;
            }
            case "thanks": {
                ViewUtils.hide(getBinding().layoutProblem);
                ViewUtils.hide(getBinding().layoutFeedback);
                getBinding().layoutThanks.setVisibility(View.VISIBLE);
                // The thanks page also hides submit and close, and no branch here shows them
                // again, so later calls such as onResume's showPage("problem") leave them hidden.
                ViewUtils.hide(getBinding().shaBtnSubmit);
                ViewUtils.hide(getBinding().btnClose);
                break;
            }
        }
    }
}
