package listener;

import android.view.View;

import app.dialog.FailConvertFragment;
import app.dialog.SurveyDialogFragment;
import com.torvozo.ui.purchase.lifetimesubcription.PremiumActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener whose index picks the action; the target must be the type that action casts to.
 * 2: the conversion-failed dialog's Close button. 4: the survey's "other problem" check box: the
 * submit button follows the boxes. 5: the second plan row of the premium screen.
 */
public final class ViewClickHandler implements View.OnClickListener {
    public final int index;
    public final Object target;

    public ViewClickHandler(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 2: {
                FailConvertFragment dialog = (FailConvertFragment) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                return;
            }
            case 4: {
                SurveyDialogFragment dialog = (SurveyDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.updateSubmitState();
                return;
            }
            case 5: {
                // The premium screen's second plan row: it becomes the highlighted plan.
                PremiumActivity activity = (PremiumActivity) this.target;
                activity.selectedPlan = 2;
                activity.updatePlanSelection();
                return;
            }
            default:
                throw new IllegalArgumentException("Unknown click index: " + this.index);
        }
    }
}
