/*
 * Handles a tap on a document's popup menu entry, where one class serves two host fragments. The
 * constructor used sets the mode. A FolderFragment2 host gets mode 0, and a tap hands the file to
 * FileOpener. A DocumentListFragment host gets mode 1, and a tap starts the information screen for
 * the document. Both branches dismiss the popup afterwards.
 */
package app.folder;

import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentUi;

import app.base.BindingFragment;
import app.docmenu.DocumentListFragment;

import com.torvozo.pdfreader.pdfviewer.R;
import com.torvozo.ui.home.page.detail.InformationActivity;

import utils.FileOpener;

import model.DocFile;

import java.io.File;

public final class DocActionClickListener implements View.OnClickListener {
    public final BindingFragment $fragment;
    /**
     * Fixed per constructor and never changed, so one listener instance always takes the same
     * branch in onClick.
     */
    public final int $__id;
    public final DocFile $docFile;
    public final PopupWindow $popupWindow;

    public DocActionClickListener(PopupWindow popupWindow, DocFile docFile, DocumentListFragment documentListFragment) {
        this.$fragment = documentListFragment;
        this.$docFile = docFile;
        this.$popupWindow = popupWindow;
        this.$__id = 1;
    }

    public DocActionClickListener(PopupWindow popupWindow, DocFile docFile, FolderFragment2 folderFragment2) {
        this.$fragment = folderFragment2;
        this.$docFile = docFile;
        this.$popupWindow = popupWindow;
        this.$__id = 0;
    }

    @Override
    public final void onClick(View view) {
        int i = this.$__id;
        // 0 opens the file itself, anything else opens its information screen.
        if (i == 0) {
            Fragment fragment = this.$fragment;
            DocFile $docFile = this.$docFile;
            PopupWindow $popupWindow = this.$popupWindow;
            File file = new File($docFile.path);
            // The stored path may no longer point at a file, for example after it was deleted
            // outside the app. In that case a toast is shown instead of calling the opener, and
            // the popup is still dismissed.
            if (file.exists()) {
                FileOpener.open(fragment.requireActivity(), file);
            } else {
                FragmentUi.showToast(R.string.title_file_not_exists, fragment);
            }
            $popupWindow.dismiss();
        } else {
            Fragment fragment2 = this.$fragment;
            DocFile $docFile2 = this.$docFile;
            PopupWindow $popupWindow2 = this.$popupWindow;
            fragment2.startActivity(InformationActivity.IntentHelper.createIntent(fragment2.requireActivity(), $docFile2));
            $popupWindow2.dismiss();
        }
    }
}
