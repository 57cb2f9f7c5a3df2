/*
 * Handles a long press on a file row: it switches the adapter into its showMore state, reports the
 * item through onItemClick and redraws every row.
 */
package app.ui.browser;

import android.view.View;

import model.DocFile;

public final class FileLongClickListener implements View.OnLongClickListener {
    public final FolderItemAdapter owner;
    public final DocFile data;

    public FileLongClickListener(FolderItemAdapter folderItemAdapter, DocFile docFile) {
        this.owner = folderItemAdapter;
        this.data = docFile;
    }

    @Override
    public final boolean onLongClick(View view) {
        FolderItemAdapter folderItemAdapter = this.owner;
        DocFile docFile = this.data;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(folderItemAdapter, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(docFile, "$data");
        folderItemAdapter.showMore = true;
        folderItemAdapter.onItemClick.invoke(docFile);
        // A full refresh makes rows bound after this see showMore as true.
        folderItemAdapter.notifyDataSetChanged();
        // Returning false reports the long click as not consumed.
        return false;
    }
}
