package common;

import android.view.View;

import app.dialog.SurveyDialogFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener whose index picks the action; the target must be the type that action casts to.
 * 3: the survey dialog's Close button.
 */
public final class CommonClickListener implements View.OnClickListener {
    public final int index;
    public final Object target;

    public CommonClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 3: {
                SurveyDialogFragment dialog = (SurveyDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                return;
            }
            default:
                throw new IllegalArgumentException("Unknown click index: " + this.index);
        }
    }
}
