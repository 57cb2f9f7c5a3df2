/*
 * A shared click listener that runs a file or screen action on its target, chosen by the action
 * code. Code 0 deletes the DocFileDialog's file or folder and reports the DocFile to the dialog's
 * listener. Code 1 forwards the RenameDialog's text and dismisses. Code 2 backs out of
 * EditDocumentActivity, and code 3 sets the detail fragment's isFirstLaunch value to true without
 * closing anything. Any other code finishes LanguageActivity. The target must be the type its code
 * expects, or the cast throws ClassCastException.
 */
package app.dialog;

import android.view.View;

import com.torvozo.pdfreader.pdfviewer.R;
import com.torvozo.ui.handlefile.edit.EditDocumentActivity;
import com.torvozo.ui.language.LanguageActivity;

import java.io.File;

import app.binding.RenameDialogBinding;
import app.detail.DocumentDetailFragment;
import kotlin.jvm.internal.Intrinsics;
import model.DocFile;

public final class FileActionClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; it selects the branch and the expected type of target.
     */
    public final int action;
    public final Object target;

    public FileActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Object target = this.target;
        switch (action) {
            case 0:
                DocFileDialog docFileDialog = (DocFileDialog) target;
                int defaultPosition = DocFileDialog.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(docFileDialog, "this$0");
                DocFile docFile = docFileDialog.docFile;
                // The dialog's docFile must already be set; otherwise this branch ends by throwing
                // UninitializedPropertyAccessException.
                if (docFile != null) {
                    File file = new File(docFile.path);
                    // A path that no longer exists shows R.string.all_file_no_title and returns
                    // before dismiss(), unlike every other branch.
                    if (file.exists()) {
                        // FilesKt.deleteRecursively or file.delete() is reached only when a listener is set; with
                        // none, nothing is touched but dismiss() still runs.
                        if (file.isDirectory()) {
                            DocFileDialog.DocFileListener listener = docFileDialog.listener;
                            if (listener != null) {
                                // Removes the folder and everything inside it. The listener call
                                // that follows does not depend on what deleteRecursively returns,
                                // so it runs even if part of the tree remains.
                                kotlin.io.FilesKt.deleteRecursively(file);
                                DocFile docFile2 = docFileDialog.docFile;
                                if (docFile2 != null) {
                                    Integer num = docFileDialog.position;
                                    // position must be set by now. A null position throws a
                                    // NullPointerException after the folder is already gone and
                                    // before the listener is told.
                                    Intrinsics.checkNotNull(num);
                                    num.intValue();
                                    listener.onDocFileSelected(docFile2);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("docFile");
                                    throw null;
                                }
                            }
                        } else {
                            DocFileDialog.DocFileListener listener2 = docFileDialog.listener;
                            if (listener2 != null) {
                                // The same flow applies to a plain file: delete it, require a
                                // non-null position, then report the DocFile whatever delete()
                                // returned.
                                file.delete();
                                DocFile docFile3 = docFileDialog.docFile;
                                if (docFile3 != null) {
                                    Integer num2 = docFileDialog.position;
                                    Intrinsics.checkNotNull(num2);
                                    num2.intValue();
                                    listener2.onDocFileSelected(docFile3);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("docFile");
                                    throw null;
                                }
                            }
                        }
                        docFileDialog.dismiss();
                        return;
                    }
                    // The dialog stays open in this case, since dismiss() is not called.
                    androidx.fragment.app.FragmentUi.showToast(R.string.all_file_no_title, docFileDialog);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("docFile");
                throw null;
            case 1:
                RenameDialog renameDialog = (RenameDialog) target;
                int defaultState = RenameDialog.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(renameDialog, "this$0");
                RenameDialog.RenameListener listener3 = renameDialog.listener;
                if (listener3 != null) {
                    // The text is forwarded untrimmed and unchecked, so an empty field reaches
                    // onRename as an empty string; dismiss() runs even without a listener.
                    listener3.onRename(((RenameDialogBinding) renameDialog.getBinding()).tvName.getText().toString());
                }
                renameDialog.dismiss();
                return;
            case 2:
                EditDocumentActivity editDocumentActivity = (EditDocumentActivity) target;
                int defaultAction = EditDocumentActivity.DEFAULT_ACTION;
                Intrinsics.checkNotNullParameter(editDocumentActivity, "this$0");
                editDocumentActivity.onBackPressed();
                return;
            case 3:
                DocumentDetailFragment documentDetailFragment = (DocumentDetailFragment) target;
                int defaultCode = DocumentDetailFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(documentDetailFragment, "this$0");
                // Only sets the flag; the fragment stays on screen, and nothing navigates here.
                documentDetailFragment.getMainViewModel().isFirstLaunch.setValue(Boolean.TRUE);
                return;
            default:
                // Any code other than 0 to 3 is treated as a LanguageActivity.
                LanguageActivity languageActivity = (LanguageActivity) target;
                int defaultValue = LanguageActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(languageActivity, "this$0");
                languageActivity.finish();
                return;
        }
    }
}
