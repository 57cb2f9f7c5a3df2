/*
 * Dispatches a click to one of several fixed actions, chosen by the integer type given at
 * construction, on a target whose class depends on that type. Each case casts target to the class
 * it expects, so pairing a type with the wrong target throws ClassCastException on click. Types 0
 * to 5 dismiss dialogs, finish screens, open the go-to-page dialog, switch to the document tab or
 * send feedback by email; any other value goes to the back handler of SelectFileFragment.
 */
package app.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.view.View;

import app.base.BaseBindingActivity;
import app.base.BindingDialogFragment;
import app.binding.ActivityFeedbackBinding;
import app.binding.CoordinatorBinding;
import com.torvozo.pdfreader.pdfviewer.R;
import com.torvozo.ui.handlefile.view.ViewDocumentActivity;
import com.torvozo.ui.setting.FeedbackActivity;
import com.torvozo.ui.wellenia.ToolFileActivity;
import event.ChangeScreenEvent;
import home.HomeFragment;
import app.toolinfo.SelectFileFragment;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * type picks the onClick case and never changes; target's required class follows from it, e.g.
     * type 2 needs a ViewDocumentActivity.
     */
    public final int type;
    public final Object target;

    public ActionClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }
    @Override
    public final void onClick(View v) {
        switch (type){
            case 0: ((ConvertProgressDialog) target).dismiss();
                break;
            case 1: {
                ThanksDialogFragment dialog = (ThanksDialogFragment) target;
                dialog.dismiss();
                // The activity is read after dismiss and can be null when the dialog is no longer
                // attached, in which case finishing is skipped.
                Activity activity = dialog.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                break;
            }
            case 2: {
                ViewDocumentActivity activity = (ViewDocumentActivity) target;
                // The factory receives the open document's page count, and the class simple name
                // serves as the fragment tag.
                BindingDialogFragment dialog = GoToPageDialogFragment.Factory.newInstance(activity.getPageCount());
                androidx.fragment.app.FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                dialog.show(supportFragmentManager, GoToPageDialogFragment.class.getSimpleName());
                break;
            }
            case 3: {
                HomeFragment fragment = (HomeFragment) target;
                com.torvozo.ui.home.MainDocActivity activity = fragment.getMainActivity();
                // The event is posted before the tab switch, so subscribers receive it ahead of
                // the navigation change.
                org.greenrobot.eventbus.EventBus.getDefault().post(new ChangeScreenEvent());
                ((CoordinatorBinding) activity.getBinding()).bottomNavigation.setSelectedItemId(R.id.navDocument);
                break;
            }
            case 4: {
                FeedbackActivity activity = (FeedbackActivity) target;
                Editable text = ((ActivityFeedbackBinding) activity.getBinding()).edtInput.getText();
                // SENDTO with a bare mailto: URI limits the chooser to apps that handle email;
                // recipient, subject and typed text travel as extras.
                Intent intent = new Intent("android.intent.action.SENDTO", Uri.parse("mailto:"));
                intent.putExtra("android.intent.extra.EMAIL", new String[]{"feedback@mail.example"});
                String feedbackType = activity.feedbackType;
                // String.concat throws NullPointerException on a null argument, so feedbackType
                // must be set before this click.
                intent.putExtra("android.intent.extra.SUBJECT", "Feedback-Document Reader-".concat(feedbackType));
                intent.putExtra("android.intent.extra.TEXT", text);
                // A failed chooser launch is only logged, and feedbackSent is still set to
                // true.
                try {
                    activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.feedback_title)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                activity.feedbackSent = true;
                break;
            }
            case 5:((ToolFileActivity) target).finish();
                break;
            // Any type outside 0 to 5, negatives included, lands here.
            default:((SelectFileFragment) target).handleBack();

        }

    }
}
