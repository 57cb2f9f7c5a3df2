/*
 * Handles the boolean result reported for a tapped file: it hides the loading indicator, then
 * either opens a password dialog or updates the selection in the view model.
 */
package toolselect;

import app.dialog.PasswordDialog;

import app.docfile.DocFileProvider;

import extensions.DialogHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import model.DocFile;

public final class ItemSelectHandler extends Lambda implements Function1 {
    public final ToolSelectFragment fragment;
    public final DocFile docFile;

    public ItemSelectHandler(ToolSelectFragment fragment, DocFile docFile) {
        super(1);
        this.fragment = fragment;
        this.docFile = docFile;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean b = (boolean) obj;
        fragment.getViewModel().hideLoading();

        // For true, a PasswordDialog is shown on the host activity with the file's JSON form, and
        // the selection is left untouched.
        if (b) {
            DialogHelper.showDialog(
                    fragment.activityProvider.getValue(),
                    PasswordDialog.Factory.newInstance(DocFileProvider.toJson2(docFile))
            );
            return Unit.INSTANCE;
        }
        // In processing mode a tap toggles this file, and then the adapter's whole selected list
        // is sent to the view model.
        if (fragment.getViewModel().processing) {
            docFile.isSelected = !docFile.isSelected;
            fragment.getViewModel().setSelectedFiles(fragment.toolSelectAdapter.getSelectedItems(), true);

        } else {
            // Single selection: clear every item before selecting this one
            for (Object item : (Iterable) fragment.toolSelectAdapter.dataList) {
                ((DocFile) item).isSelected = false;
            }
            fragment.getViewModel().setFileSelect(docFile);

        }
        return Unit.INSTANCE;
    }
}
