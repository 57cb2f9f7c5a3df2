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
