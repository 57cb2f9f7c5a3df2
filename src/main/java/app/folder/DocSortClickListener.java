/*
 * Shows a DocFileDialog for one document from its popup menu in the folder screen, then dismisses
 * the popup. It uses the same argument layout as the rename listener. The document goes in as JSON
 * under "docFileJson" and its adapter position under "position_adapter", both set before
 * FragmentUi.showDialog attaches the dialog to the FolderFragment2.
 */
package app.folder;

import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentUi;

import app.dialog.DocFileDialog;
import app.docfile.DocFileProvider;

import kotlin.Pair;

import model.DocFile;

import androidx.core.os.BundleKt;

public final class DocSortClickListener implements View.OnClickListener {
    public final FolderFragment2 this$0;
    public final DocFile $docFile;
    public final int $position;
    public final PopupWindow $popupWindow;

    public DocSortClickListener(FolderFragment2 folderFragment2, DocFile docFile, int i, PopupWindow popupWindow) {
        this.this$0 = folderFragment2;
        this.$docFile = docFile;
        this.$position = i;
        this.$popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        FolderFragment2 this$0 = this.this$0;
        DocFile $docFile = this.$docFile;
        PopupWindow $popupWindow = this.$popupWindow;
        DocFileDialog docFileDialog = new DocFileDialog();
        Pair[] pairArr = new Pair[2];
        pairArr[0] = new Pair("docFileJson", DocFileProvider.toJson($docFile));
        pairArr[1] = new Pair("position_adapter", Integer.valueOf(this.$position));
        docFileDialog.setArguments(BundleKt.bundleOf(pairArr));
        FragmentUi.showDialog(this$0, docFileDialog);
        $popupWindow.dismiss();
    }
}
