/*
 * One click listener shared by several screens, choosing its behaviour by the action code given at
 * construction and casting target to the type that code expects, so a mismatched pair throws
 * ClassCastException on click. Code 0 closes ExitPurchaseDialogFragment, 1 confirms a discard in
 * SaveQuestionDialog, 2 updates EditDocumentActivity's draw state, and any other code starts an
 * in-app update check in SettingActivity.
 */
package app.dialog;

import android.view.View;

import com.torvozo.ui.handlefile.edit.EditDocumentActivity;
import com.torvozo.ui.setting.SettingActivity;
import com.torvozo.ui.setting.UpdateStarter;
import update.UpdateSuccessListener;

public final class SwitchClickListener implements View.OnClickListener
{
    public final int action;
    public final Object target;

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            // Reached for every code other than 0, 1 and 2, for instance 3.
            default: {
                final SettingActivity settingActivity = (SettingActivity)this.target;
                final int default_INT = SettingActivity.INITIAL_STATE;
                final com.google.android.play.core.appupdate.AppUpdateManager appUpdateManager = settingActivity.appUpdateManager;
                // The update info arrives asynchronously; only a success listener is added, so a
                // failed lookup has no effect.
                final com.google.android.gms.tasks.Task appUpdateInfo = appUpdateManager.getAppUpdateInfo();
                final UpdateStarter updateStarter = new UpdateStarter(settingActivity);
                appUpdateInfo.addOnSuccessListener(new UpdateSuccessListener(updateStarter));
                return;
            }
            case 2: {
                EditDocumentActivity.updateDrawState((EditDocumentActivity)this.target);
                return;
            }
            case 1: {
                final SaveQuestionDialog saveQuestionDialog = (SaveQuestionDialog)this.target;
                final int default_INT2 = SaveQuestionDialog.DEFAULT_ID;
                final SaveQuestionDialog.SaveQuestionListener listener = saveQuestionDialog.listener;
                if (listener != null) {
                    listener.onDiscardConfirmed();
                }
                // The dialog closes even when no listener is set.
                saveQuestionDialog.dismiss();
                return;
            }
            case 0: {
                final ExitPurchaseDialogFragment exitPurchaseDialogFragment = (ExitPurchaseDialogFragment)this.target;
                final int default_INT3 = ExitPurchaseDialogFragment.DEFAULT_INT;
                // Here the dialog is dismissed before the listener runs, the reverse of the
                // SaveQuestionDialog case.
                exitPurchaseDialogFragment.dismiss();
                final ExitPurchaseDialogFragment.GotItListener listener2 = exitPurchaseDialogFragment.listener;
                if (listener2 != null) {
                    listener2.onGotIt();
                }
                return;
            }
        }
    }

    public SwitchClickListener(final int action, final Object target) {
        this.action = action;
        this.target = target;
    }
}
