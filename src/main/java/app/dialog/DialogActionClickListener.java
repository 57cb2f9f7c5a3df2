/*
 * A shared click listener whose action code decides the target's type and how it closes. Code 0
 * dismisses a CompressLoadingFragment, 1 a RateDialogFragment and 2 a SurveyDialogFragment. Code 3
 * calls onBackPressed on a ViewDocumentActivity, and any other code finishes a FeedbackActivity.
 */
package app.dialog;

import android.view.View;

import com.torvozo.ui.handlefile.view.ViewDocumentActivity;
import com.torvozo.ui.setting.FeedbackActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DialogActionClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; it must match the runtime type of target.
     */
    public final int action;
    /**
     * Cast in onClick according to action; a mismatch throws ClassCastException there.
     */
    public final Object target;

    public DialogActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Object target = this.target;
        switch (action) {
            case 0:
                CompressLoadingFragment compressLoadingFragment = (CompressLoadingFragment) target;
                int defaultCode = CompressLoadingFragment.DEFAULT_CODE;
                // Throws if target is null; "this$0" is only the text of the message.
                Intrinsics.checkNotNullParameter(compressLoadingFragment, "this$0");
                compressLoadingFragment.dismiss();
                return;
            case 1:
                RateDialogFragment rateDialogFragment = (RateDialogFragment) target;
                int defaultInt = RateDialogFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(rateDialogFragment, "this$0");
                rateDialogFragment.dismiss();
                return;
            case 2:
                SurveyDialogFragment surveyDialogFragment = (SurveyDialogFragment) target;
                int requestCode = SurveyDialogFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(surveyDialogFragment, "this$0");
                surveyDialogFragment.dismiss();
                return;
            case 3:
                ViewDocumentActivity viewDocumentActivity = (ViewDocumentActivity) target;
                int zero = ViewDocumentActivity.ZERO;
                Intrinsics.checkNotNullParameter(viewDocumentActivity, "this$0");
                viewDocumentActivity.onBackPressed();
                return;
            // Any code outside 0 to 3, such as 4 or -1, lands here.
            default:
                FeedbackActivity feedbackActivity = (FeedbackActivity) target;
                int defaultPosition = FeedbackActivity.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(feedbackActivity, "this$0");
                feedbackActivity.finish();
                return;
        }
    }
}
