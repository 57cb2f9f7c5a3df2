package listener;

import android.view.View;

import app.dialog.DeleteFileDialog;
import app.docfile.DocFileProvider;
import kotlin.jvm.internal.Intrinsics;
import model.DocFile;

/**
 * Click listener whose index picks the action; the target must be the type that action casts to.
 * 1: the delete dialog's Delete button. The file is removed through DocFileProvider, which posts
 * RemoveFileEvent; the dialog's subscriber then tells its listener, shows the toast and closes.
 */
public final class DeleteClickListener implements View.OnClickListener {
    public final int index;
    public final Object target;

    public DeleteClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 1: {
                DeleteFileDialog dialog = (DeleteFileDialog) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                DocFile docFile = dialog.docFile;
                if (docFile != null) {
                    DocFileProvider.INSTANCE.deleteDocFile(docFile, true);
                } else {
                    dialog.dismiss();
                }
                return;
            }
            default:
                throw new IllegalArgumentException("Unknown click index: " + this.index);
        }
    }
}
