/*
 * Screen that lists the entries of one directory, described by a FolderFile passed in its
 * arguments, and lets the user open, select and delete them. initArguments reads that FolderFile
 * and sets the title, colors, dir and the adapter with its three callbacks. loadFiles depends on
 * dir and adapter, so it can only run after initArguments; it lists dir, sorts the entries newest
 * first with a name-number tie-break, and turns each entry into a DocFile in the shared docFiles
 * list. The adapter's showMore flag is the selection mode: the click handlers flip
 * DocFile.isSelected and call updateActionBar, which redraws the toolbar from that state. Deleting
 * opens a confirmation dialog, and onConfirmDelete, the DeleteConfirmListener method, deletes the
 * selected files and refills the adapter from docFiles.
 */
package app.folder;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentUi;
import androidx.recyclerview.widget.RecyclerView;

import com.torvozo.pdfreader.pdfviewer.R;

import app.di.FragmentNavigator;

import app.binding.EmptyViewBinding;
import app.binding.FragmentConvertFolderBinding;

import app.dialog.DeleteFileDialog2;
import app.dialog.DocFileDialog;
import app.dialog.MainClickHandler;

import app.docfile.DocFileProvider;
import app.docfile.FileTypeCatalog;

import app.ui.browser.FolderItemAdapter;

import model.DocFile;
import model.DocType;
import model.FolderFile;

import collections.AppUtils;

import kotlin.collections.ArraysKt;

import androidx.core.content.ContextCompat;

import androidx.viewbinding.ViewBindings;

import util.EnumOrdinals;

import kotlin.io.FilesKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Regex;

import extensions.ViewUtils;

import kotlin.Pair;
import kotlin.Unit;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.core.os.BundleKt;

public final class FolderFragment2 extends BaseFolderFragment<FragmentConvertFolderBinding> implements DeleteFileDialog2.DeleteConfirmListener, DocFileDialog.DocFileListener {
    /**
     * Directory whose entries loadFiles lists; it is set from folderFile.dirPath in initArguments.
     */
    public File dir;
    public FolderFile folderFile;
    /**
     * Type given to non-directory entries. For a folder whose type has ordinal 6 it starts as
     * zipFiles, and loadFiles reassigns it for every file it classifies.
     */
    public DocType fileType;
    /**
     * Holds the rows and the selection-mode flag showMore. It is created in initArguments, so
     * every method here that reads it depends on that call having run.
     */
    public FolderItemAdapter adapter;

    /**
     * Finds the first run of digits in a file name; NaturalNameComparator uses it to break ties
     * between files with equal modification times.
     */
    public final Regex numberPattern = new Regex("\\d+");
    /**
     * Working copy of the listing. loadFiles fills it, the delete paths remove from it, and each
     * change is pushed to the adapter with setItems.
     */
    public final ArrayList<DocFile> docFiles = new ArrayList<>();
    /**
     * False when the folder's type has ordinal 6. ItemClickHandler then hands entries to
     * FileOpener instead of opening them in the app, and loadFiles gives files with no matching
     * type the zipFiles type.
     */
    public boolean canOpen = true;
    /**
     * Title put back on the toolbar whenever nothing is selected and selection mode is off.
     */
    public String title = "";

    public static final int DEFAULT_INDEX = 0;

