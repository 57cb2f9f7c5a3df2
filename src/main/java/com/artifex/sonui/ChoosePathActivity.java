package com.artifex.sonui;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

import com.artifex.solib.FileUtils;

/**
 * Asks where to save a copy: a dialog for the file name, in the app's documents folder.
 */
public final class ChoosePathActivity {
    private ChoosePathActivity() {}

    /** Told the choice, or that the user cancelled. */
    public interface PathListener {
        void onCancel();

        void onPathChosen(FileBrowser fileBrowser);
    }

    /** The listener of {@link #choosePath}. */
    public interface ChoosePathListener extends PathListener {
    }

    /** Asks for a name, starting from {@code title}; saveType 2 is a PDF export, 3 a copy. */
    public static void choosePath(Activity activity, int saveType, boolean isNew, ChoosePathListener listener, String title) {
        show(activity, saveType, isNew, listener, title);
    }

    /** Asks where to copy a file: the callback gets the destination (same extension as {@code title}), or null if cancelled. */
    public static void show(Activity activity, int saveType, boolean isNew, ExplorerActivity.FileSelectionCallback callback, String title) {
        final String ext = title != null && title.lastIndexOf('.') > 0 ? title.substring(title.lastIndexOf('.')) : "";
        show(activity, saveType, isNew, new PathListener() {
            @Override
            public void onCancel() {
                callback.onFileSelected(null);
            }

            @Override
            public void onPathChosen(FileBrowser fileBrowser) {
                callback.onFileSelected(fileBrowser.getFolderAppFile().child(fileBrowser.getFileName() + ext));
            }
        }, title);
    }

    public static void show(Activity activity, int saveType, boolean isNew, PathListener listener, String title) {
        final EditText input = new EditText(activity);
        String name = title == null ? "" : title;
        int dot = name.lastIndexOf('.');
        input.setText(dot > 0 ? name.substring(0, dot) : name);
        input.setSingleLine(true);
        final AppFile folder = new AppLocalFile(FileUtils.getDocumentsDir(activity).getAbsolutePath(),
                activity.getString(resources.ResourceHelper.getStringId("sodk_editor_my_documents")));
        new AlertDialog.Builder(activity)
                .setView(input)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (d, w) ->
                        listener.onPathChosen(new FileBrowser(folder, input.getText().toString().trim())))
                .setNegativeButton(android.R.string.cancel, (d, w) -> listener.onCancel())
                .show();
    }
}
