/*
 * Handles a tap on a row. It receives the DocFile, its row binding and its position, and either
 * flips the item's selection or opens it. In selection mode the tap flips isSelected, redraws that
 * row and refreshes the fragment's toolbar. Otherwise the fragment's canOpen flag and folder type
 * decide whether the entry opens a document list, a nested folder screen, the in-app document
 * viewer or FileOpener.
 */
package app.folder;

import app.binding.FileItemBinding;

import app.di.FragmentNavigator;

import app.docmenu.DocumentListFragment;

import model.DocFile;
import model.pdftools.FolderCatalog;

import extensions.DialogHelper;

import utils.FileOpener;

import util.EnumOrdinals;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;

import java.io.File;

public final class ItemClickHandler extends Lambda implements Function3 {

    public final FolderFragment2 fragment;

    public ItemClickHandler(FolderFragment2 fragment) {
        super(3);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o, Object o2, Object o3) {
        DocFile docFile = (DocFile) o;
        FileItemBinding binding = (FileItemBinding) o2;
        int pos = ((Number) o3).intValue();
        Intrinsics.checkNotNullParameter(docFile, "docFile");
        Intrinsics.checkNotNullParameter(binding, "binding");
        File file = new File(docFile.path);

        if (fragment.adapter.showMore) {
            docFile.isSelected ^= true;
            fragment.adapter.notifyItemChanged(pos);
            fragment.updateActionBar();
        } else if (fragment.canOpen) {
            // Folder type ordinal 4 sends every tap, on a file or a directory, to
            // DocumentListFragment with the entry's path and name.
            if (EnumOrdinals.ordinal(fragment.folderFile.type) == 4) {
                int flag = DocumentListFragment.DEFAULT_FLAG;
                String path = file.getPath();
                Intrinsics.checkNotNullExpressionValue(path, "folder.path");
                FragmentNavigator.addFragment(fragment, DocumentListFragment.Factory.newInstance(path, file.getName()));
            } else if (file.isDirectory()) {
                int defaultIndex = FolderFragment2.DEFAULT_INDEX;
                // A subdirectory opens as a new FolderFragment2 added on top of this one, built
                // from a FolderFile for that directory.
                FolderFragment2 folderFragment2 = FolderFragment2.Factory.newInstance(FolderCatalog.createFolderItem(file));
                FragmentNavigator.addFragment(this.fragment, folderFragment2);
            } else {
                DialogHelper.openDocument(fragment.requireActivity(), docFile, false, false, false, 30);
            }
        } else {
            // When canOpen is false, directories are also handed to FileOpener.
            FileOpener.open(fragment.requireActivity(), file);
        }
        return Unit.INSTANCE;
    }
}