    @Override
    public final FragmentConvertFolderBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.fragment_convert_folder, null, false);
        // binds each child view in turn; the first missing one is reported below
        int missingId = R.id.btn_back;
        FrameLayout btnBack = (FrameLayout) ViewBindings.findChildViewById(view, R.id.btn_back);
        if (btnBack != null) {
            missingId = R.id.btnDelete;
            CardView btnDelete = (CardView) ViewBindings.findChildViewById(view, R.id.btnDelete);
            if (btnDelete != null) {
                missingId = R.id.btnSelect;
                TextView btnSelect = (TextView) ViewBindings.findChildViewById(view, R.id.btnSelect);
                if (btnSelect != null) {
                    missingId = R.id.ivback;
                    AppCompatImageView ivback = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivback);
                    if (ivback != null) {
                        missingId = R.id.layout_title;
                        LinearLayout layoutTitle = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_title);
                        if (layoutTitle != null) {
                            missingId = R.id.noFile;
                            View noFile = ViewBindings.findChildViewById(view, R.id.noFile);
                            if (noFile != null) {
                                // The empty placeholder is an included layout, so it gets its own
                                // nested binding.
                                EmptyViewBinding noFileBinding = EmptyViewBinding.bind(noFile);
                                missingId = R.id.rcv;
                                RecyclerView rcv = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rcv);
                                if (rcv != null) {
                                    missingId = R.id.tvTitleScreen;
                                    TextView tvTitleScreen = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitleScreen);
                                    if (tvTitleScreen != null) {
                                        return new FragmentConvertFolderBinding((ConstraintLayout) view, btnBack, btnDelete, btnSelect,
                                                ivback, layoutTitle, noFileBinding, rcv, tvTitleScreen);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId still holds the ID of the lookup that returned null, so the message names that
        // view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupListeners() {
        // In selection mode, back leaves that mode instead of leaving the screen: it clears every
        // item's selection and redraws. Otherwise it pops the back stack.
        setBackClickAction(getBinding().btnBack, () -> {
            if (adapter.showMore) {
                adapter.showMore = false;
                for (DocFile item : (Iterable<DocFile>) adapter.dataList) {
                    item.isSelected = false;
                }
                adapter.notifyDataSetChanged();
                updateActionBar();
            } else {
                FragmentNavigator.popBackStack(this);
            }
            return Unit.INSTANCE;
        });
        getBinding().btnSelect.setOnClickListener(new MainClickHandler(7, this));
        ViewUtils.setOnClick(getBinding().btnDelete, view -> {
            int dialogPosition = DeleteFileDialog2.DEFAULT_POSITION;
            // The dialog is created with the number of selected items. This fragment implements
            // DeleteConfirmListener, and onConfirmDelete below does the deleting.
            FragmentUi.showDialog(this, DeleteFileDialog2.DeleteDialogFactory.newInstance(adapter.getSelectedItems().size()));
            return Unit.INSTANCE;
        });
    }

    @Override
    public final void initArguments(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Reads the FolderFile that Factory.newInstance stores under the same key; checkNotNull
        // stops here if the arguments lack it.
        folderFile = (bundle != null) ? (FolderFile) bundle.getParcelable("bundle_folder_file") : null;
        Intrinsics.checkNotNull(folderFile);

        // name is used as a string resource ID. When it is null, the title falls back to subName.
        String titleName = folderFile.name != null ? getString(folderFile.name) : null;
        if (titleName == null) {
            if (folderFile != null) {
                titleName = folderFile.subName;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("folderFile");
                throw null;
            }
        }
        title = titleName;
        getBinding().tvTitleScreen.setText(title);

        // Masks uiMode down to its night bits, so the header and root colors follow the dark
        // theme.
        int mode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

        if (mode == Configuration.UI_MODE_NIGHT_YES) {
            getBinding().layoutTitle.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.main_color_dark));
            getBinding().rootView.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.main_color_dark));
        } else {
            getBinding().layoutTitle.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.main_color));
            getBinding().rootView.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.white));
        }

        // Ordinal 6 of the folder type turns off opening in the app and makes zipFiles the default
        // type for files.
        int sf = EnumOrdinals.ordinal(folderFile.type);
        if (sf == 6) {
            canOpen = false;
            fileType = FileTypeCatalog.zipFiles;
        } else {
            canOpen = true;
        }

        dir = new File(folderFile.dirPath);

        // The first callback flips an item's selection and the second opens its options popup.
        // bindAction handles a tap on a row.
        adapter = new FolderItemAdapter(new ToggleItemSelection(this), new OptionsPopupHandler(this));

        adapter.bindAction = new ItemClickHandler(this);

        getBinding().rcv.setAdapter(adapter);
    }

    @Override
    public final void loadFiles() {
        // Starts from an empty list so that a reload does not duplicate entries.
        docFiles.clear();

        // listFiles returns null when dir is not a readable directory. The list then stays empty
        // and the empty view is shown.
        File[] files = dir.listFiles();
        if (files != null) {
            // Sorts newest first by lastModified. On a tie it sorts by the first number in the
            // name, so with equal times page3 comes before page12.
            List<File> listFiles = ArraysKt.sortedWith(files, new NaturalNameComparator(new LastModifiedComparator(), this));
            int index = 0;

            for (Object item : listFiles) {
                // index goes negative only if the counter wraps past the int maximum; that case
                // leaves through throwIndexOverflow.
                if (index < DEFAULT_INDEX) {
                    AppUtils.throwIndexOverflow();
                    throw null;
                }
                File file = (File) item;

                // Directories keep the folder icon and type 0.
                int icon = R.drawable.ic_folder;
                int type = 0;

                if (!file.isDirectory()) {
                    // Resets the shared fileType for each file: null when files open in the app,
                    // zipFiles otherwise. A file whose extension matches no type keeps that
                    // default.
                    fileType = canOpen ? null : FileTypeCatalog.zipFiles;
                    // The loop has no break, so when several types list the same extension, the
                    // last one in fileTypes wins.
                    for (DocType docType : FileTypeCatalog.fileTypes) {
                        String extension = FilesKt.getExtension(file);
                        if (docType.extensionFile.contains(extension)) {
                            fileType = docType;
                        }
                    }
                    DocType fileTypeToUse = fileType;
                    if (fileTypeToUse != null) {
                        // A type without its own icon leaves the folder icon in place.
                        icon = fileTypeToUse.iconFileId != null ? fileTypeToUse.iconFileId : icon;
                        type = fileTypeToUse.typeId;
                    }
                }

                docFiles.add(new DocFile(
                        file.getPath(),
                        file.getName(),
                        file.lastModified(),
                        file.lastModified(),
                        icon,
                        false,
                        type,
                        false,
                        DocFileProvider.daysSinceModified(file),
                        32064
                ));

                index++;
            }
        }

        adapter.setItems(docFiles);

        // The empty view is shown when the load finds no entries and hidden otherwise.
        if (docFiles.isEmpty()) {
            getBinding().noFile.root.setVisibility(View.VISIBLE);
        } else {
            getBinding().noFile.root.setVisibility(View.GONE);
        }

        super.loadFiles();
    }

    @Override
    public final void onConfirmDelete() {
        // Walks the selected items and removes each one from docFiles only when deleting it
        // succeeded. If delete or deleteRecursively returns false, the entry stays listed and no
        // message is shown.
        List<DocFile> selectedFiles = adapter.getSelectedItems();
        Iterator<DocFile> iterator = selectedFiles.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object element = iterator.next();
            if (index < DEFAULT_INDEX) {
                AppUtils.throwIndexOverflow();
                throw null;
            }
            DocFile docFile = (DocFile) element;
            try {
                // keeps the IOException handler below reachable for the compiler
                if (false) {
                    throw (IOException) null;
                }
                File file = new File(docFile.path);
                if (file.isDirectory()) {
                    // Directories are deleted together with their contents.
                    if (FilesKt.deleteRecursively(file)) {
                        docFiles.remove(docFile);
                    }
                } else if (file.delete()) {
                    docFiles.remove(docFile);
                }
            } catch (IOException ignored) {
                // Only an IOException reaches this toast, which names the file.
                Toast.makeText(requireActivity(), getString(R.string.not_delete_file_s, docFile.fileName), Toast.LENGTH_SHORT).show();
            }
            index++;
        }
        // The adapter is refilled from docFiles once, after all deletions, and the toolbar then
        // recounts the selection.
        adapter.setItems(docFiles);
        updateActionBar();
    }

    @Override
    public final void onDocFileSelected(DocFile docFile) {
        // Drops the reported file from the listing without touching the disk, then refreshes the
        // adapter and the toolbar.
        docFiles.remove(docFile);
        adapter.setItems(docFiles);
        updateActionBar();
    }

    @Override
    public final void onViewDestroyed() {
    }

    /**
     * Rebuilds the toolbar from the adapter's state; the click handlers call it after they change
     * a selection.
     */
    public final void updateActionBar() {
        // Selection mode shows the select-all button and swaps the back arrow for a close icon.
        if (adapter.showMore) {
            ViewUtils.show(getBinding().btnSelect);
            getBinding().ivback.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_dialog_remove_ads_close));
        } else {
            ViewUtils.hide(getBinding().btnSelect);
            getBinding().ivback.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_back));
        }

        // Stays true only when every item in dataList is selected, and also when dataList is
        // empty; a single unselected item makes it false.
        boolean isAllNotSelected = true;
        for (DocFile item : (Iterable<DocFile>) adapter.dataList) {
            if (!item.isSelected) {
                isAllNotSelected = false;
                break;
            }
        }
        adapter.selectionEnabled = isAllNotSelected;

        // With every item selected the button offers to unselect all; otherwise it offers to
        // select all.
        if (isAllNotSelected) {
            getBinding().btnSelect.setText(getString(R.string.un_select_all));
        } else {
            getBinding().btnSelect.setText(getString(R.string.select_all));
        }

        // With nothing selected and selection mode off, the delete button hides and the title
        // returns. Otherwise the title shows the count: three selected items give the selected
        // string followed by (3).
        if (adapter.getSelectedItems().size() == 0 && !adapter.showMore) {
            ViewUtils.hide(getBinding().btnDelete);
            getBinding().tvTitleScreen.setText(title);
        } else {
            ViewUtils.show(getBinding().btnDelete);
            getBinding().tvTitleScreen.setText(getString(R.string.selected) + " (" + adapter.getSelectedItems().size() + ')');
        }

        // This only shows the empty view; hiding it again is left to loadFiles.
        if (docFiles.isEmpty()) {
            ViewUtils.show(getBinding().noFile.root);
        }
    }

    public static final class Factory {
        /**
         * Stores folderFile under the key that initArguments reads back.
         */
        public static FolderFragment2 newInstance(FolderFile folderFile) {
            Intrinsics.checkNotNullParameter(folderFile, "folderFile");
            FolderFragment2 fragment = new FolderFragment2();
            Bundle args = BundleKt.bundleOf(new Pair<>("bundle_folder_file", folderFile));
            fragment.setArguments(args);
            return fragment;
        }
    }
}
