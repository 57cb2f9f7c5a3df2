/*
 * Integer-keyed click dispatcher: type picks the case and target is cast to the class that case
 * needs, so a mismatched pair fails with ClassCastException. It dismisses a progress dialog,
 * records a rating and routes it, reveals document search or opens settings; any other type
 * replays a click on the feedback submit button.
 */
package app.dialog;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import appsettings.AppPrefs;
import app.base.BaseBindingActivity;
import app.base.BindingDialogFragment;
import app.binding.ActivityFeedbackBinding;
import app.binding.DialogSurveyBinding;
import com.torvozo.ui.handlefile.view.ViewDocumentActivity;
import com.torvozo.ui.home.MainDocActivity;
import com.torvozo.ui.setting.FeedbackActivity;
import com.torvozo.ui.setting.SettingActivity;
import extensions.DialogHelper;
import extensions.SharedPrefsKt;
import extensions.ViewUtils;
import home.HomeFragment;

public final class MainClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public MainClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                ((ConvertProgressDialog) target).dismiss();
                break;
            case 1: {
                RateDialogFragment dialog = (RateDialogFragment) target;
                AppPrefs sharedPref = dialog.sharedPref;
                sharedPref.prefs.getBoolean("rate_app", false);
                AppPrefs sharedPref2 = dialog.sharedPref;
                // rate_app is stored as true before routing, so the prompt counts as answered
                // whichever branch follows.
                SharedPrefsKt.putBooleanPref(sharedPref2.prefs, "rate_app", true);
                // Low ratings open the survey, high ones go to the store
                if (dialog.ratingValue < 4.0F) {
                    dialog.dismiss();
                    // A rating of 3.5 reaches this survey, while exactly 4.0 takes the store
                    // branch.
                    BindingDialogFragment<DialogSurveyBinding> surveyDialog = new SurveyDialogFragment();
                    androidx.fragment.app.FragmentManager supportFragmentManager = dialog.requireActivity().getSupportFragmentManager();
                    surveyDialog.show(supportFragmentManager, SurveyDialogFragment.class.getSimpleName());
                } else {
                    DialogHelper.openAppStore(dialog.requireContext());
                }
                dialog.dismiss();
                break;
            }
            case 2: {
                ViewDocumentActivity activity = (ViewDocumentActivity) target;
                ConstraintLayout layoutToolbar = activity.layoutToolbar;
                // The toolbar is hidden and the search layout shown in its place; when the
                // activity has no search layout only the hiding happens.
                ViewUtils.hide(layoutToolbar);
                View floatingView = activity.getLayoutSearch();
                if (floatingView != null) {
                    floatingView.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 3: {
                HomeFragment fragment = (HomeFragment) target;
                MainDocActivity activity = fragment.getMainActivity();
                // The host activity serves as the Intent's context while the fragment starts it.
                fragment.startActivity(new Intent(activity, SettingActivity.class));
                break;
            }
            default: {
                // performClick runs whatever listener btnSubmit holds, so this path submits
                // exactly as a tap on that button does.
                BaseBindingActivity activity = (FeedbackActivity) target;
                ((ActivityFeedbackBinding) activity.getBinding()).btnSubmit.performClick();
            }
        }

    }


}
