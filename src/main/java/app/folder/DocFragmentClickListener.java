/*
 * Opens the rename dialog for one document from its popup menu in the folder screen, then
 * dismisses the popup. The document is serialized to JSON under "docFileJson" and its list
 * position is boxed under "position_adapter". Both are set as fragment arguments before
 * FragmentUi.showDialog attaches the dialog to the FolderFragment2.
 */
package app.folder;

import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentUi;

import app.dialog.RenameFileDialog;
import app.docfile.DocFileProvider;

import kotlin.Pair;

import model.DocFile;

import androidx.core.os.BundleKt;

public final class DocFragmentClickListener implements View.OnClickListener {
    public final FolderFragment2 this$0;
    public final DocFile $docFile;
    /**
     * Adapter row of the document, passed unchanged to the dialog as "position_adapter".
     */
    public final int $position;
    public final PopupWindow $popupWindow;

    public DocFragmentClickListener(FolderFragment2 folderFragment2, DocFile docFile, int i, PopupWindow popupWindow) {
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
        Integer valueOf = Integer.valueOf(this.$position);
        RenameFileDialog renameFileDialog = new RenameFileDialog();
        Pair[] pairArr = new Pair[2];
        pairArr[0] = new Pair("docFileJson", DocFileProvider.toJson($docFile));
        pairArr[1] = new Pair("position_adapter", valueOf);
        renameFileDialog.setArguments(BundleKt.bundleOf(pairArr));
        FragmentUi.showDialog(this$0, renameFileDialog);
        $popupWindow.dismiss();
    }
}
