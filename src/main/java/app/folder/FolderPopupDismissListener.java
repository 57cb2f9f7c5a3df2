/*
 * Clears a document's selection mark when its popup menu closes. On dismiss it sets isSelected
 * back to false and asks the adapter to rebind the row at the stored position. That position must
 * still belong to the same document when the popup closes.
 */
package app.folder;

import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BindingAdapter;
import app.ui.browser.FolderItemAdapter;

import model.DocFile;

public final class FolderPopupDismissListener implements PopupWindow.OnDismissListener {
    public final DocFile $docFile;
    public final BindingAdapter $adapter;
    public final int $position;

    public FolderPopupDismissListener(DocFile docFile, FolderItemAdapter folderItemAdapter, int i) {
        this.$docFile = docFile;
        this.$adapter = folderItemAdapter;
        this.$position = i;
    }

    @Override
    public final void onDismiss() {
        DocFile $docFile = this.$docFile;
        RecyclerView.Adapter $adapter = this.$adapter;
        $docFile.isSelected = false;
        int i2 = this.$position;
        $adapter.notifyItemChanged(i2);
    }
}
