/*
 * Changes the back button on the survey dialog: on the feedback page it returns to the problem
 * page, and on any other page it closes the dialog.
 */
package app.dialog;

import android.app.Dialog;

public final class FeedbackBackDialog extends Dialog {
    public final SurveyDialogFragment surveyDialog;

    public FeedbackBackDialog(SurveyDialogFragment surveyDialogFragment, androidx.fragment.app.FragmentActivity activity, int theme) {
        super(activity, theme);
        this.surveyDialog = surveyDialogFragment;
    }

    @Override
    public final void onBackPressed() {
        SurveyDialogFragment surveyDialog = this.surveyDialog;
        // areEqual tolerates null, so a null currentPage also leads to dismiss.
        if (kotlin.jvm.internal.Intrinsics.areEqual(surveyDialog.currentPage, "feedback")) {
            surveyDialog.showPage("problem");
        } else {
            dismiss();
        }
    }
}
