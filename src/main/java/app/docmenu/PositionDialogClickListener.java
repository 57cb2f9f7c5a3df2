/*
 * Handles the rename entry of the more-options popup: it shows a RenameFileDialog whose arguments
 * carry the DocFile as JSON under docFileJson and its adapter position under position_adapter,
 * then closes the popup.
 */
package app.docmenu;

import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentUi;

import app.dialog.RenameFileDialog;
import app.docfile.DocFileProvider;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import model.DocFile;

public final class PositionDialogClickListener implements View.OnClickListener {
    public final DocumentListFragment fragment;
    public final DocFile docFile;
    public final int position;
    public final PopupWindow popupWindow;

    public PositionDialogClickListener(DocumentListFragment docMenuListFragment, DocFile docFile, int i, PopupWindow popupWindow2) {
        this.fragment = docMenuListFragment;
        this.docFile = docFile;
        this.position = i;
        this.popupWindow = popupWindow2;
    }

    @Override
    public final void onClick(View view) {
        int i = DocumentListFragment.DEFAULT_FLAG;
        DocumentListFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        DocFile docFile = this.docFile;
        Intrinsics.checkNotNullParameter(docFile, "$docFile");
        PopupWindow popupWindow2 = this.popupWindow;
        Intrinsics.checkNotNullParameter(popupWindow2, "$popupWindow");
        // The position is the one captured when the popup opened; it is boxed to Integer so
        // bundleOf stores it as an Integer under position_adapter.
        Integer position_adapter = this.position;
        RenameFileDialog renameFileDialog = new RenameFileDialog();
        renameFileDialog.setArguments(androidx.core.os.BundleKt.bundleOf(new Pair("docFileJson", DocFileProvider.toJson2(docFile)), new Pair("position_adapter", position_adapter)));
        FragmentUi.showDialog(this$0, renameFileDialog);
        // Dismissing after the dialog is shown fires DismissListener, which clears the row
        // highlight.
        popupWindow2.dismiss();
    }
}
