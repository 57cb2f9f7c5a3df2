package action;

import android.view.View;

import app.dialog.SurveyDialogFragment;
import com.torvozo.ui.purchase.lifetimesubcription.PremiumActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener whose index picks the action; the target must be the type that action casts to.
 * 2: a problem check box of the survey dialog: the submit button follows the boxes. 4: the first
 * plan row of the premium screen.
 */
public final class ActionClickHandler implements View.OnClickListener {
    public final int index;
    public final Object target;

    public ActionClickHandler(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 2: {
                SurveyDialogFragment dialog = (SurveyDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.updateSubmitState();
                return;
            }
            case 4: {
                // The premium screen's first plan row: it becomes the highlighted plan.
                PremiumActivity activity = (PremiumActivity) this.target;
                activity.selectedPlan = 1;
                activity.updatePlanSelection();
                return;
            }
            default:
                throw new IllegalArgumentException("Unknown click index: " + this.index);
        }
    }
}
