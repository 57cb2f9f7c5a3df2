/*
 * Handles the delete entry of the more-options popup, to which showPopupMenu attaches it: it
 * serializes the DocFile with DocFileProvider.toJson2 into a DeleteFileDialog argument under
 * docFileJson, shows that dialog over the fragment and closes the popup.
 */
package app.docmenu;

import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentUi;

import app.dialog.DeleteFileDialog;
import app.docfile.DocFileProvider;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import model.DocFile;

public final class InfoClickListener implements View.OnClickListener {
    public final PopupWindow popupWindow;
    public final DocFile docFile;
    public final DocumentListFragment fragment;

    public InfoClickListener(PopupWindow popupWindow2, DocFile docFile, DocumentListFragment docMenuListFragment) {
        this.popupWindow = popupWindow2;
        this.docFile = docFile;
        this.fragment = docMenuListFragment;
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
        DeleteFileDialog deleteFileDialog = new DeleteFileDialog();
        deleteFileDialog.setArguments(androidx.core.os.BundleKt.bundleOf(new Pair("docFileJson", DocFileProvider.toJson2(docFile))));
        FragmentUi.showDialog(this$0, deleteFileDialog);
        // Dismissing the popup also fires DismissListener, which clears the row's highlight while
        // the dialog stays open.
        popupWindow2.dismiss();
    }
}
