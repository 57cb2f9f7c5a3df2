/*
 * Routes clicks from four different buttons through one listener class. The index set at
 * construction selects the branch and decides which type the target is cast to. Index 0 needs a
 * ViewOptionDialog, 1 an EditDocumentActivity, 2 a ViewPdfActivity, and every other value a
 * SettingActivity. A target of the wrong type throws ClassCastException at click time, not at
 * construction, and each branch returns after its single action.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.base.BaseBindingActivity;
import app.binding.PdfViewerBinding;
import com.torvozo.ui.handlefile.edit.EditDocumentActivity;
import com.torvozo.ui.handlefile.view.ViewPdfActivity;
import com.torvozo.ui.language.LanguageActivity;
import com.torvozo.ui.setting.SettingActivity;
import extensions.DialogHelper;
import model.ViewFileOptions;

public final class ActionClickListener3 implements View.OnClickListener {
    /**
     * Branch selector; any value other than 0, 1 or 2, negatives included, lands in the settings
     * branch.
     */
    public final int index;
    public final Object target;

    public ActionClickListener3(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        switch (index) {
            case 0: {
                // Picks page-by-page (isContinuePage false), then refreshes the dialog so its views show
                // the new state. A null option stops the click before the flag changes.
                ViewOptionDialog dialog = (ViewOptionDialog) this.target;
                ViewFileOptions option = dialog.option;
                if (option == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("option");
                    throw null;
                }
                option.isContinuePage = false;
                dialog.updateOptionViews();
                return;
            }
            case 1:
                // The highlight behaviour lives in a static method on the activity; this branch
                // only forwards the target.
                EditDocumentActivity.onHighlightButtonClick((EditDocumentActivity) this.target);
                return;
            case 2: {
                // A 10-page document offers pages 1 to 10.
                BaseBindingActivity activity = (ViewPdfActivity) this.target;
                // Offer pages from 1 up to the page count
                DialogHelper.showDialog(activity,
                        GoToPageDialogFragment.Factory.newInstance(((PdfViewerBinding) activity.getBinding()).pdfView.getPageCount()));
                return;
            }
            default: {
                Context context = (SettingActivity) this.target;
                Intent intent = new Intent(context, LanguageActivity.class);
                // The language screen is opened with is_start_app set to false and an explicitly
                // null data URI.
                intent.putExtra("is_start_app", false);
                intent.setData(null);
                context.startActivity(intent);
                return;
            }
        }
    }
}
