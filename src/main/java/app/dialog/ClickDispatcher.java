/*
 * Routes a view click to one of several screen actions chosen by an integer code, so one listener
 * class can serve many screens. The constructor fixes the code and the object to act on. onClick
 * casts that object to the type the code expects and runs the matching action, so a code paired
 * with a target of another type fails with ClassCastException at click time.
 */
package app.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import app.binding.ControlPanelBinding;
import handlefile.MatchCheckListener;
import handlefile.WholeCheckListener;
import app.newfile.CreateFileFragment;
import app.print.ui.SortFilterDialogFragment;
import app.toolinfo.SelectFileFragment;
import com.torvozo.pdfreader.pdfviewer.R;
import com.torvozo.ui.handlefile.view.ViewDocumentActivity;
import com.torvozo.ui.setting.SettingActivity;
import model.Filter;

public final class ClickDispatcher implements View.OnClickListener {


    public final int type;

    public final Object target;


    public ClickDispatcher(int type, Object target)
    {
        this.type = type;
        this.target = target;
    }


    @Override
    public final void onClick(View view)
    {
        // Codes 0 to 5 each have a case. Any other value, negative ones included, falls to the
        // default branch and must come with a SelectFileFragment.
        switch (type)
        {
            case 0:
                GoToPageDialogFragment dialog = (GoToPageDialogFragment) target;
                dialog.dismiss();
                break;

            case 1:
                RemoveAdsDialog removeDialog = (RemoveAdsDialog) target;
                removeDialog.dismiss();
                break;

            case 2:
                // The spinner is toggled first, and ivDrop's activated state is then read from
                // isShowing after the toggle, so the arrow follows the spinner's new state.
                CreateFileFragment createFragment = (CreateFileFragment) target;
                ((ControlPanelBinding) createFragment.getBinding()).powerSpinner.showOrDismiss(0, 0);
                ((ControlPanelBinding) createFragment.getBinding()).ivDrop.setActivated(((ControlPanelBinding) createFragment.getBinding()).powerSpinner.isShowing());
                break;

            case 3:
                ViewDocumentActivity activity = (ViewDocumentActivity) target;
                View popup = LayoutInflater.from(activity).inflate(R.layout.popup_search_text_option, null);
                CheckBox matchCheck = popup.findViewById(R.id.check_match);
                CheckBox wholeCheck = popup.findViewById(R.id.check_whole);
                // Seeded from the activity's current flags, so the popup opens showing the active
                // search options.
                matchCheck.setChecked(activity.matchCase);
                wholeCheck.setChecked(activity.wholeWord);
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for width and height, and true makes
                // the popup focusable.
                PopupWindow popupWindow = new PopupWindow(popup, -2, -2, true);
                matchCheck.setOnClickListener(new MatchCheckListener(activity, matchCheck));
                wholeCheck.setOnClickListener(new WholeCheckListener(activity, wholeCheck));
                // The y offset pulls the popup up over its anchor. For a 48 px view it is -44, so
                // the popup's top sits 4 px below the view's top.
                popupWindow.showAsDropDown(view, 0, -view.getHeight() + 4);
                break;

            case 4:
                SortFilterDialogFragment sortFragment = (SortFilterDialogFragment) target;
                Filter filter = sortFragment.filter;
                // The filter's type is changed before refreshSortState runs, so the refresh
                // happens with the new value in place.
                filter.type = 2;
                sortFragment.refreshSortState();
                break;

            case 5:
                SettingActivity settingActivity = (SettingActivity) target;
                settingActivity.onBackPressed();
                break;

            default:
                SelectFileFragment selectFragment = (SelectFileFragment) target;
                selectFragment.getViewModel().isLoading.setValue(Boolean.FALSE);
        }
    }
}
