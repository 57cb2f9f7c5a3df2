/*
 * Popup-menu click handler for one DocFile in DocumentListFragment: opens SnapResultActivity on
 * the document's path with the file_screen color, then dismisses the popup that held the option.
 */
package app.docmenu;

import android.view.View;
import android.widget.PopupWindow;

import com.torvozo.pdfreader.pdfviewer.R;
import com.torvozo.ui.snap.SnapResultActivity;

import kotlin.jvm.internal.Intrinsics;
import model.DocFile;

public final class ShareDocClickListener implements View.OnClickListener {
    public final DocFile docFile;
    public final DocumentListFragment fragment;
    public final PopupWindow popupWindow;

    public ShareDocClickListener(PopupWindow popupWindow, DocFile docFile, DocumentListFragment fragment) {
        this.fragment = fragment;
        this.docFile = docFile;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        int flag = DocumentListFragment.DEFAULT_FLAG;
        DocumentListFragment documentListFragment = this.fragment;
        // Each check throws NullPointerException if the fragment, document or popup passed to the
        // constructor was null.
        Intrinsics.checkNotNullParameter(documentListFragment, "this$0");
        DocFile doc = this.docFile;
        Intrinsics.checkNotNullParameter(doc, "$docFile");
        PopupWindow popup = this.popupWindow;
        Intrinsics.checkNotNullParameter(popup, "$popupWindow");
        int snapFlag = SnapResultActivity.RESULT_CODE;
        // requireActivity throws if the fragment has been detached since the popup was shown.
        documentListFragment.startActivity(SnapResultActivity.Companion.newIntent(documentListFragment.requireActivity(), doc.path, R.color.file_screen));
        // Dismissed only after the activity has been started, so a failed start leaves the popup
        // open.
        popup.dismiss();
    }
}
