/*
 * One click listener that runs one of five behaviours, picked by an integer code fixed at
 * construction, against a target object cast to the type that code expects. Codes 0 to 3 dismiss a
 * no-internet dialog, clear or finish a document search, switch a sort filter to type 1, or open a
 * rating dialog. Any other code sets a file-selection view model to loading. Whoever builds it
 * must pair code and target correctly, because a mismatch only shows up as a ClassCastException
 * when the view is clicked.
 */
package app.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torvozo.ui.handlefile.view.ViewDocumentActivity;
import com.torvozo.ui.setting.SettingActivity;
import extensions.DialogHelper;
import kotlin.jvm.internal.Intrinsics;
import model.Filter;
import app.print.ui.SortFilterDialogFragment;
import app.toolinfo.SelectFileFragment;

public final class ClickHandler3 implements View.OnClickListener
{
    /**
     * Branch selector for onClick; it is final, so a listener always performs the same behaviour.
     */
    public final int action;
    /**
     * Receiver of the behaviour; each branch casts it, and Kotlin's null check throws if it is
     * null.
     */
    public final Object target;

    @Override
    public final void onClick(View v)
    {
        int action = this.action;
        Object target = this.target;
        switch (action) {
            case 0: {
                NoInternetDialog dialog = (NoInternetDialog) target;
                int i = NoInternetDialog.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                return;
            }
            case 1: {
                ViewDocumentActivity activity = (ViewDocumentActivity) target;
                int i2 = ViewDocumentActivity.ZERO;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                EditText edtSearch = activity.edtSearch;
                if (edtSearch == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("edtSearch");
                    throw null;
                }
                // With an empty query the button acts as Done by clicking btnDone; otherwise it
                // clears the search and empties the text field.
                if (Intrinsics.areEqual(edtSearch.getText().toString(), "")) {
                    View btnDone = activity.btnDone;
                    if (btnDone == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("btnDone");
                        throw null;
                    }
                    btnDone.callOnClick();
                } else {
                    activity.clearSearch();
                    TextView searchView = activity.edtSearch;
                    if (searchView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("edtSearch");
                        throw null;
                    }
                    searchView.setText("");
                }
                return;
            }
            case 2: {
                SortFilterDialogFragment dialog2 = (SortFilterDialogFragment) target;
                int i3 = SortFilterDialogFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(dialog2, "this$0");
                Filter filter = dialog2.filter;
                if (filter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("filter");
                    throw null;
                }
                // The filter is changed first so that refreshSortState sees type 1.
                filter.type = 1;
                dialog2.refreshSortState();
                return;
            }
            case 3: {
                SettingActivity activity2 = (SettingActivity) target;
                int i4 = SettingActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                DialogHelper.showDialog(activity2, new RateDialogFragment());
                return;
            }
            // Negative or unknown codes also land here and cast target to SelectFileFragment.
            default: {
                SelectFileFragment fragment = (SelectFileFragment) target;
                int i5 = SelectFileFragment.DEFAULT_CASE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getViewModel().isLoading.setValue(Boolean.TRUE);
                return;
            }
        }
    }

    public ClickHandler3(int action, Object target)
    {
        this.action = action;
        this.target = target;
    }
}
