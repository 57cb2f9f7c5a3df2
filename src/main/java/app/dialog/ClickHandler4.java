/*
 * Sends a view click to one of four actions picked by the type code given at construction. target
 * holds the object that action works on, and it is cast to the class that code expects. Code 0
 * turns on slide opening in a view-options dialog. Code 1 renames the file behind a rename
 * dialog's document to the typed name. Code 2 sets a sort filter to sort mode 1 and refreshes it.
 * Any other code opens the feedback screen from the settings activity. Pairing a code with the
 * wrong kind of target ends in a ClassCastException.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import kotlinx.coroutines.CoroutineScopeKt;
import com.torvozo.pdfreader.pdfviewer.R;
import com.torvozo.ui.setting.FeedbackActivity;
import com.torvozo.ui.setting.SettingActivity;

import binding.DialogFileRenameBinding;
import app.docfile.DocFileProvider;
import app.docfile.RenameFileCoroutine;
import app.print.ui.SortFilterDialogFragment;
import collections.AppUtils;
import model.DocFile;
import model.Filter;
import model.ViewFileOptions;

import java.io.File;

public final class ClickHandler4 implements View.OnClickListener {
    /**
     * Selects the branch in onClick, and every value other than 0, 1 and 2 falls into the feedback
     * branch.
     */
    public final int type;
    /**
     * Receiver of the action, whose runtime class must match the branch that type selects.
     */
    public final Object target;

    public ClickHandler4(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0: {
                ViewOptionDialog optionDialog = (ViewOptionDialog) target;
                int mode = ViewOptionDialog.INITIAL_MODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(optionDialog, "this$0");
                ViewFileOptions option = optionDialog.option;
                // option is a late-initialised property, so a click before it is set throws
                // instead of going on with null.
                if (option == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("option");
                    throw null;
                }
                option.isOpenSlide = true;
                optionDialog.getBinding();
                return;
            }
            case 1: {
                RenameFileDialog renameDialog = (RenameFileDialog) target;
                int position = RenameFileDialog.DEFAULT_POSITION;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(renameDialog, "this$0");
                DocFile docFile = renameDialog.docFile;
                if (docFile == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("docFile");
                    throw null;
                }
                String oldPath = docFile.path;
                File file = new File(oldPath);
                // If the source file is missing, the click does nothing: no toast appears and the
                // dialog stays open.
                if (file.exists()) {
                    String extension = kotlin.io.FilesKt.getExtension(file);
                    String newName = String.valueOf(((DialogFileRenameBinding) renameDialog.getBinding()).edtName.getText());
                    String path = file.getPath();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(path, "file.path");
                    String path1 = file.getPath();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(path1, "file.path");
                    // The parent is everything before the last slash, so /sdcard/Docs/a.pdf gives
                    // /sdcard/Docs.
                    String parent = path.substring(0, kotlin.text.StringsKt.lastIndexOf(path1, "/", kotlin.text.StringsKt.getLastIndex(path1), false));
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(parent, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    // The old extension is kept after the typed name. Typing report for
                    // /sdcard/Docs/a.pdf gives /sdcard/Docs/report.pdf, and a file with no
                    // extension gets just the bare name.
                    String newPath = extension.length() == 0 ? parent + "/" + newName : parent + "/" + newName + "." + extension;
                    DocFile currentFile = renameDialog.docFile;
                    if (currentFile == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("docFile");
                        throw null;
                    }
                    try {
                        File newFile = new File(newPath);
                        String currentPath = currentFile.path;
                        File oldFile = new File(currentPath);
                        // An existing file at the target path blocks the rename and leaves the
                        // dialog open, so the user can pick another name.
                        if (newFile.exists()) {
                            Toast.makeText(renameDialog.requireContext(), renameDialog.getString(R.string.file_exists), 0).show();
                        } else {
                            // renameTo reports failure by returning false rather than throwing, so
                            // each outcome gets its own toast.
                            if (oldFile.renameTo(newFile)) {
                                Toast.makeText(renameDialog.requireContext(), renameDialog.getString(R.string.rename_file_success), 0).show();
                            } else {
                                Toast.makeText(renameDialog.requireContext(), renameDialog.getString(R.string.rename_file_failed), 0).show();
                            }
                            boolean zipActive = DocFileProvider.zipActive;
                            // Launched on the IO dispatcher whether or not renameTo succeeded,
                            // with the old DocFile and the new File.
                            AppUtils.launchCoroutine(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), null, new RenameFileCoroutine(currentFile, newFile, null), 3);
                            renameDialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(renameDialog.requireContext(), renameDialog.getString(R.string.rename_file_failed), 0).show();
                        renameDialog.dismiss();
                    }
                }
                return;
            }
            case 2: {
                SortFilterDialogFragment sortDialog = (SortFilterDialogFragment) target;
                int index = SortFilterDialogFragment.INITIAL_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sortDialog, "this$0");
                Filter filter = sortDialog.filter;
                if (filter == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("filter");
                    throw null;
                }
                // The Filter is changed in place, so any other holder of this same object also
                // sees the new sort value.
                filter.sort = 1;
                sortDialog.refreshSortState();
                return;
            }
            default: {
                // The settings activity serves as the Context both for building the Intent and for
                // starting it.
                Context context = (SettingActivity) target;
                int state = SettingActivity.INITIAL_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "this$0");
                Intent intent = new Intent(context, FeedbackActivity.class);
                intent.putExtra("key_type_feedback", "");
                context.startActivity(intent);
                return;
            }
        }
    }
}
