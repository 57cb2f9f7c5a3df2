/*
 * Routes one click to one of four behaviours chosen by the integer action code, casting the stored
 * target to the type that code expects. Code 0 switches a view-option dialog to continuous paging,
 * code 1 dismisses a rename dialog, code 2 sets the sort field of a sort/filter dialog, and any
 * other code opens a share chooser from the settings screen. Action and target must be paired
 * correctly when the listener is built, because a mismatched target throws ClassCastException only
 * when the view is clicked.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.torvozo.pdfreader.pdfviewer.R;
import com.torvozo.ui.setting.SettingActivity;

import app.print.ui.SortFilterDialogFragment;
import model.Filter;
import model.ViewFileOptions;

public final class ActionClickListener2 implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ActionClickListener2(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                ViewOptionDialog dialog = (ViewOptionDialog) target;
                ViewFileOptions option = dialog.option;
                // Picks continuous paging (isContinuePage), then redraws from it.
                option.isContinuePage = true;
                dialog.updateOptionViews();
                return;
            }
            case 1: {
                DialogFragment dialog = (RenameFileDialog) target;
                dialog.dismiss();
                return;
            }
            case 2: {
                SortFilterDialogFragment dialog = (SortFilterDialogFragment) target;
                Filter filter = dialog.filter;
                // The sort value is stored on the shared Filter before refreshSortState, so the
                // refresh reads the new value.
                filter.sort = 2;
                dialog.refreshSortState();
                return;
            }
            // Every code other than 0, 1 and 2 lands here, so those listeners must be given a
            // SettingActivity target.
            default: {
                Context context = (SettingActivity) target;
                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    // The share text fills the description template with the app name and a link
                    // string that is itself formatted with the package id.
                    String text = context.getString(R.string.description_share_app,
                            context.getString(com.karumi.dexter.R.string.app_name),
                            context.getString(R.string.description_share_app_link, "com.example.reader"));
                    intent.putExtra("android.intent.extra.TEXT", text);
                    context.startActivity(Intent.createChooser(intent,
                            context.getString(com.karumi.dexter.R.string.app_name)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }
}
