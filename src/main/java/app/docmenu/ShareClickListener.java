/*
 * Handles the share entry of the more-options popup: if the DocFile's path still exists on disk it
 * hands that File and the hosting activity to FileOpener.shareFile, otherwise it shows a toast,
 * and in both cases it closes the popup.
 */
package app.docmenu;

import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentUi;

import com.torvozo.pdfreader.pdfviewer.R;

import utils.FileOpener;

import kotlin.jvm.internal.Intrinsics;

import model.DocFile;

import java.io.File;

public final class ShareClickListener implements View.OnClickListener {
    public final PopupWindow popupWindow;
    public final DocFile docFile;
    public final DocumentListFragment fragment;

    public ShareClickListener(PopupWindow popupWindow2, DocFile docFile, DocumentListFragment docMenuListFragment) {
        this.popupWindow = popupWindow2;
        this.docFile = docFile;
        this.fragment = docMenuListFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = DocumentListFragment.DEFAULT_FLAG;
        DocFile docFile = this.docFile;
        Intrinsics.checkNotNullParameter(docFile, "$docFile");
        DocumentListFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        PopupWindow popupWindow2 = this.popupWindow;
        Intrinsics.checkNotNullParameter(popupWindow2, "$popupWindow");
        // docList is built once in initArguments, so the stored path can be stale by the time the
        // entry is tapped; hence the check with exists().
        File dirFile = new File(docFile.path);
        if (dirFile.exists()) {
            FileOpener.shareFile(this$0.requireActivity(), dirFile);
        } else {
            // A missing file shares nothing and passes title_file_not_exists to FragmentUi.showToast instead.
            FragmentUi.showToast(R.string.title_file_not_exists, this$0);
        }
        // Runs on both branches and triggers DismissListener, which clears the row highlight.
        popupWindow2.dismiss();
    }
}
