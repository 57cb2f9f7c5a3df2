/*
 * Lists the app's folders in a RecyclerView and opens a folder's contents when one is tapped.
 * initArguments creates the InfoItemAdapter, sets FolderItemClickHandler as its item action and
 * attaches it to the list. loadFiles reads dirAdapter, so it relies on initArguments having run
 * first. It recounts the entries of every folder in the shared FolderCatalog.folders list, then
 * passes that same list to the adapter.
 */
package app.folder;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.FragmentListFileBinding;
import app.ui.browser.InfoItemAdapter;

import collections.AppUtils;

import java.io.File;

import model.FolderFile;
import model.pdftools.FolderCatalog;

public final class FolderFragment extends BaseFolderFragment<FragmentListFileBinding> {
    public InfoItemAdapter dirAdapter;

    @Override
    public final FragmentListFileBinding createBinding() {
        return FragmentListFileBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void initArguments(Bundle bundle) {
        InfoItemAdapter infoItemAdapter = new InfoItemAdapter();
        this.dirAdapter = infoItemAdapter;
        infoItemAdapter.bindAction = new FolderItemClickHandler(this);
        RecyclerView recyclerView = ((FragmentListFileBinding) getBinding()).fileList;
        recyclerView.setAdapter(this.dirAdapter);
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final void setupListeners() {
    }

    @Override
    public final void loadFiles() {
        super.loadFiles();
        // Refresh the number of files in each folder.
        int index = 0;
        for (Object next : FolderCatalog.folders) {
            int i = index + 1;
            if (index >= 0) {
                FolderFile folderFile = (FolderFile) next;
                File[] listFiles = new File(folderFile.dirPath).listFiles();
                // listFiles returns null when the path is missing or not a readable directory, and
                // that case counts as 0. Subfolders are counted along with files.
                folderFile.size = listFiles != null ? listFiles.length : 0;
                index = i;
            } else {
                AppUtils.throwIndexOverflow();
                throw null;
            }
        }
        InfoItemAdapter infoItemAdapter = this.dirAdapter;
        infoItemAdapter.setItems(FolderCatalog.folders);
    }
}
