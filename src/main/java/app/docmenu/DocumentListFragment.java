/*
 * Lists the direct entries of one folder, given as a path argument, in a grid RecyclerView and a
 * linear RecyclerView whose adapters are both filled from the fragment's docList. initArguments
 * builds docList and both adapters, so it must run before any handler that reads adapterGrid or
 * adapterLinear; those throw an uninitialized-property error otherwise. ItemClickHandler opens a
 * per-item popup (showPopupMenu) whose entries rename, share or delete one file, while
 * SelectionStarter turns on selectMode, which updateSelectionUi mirrors into both adapters and the
 * toolbar. Deletions come back through onConfirmDelete for multi-select and onDocumentDeleted for
 * a single file, and both refresh the adapters from docList.
 */
package app.docmenu;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentUi;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BindingAdapter;
import app.binding.EmptyViewBinding;
import app.binding.FragmentResultConvertImageBinding;
import app.dialog.ClickHandler2;
import app.dialog.DeleteFileDialog;
import app.dialog.DeleteFileDialog2;
import app.dialog.MainClickHandler;
import app.docfile.DocFileProvider;
import app.folder.DocActionClickListener;
import app.navigation.NavigationUtils;
import app.ui.browser.DocGridAdapter;
import app.ui.browser.DocLinearAdapter;

import collections.AppUtils;

import androidx.viewbinding.ViewBindings;
import kotlinx.coroutines.CoroutineScopeKt;
import com.torvozo.pdfreader.pdfviewer.R;

import extensions.DialogHelper;
import extensions.ViewUtils;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import model.DocFile;

import click.IndexedClickListener;

import java.io.File;
import java.util.ArrayList;

import kotlinx.coroutines.Dispatchers;

public final class DocumentListFragment extends BaseBindingDialogFragment implements DeleteFileDialog.DocumentDeletedListener, DeleteFileDialog2.DeleteConfirmListener {
    public static final int DEFAULT_FLAG;
    /**
     * Folder whose entries make up the list, set from the bundle_image_file argument in
     * initArguments.
     */
    public File dirFile;
    /**
     * Screen title, set from the bundle_name_file argument.
     */
    public String nameFile;
    /**
     * Both adapters are created in initArguments; every method here that reads one throws an
     * uninitialized-property error if it is still null.
     */
    public DocGridAdapter adapterGrid;
    public DocLinearAdapter adapterLinear;
    /**
     * Owned by this fragment and passed to both adapters' setItems after every change; final, so
     * the same list object is handed over each time.
     */
    public final ArrayList<DocFile> docList = new ArrayList<>();
    /**
     * True while multi-select is active; a change shows on screen only after updateSelectionUi
     * runs.
     */
    public boolean selectMode;

    /**
     * Builds the fragment with the folder path and title under the two keys that initArguments reads back.
     */
    public static final class Factory {
        /**
         * imagePath becomes dirFile, the folder whose entries are listed; initArguments throws if
         * either value is null.
         */
        public static DocumentListFragment newInstance(String imagePath, String nameFile) {
            DocumentListFragment fragment = new DocumentListFragment();
            fragment.setArguments(androidx.core.os.BundleKt.bundleOf(
                    new Pair("bundle_image_file", imagePath),
                    new Pair("bundle_name_file", nameFile)
            ));
            return fragment;
        }
    }

    @Override
    public final Object createBinding() {
        // Inflated without a parent and not attached; the root must be a ConstraintLayout for the
        // cast when the binding is built.
        View root = getLayoutInflater().inflate(R.layout.fragment_result_convert_image, null, false);
        // id always holds the view about to be looked up, so the exception at the end names the
        // first missing view; e.g. if btnSelect is absent the lookups stop there and the message
        // gives the resource name of R.id.btnSelect.
        int id = R.id.btn_back;

        FrameLayout btnBack = (FrameLayout) ViewBindings.findChildViewById(root, R.id.btn_back);

        if ((btnBack) != null) {
            id = R.id.btnDelete;

            CardView btnDelete = (CardView) ViewBindings.findChildViewById(root, R.id.btnDelete);

            if ((btnDelete) != null) {
                id = R.id.btnSelect;

                TextView btnSelect = (TextView) ViewBindings.findChildViewById(root, R.id.btnSelect);

                if ((btnSelect) != null) {
                    id = R.id.frGrid;

                    AppCompatImageView frGrid = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.frGrid);

                    if ((frGrid) != null) {
                        id = R.id.frList;

                        AppCompatImageView frList = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.frList);

                        if ((frList) != null) {
                            id = R.id.ivBack;

                            AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.ivBack);

                            if ((ivBack) != null) {
                                id = R.id.layout_title;

                                LinearLayout layoutTitle = (LinearLayout) ViewBindings.findChildViewById(root, R.id.layout_title);

                                if ((layoutTitle) != null) {
                                    id = R.id.noFile;

                                    View noFile = ViewBindings.findChildViewById(root, R.id.noFile);

                                    if ((noFile) != null) {
                                        // noFile is an included layout, so it gets its own
                                        // EmptyViewBinding, whose root is later shown as the empty
                                        // state.
                                        EmptyViewBinding emptyView = EmptyViewBinding.bind((View) noFile);
                                        id = R.id.rcvImageLGrid;

                                        RecyclerView rcvImageLGrid = (RecyclerView) ViewBindings.findChildViewById(root, R.id.rcvImageLGrid);

                                        if ((rcvImageLGrid) != null) {
                                            id = R.id.rcvImageLinear;

                                            RecyclerView rcvImageLinear = (RecyclerView) ViewBindings.findChildViewById(root, R.id.rcvImageLinear);

                                            if ((rcvImageLinear) != null) {
                                                id = R.id.tvTitleScreen;

                                                TextView tvTitleScreen = (TextView) ViewBindings.findChildViewById(root, R.id.tvTitleScreen);

                                                if ((tvTitleScreen) != null) {
                                                    return new FragmentResultConvertImageBinding(
                                                            (ConstraintLayout) root, btnBack, btnDelete, btnSelect, frGrid, frList, ivBack, layoutTitle, emptyView, rcvImageLGrid, rcvImageLinear, tvTitleScreen);
                                                }
                                            }
                                        }

                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final void setupListeners() {
        // Wires the toolbar (back, delete, select-all, grid and list toggles); every view comes
        // from the binding that createBinding built.
        FragmentResultConvertImageBinding binding = (FragmentResultConvertImageBinding) getBinding();

        final class BackAction extends Lambda implements Function0 {
            public BackAction() {
                super(0);
            }

            @Override
            public final Object invoke() {
                DocumentListFragment docMenuListFragment = DocumentListFragment.this;
                // Back first leaves selection mode, which clears every selection through
                // updateSelectionUi, and navigates away only when no selection is active.
                if (docMenuListFragment.selectMode) {
                    docMenuListFragment.selectMode = false;
                    docMenuListFragment.updateSelectionUi();
                } else {
                    NavigationUtils.goBack(docMenuListFragment);
                }
                return Unit.INSTANCE;
            }
        }
        setBackClickAction(binding.btnBack, new BackAction());
        CardView cardView = ((FragmentResultConvertImageBinding) getBinding()).btnDelete;
        Intrinsics.checkNotNullExpressionValue(cardView, "binding.btnDelete");

        final class DeleteAction extends Lambda implements Function1 {
            public DeleteAction() {
                super(1);
            }

            @Override
            public final Object invoke(Object p0) {
                Intrinsics.checkNotNullParameter((View) p0, "it");
                int number = DeleteFileDialog2.DEFAULT_POSITION;
                DocumentListFragment docMenuListFragment = DocumentListFragment.this;
                // The count comes from the linear adapter's selected items; the dialog gets only
                // that number, and the files are removed later in onConfirmDelete.
                DocLinearAdapter bindingAdapter = docMenuListFragment.adapterLinear;
                if (bindingAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterLinear");
                    throw null;
                }
                FragmentUi.showDialog(docMenuListFragment, DeleteFileDialog2.DeleteDialogFactory.newInstance(bindingAdapter.getSelectedItems().size()));
                return Unit.INSTANCE;
            }
        }
        ViewUtils.setOnClick(cardView, new DeleteAction());
        FragmentResultConvertImageBinding binding15 = (FragmentResultConvertImageBinding) getBinding();
        // The select-all button and the grid and list toggles each get a handler object built with
        // this fragment and an int code.
        IndexedClickListener spinnerListener = new IndexedClickListener(5, this);
        binding15.btnSelect.setOnClickListener(spinnerListener);
        FragmentResultConvertImageBinding binding16 = (FragmentResultConvertImageBinding) getBinding();
        ClickHandler2 hh = new ClickHandler2(4, this);
        binding16.frGrid.setOnClickListener(hh);
        FragmentResultConvertImageBinding binding17 = (FragmentResultConvertImageBinding) getBinding();
        MainClickHandler hh2 = new MainClickHandler(8, this);
        binding17.frList.setOnClickListener(hh2);
    }

    @Override
    public final void initArguments(Bundle savedInstanceState) {
        // Both arguments are required: checkNotNull throws when either key is missing, e.g. when
        // the fragment was built without Factory.newInstance.
        BaseBundle f = this.getArguments();
        String dirPath = f != null ? f.getString("bundle_image_file") : null;
        Intrinsics.checkNotNull(dirPath);
        this.dirFile = new File(dirPath);
        BaseBundle f2 = this.getArguments();
        String nameFile = f2 != null ? f2.getString("bundle_name_file") : null;
        Intrinsics.checkNotNull(nameFile);
        this.nameFile = nameFile;
        FragmentResultConvertImageBinding binding = (FragmentResultConvertImageBinding) getBinding();
        String title = this.nameFile;
        if (title != null) {
            // The title is shown and the list toggle starts out activated.
            binding.tvTitleScreen.setText(title);
            ((FragmentResultConvertImageBinding) getBinding()).frList.setActivated(true);
            File file = this.dirFile;
            if (file != null) {
                // listFiles returns only direct entries, folders included, in no guaranteed order,
                // and null when the path is not a readable directory; in that case docList stays
                // empty and both adapters start with no items.
                File[] files = file.listFiles();
                ArrayList<DocFile> arrayList = this.docList;
                if (files != null) {
                    for (File file2 : files) {
                        String path = file2.getPath();
                        Intrinsics.checkNotNullExpressionValue(path, "file.path");
                        String name = file2.getName();
                        Intrinsics.checkNotNullExpressionValue(name, "file.name");
                        // Both timestamps come from lastModified and
                        // DocFileProvider.daysSinceModified gives the age value; the other
                        // constructor arguments are constants.
                        arrayList.add(new DocFile(path, name, file2.lastModified(), file2.lastModified(), 0, false, 0, false, DocFileProvider.daysSinceModified(file2), 32064));
                    }
                }
                // Each adapter gets its own four callbacks bound to this fragment, so grid and
                // list items report back through separate objects.
                this.adapterGrid = new DocGridAdapter(new SelectionStarter(this),
                        new ItemClickHandler(this),
                        new GridItemClickListener(this),
                        new GridFavoriteListener(this));
                this.adapterLinear = new DocLinearAdapter(
                        new LinearSelectionStarter(this),
                        new LinearItemClickHandler(this),
                        new LinearItemClickListener(this),
                        new LinearFavoriteListener(this));

                BindingAdapter bindingAdapter = this.adapterGrid;
                if (bindingAdapter != null) {
                    // Both adapters are handed the same docList object, so one adapter position
                    // points to the same item in either view.
                    bindingAdapter.setItems(arrayList);
                    BindingAdapter bindingAdapter2 = this.adapterLinear;
                    if (bindingAdapter2 != null) {
                        bindingAdapter2.setItems(arrayList);
                        FragmentResultConvertImageBinding binding15 = (FragmentResultConvertImageBinding) getBinding();
                        DocGridAdapter bindingAdapter5 = this.adapterGrid;
                        if (bindingAdapter5 != null) {
                            binding15.rcvImageLGrid.setAdapter(bindingAdapter5);
                            FragmentResultConvertImageBinding binding22 = (FragmentResultConvertImageBinding) getBinding();
                            DocLinearAdapter bindingAdapter6 = this.adapterLinear;
                            if (bindingAdapter6 != null) {
                                binding22.rcvImageLinear.setAdapter(bindingAdapter6);
                                // uiMode & 48 isolates the night-mode bits
                                // (Configuration.UI_MODE_NIGHT_MASK) and 32 is UI_MODE_NIGHT_YES,
                                // so the title bar uses main_color_dark in the dark theme and
                                // main_color otherwise.
                                if ((getResources().getConfiguration().uiMode & 48) == 32) {
                                    FragmentResultConvertImageBinding binding3 = (FragmentResultConvertImageBinding) getBinding();
                                    androidx.fragment.app.FragmentActivity e0 = this.requireActivity();
                                    int colorRes2 = R.color.main_color_dark;

                                    int color2 = androidx.core.content.ContextCompat
                                            .getColor(e0, colorRes2);

                                    binding3.layoutTitle.setBackgroundColor(
                                            color2
                                    );
                                    return;
                                } else {

                                    FragmentResultConvertImageBinding binding6 = (FragmentResultConvertImageBinding) getBinding();

                                    androidx.fragment.app.FragmentActivity e0 = requireActivity();
                                    int colorRes2 = R.color.main_color;

                                    int color2 = androidx.core.content.ContextCompat
                                            .getColor(e0, colorRes2);

                                    binding6.layoutTitle.setBackgroundColor(
                                            color2
                                    );
                                    return;

                                }
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("adapterLinear");
                            throw null;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("adapterGrid");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapterLinear");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterGrid");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("dirFile");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("nameFile");
            throw null;
        }
    }

    @Override
    public final void onConfirmDelete() {
        int position = 0;
        DocLinearAdapter bindingAdapter = this.adapterLinear;
        if (bindingAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterLinear");
            throw null;
        }
        // Each file selected in the linear adapter is deleted from disk and then removed from
        // docList by equals match.
        for (DocFile docFile : bindingAdapter.getSelectedItems()) {
            int index = position + 1;
            if (position < 0) {
                AppUtils.throwIndexOverflow();
                throw null;
            }
            File file = new File(docFile.path);
            file.delete();
            this.docList.remove(docFile);
            position = index;
        }
        // Both adapters are rebuilt from the shortened docList; e.g. with 3 files and 2 selected,
        // docList keeps 1, selectMode turns false and, since the size is 1, the empty view stays
        // as it was.
        BindingAdapter bindingAdapter2 = this.adapterGrid;
        if (bindingAdapter2 != null) {
            bindingAdapter2.setItems(this.docList);
            BindingAdapter bindingAdapter3 = this.adapterLinear;
            if (bindingAdapter3 != null) {
                bindingAdapter3.setItems(this.docList);
                // selectMode is reset before updateSelectionUi so that call clears every
                // isSelected flag, hides btnSelect and restores the back icon.
                this.selectMode = false;
                updateSelectionUi();
                int listSize = this.docList.size();
                // Only an emptied list switches to the empty view; both lists and both layout
                // toggles are hidden, since there is nothing left to lay out.
                if (listSize == 0) {
                    ConstraintLayout emptyRoot = ((FragmentResultConvertImageBinding) getBinding()).noFile.root;
                    Intrinsics.checkNotNullExpressionValue(emptyRoot, "binding.noFile.root");
                    ViewUtils.show(emptyRoot);
                    RecyclerView recyclerView = ((FragmentResultConvertImageBinding) getBinding()).rcvImageLinear;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rcvImageLinear");
                    ViewUtils.hide(recyclerView);
                    RecyclerView recyclerView2 = ((FragmentResultConvertImageBinding) getBinding()).rcvImageLGrid;
                    Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.rcvImageLGrid");
                    ViewUtils.hide(recyclerView2);
                    AppCompatImageView appCompatImageView = ((FragmentResultConvertImageBinding) getBinding()).frList;
                    Intrinsics.checkNotNullExpressionValue(appCompatImageView, "binding.frList");
                    ViewUtils.hide(appCompatImageView);
                    AppCompatImageView appCompatImageView2 = ((FragmentResultConvertImageBinding) getBinding()).frGrid;
                    Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "binding.frGrid");
                    ViewUtils.hide(appCompatImageView2);
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("adapterLinear");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapterGrid");
        throw null;
    }

    @Override
    public final void onDocumentDeleted(DocFile docFile) {
        // Removes only this entry from docList and touches no file on disk; remove matches by
        // equals, and when nothing matches both adapters are still refreshed with the unchanged
        // list.
        this.docList.remove(docFile);
        BindingAdapter bindingAdapter = this.adapterGrid;
        // unit stays null only when adapterGrid is null, which turns into the
        // uninitialized-property error after the block.
        Unit unit = null;
        if (bindingAdapter != null) {
            bindingAdapter.setItems(this.docList);
            BindingAdapter bindingAdapter2 = this.adapterLinear;
            if (bindingAdapter2 != null) {
                bindingAdapter2.setItems(this.docList);
                int listSize = this.docList.size();
                // Same empty-state switch as in onConfirmDelete, but selectMode and the selection
                // flags are left as they are.
                if (listSize == 0) {
                    View emptyRoot = ((FragmentResultConvertImageBinding) getBinding()).noFile.root;
                    Intrinsics.checkNotNullExpressionValue(emptyRoot, "binding.noFile.root");
                    emptyRoot.setVisibility(0);
                    RecyclerView recyclerView = ((FragmentResultConvertImageBinding) getBinding()).rcvImageLinear;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rcvImageLinear");
                    ViewUtils.hide(recyclerView);
                    RecyclerView recyclerView2 = ((FragmentResultConvertImageBinding) getBinding()).rcvImageLGrid;
                    Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.rcvImageLGrid");
                    ViewUtils.hide(recyclerView2);
                    AppCompatImageView appCompatImageView = ((FragmentResultConvertImageBinding) getBinding()).frList;
                    Intrinsics.checkNotNullExpressionValue(appCompatImageView, "binding.frList");
                    ViewUtils.hide(appCompatImageView);
                    AppCompatImageView appCompatImageView2 = ((FragmentResultConvertImageBinding) getBinding()).frGrid;
                    Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "binding.frGrid");
                    ViewUtils.hide(appCompatImageView2);
                }
                unit = Unit.INSTANCE;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapterLinear");
                throw null;
            }
        }
        if (unit == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterGrid");
            throw null;
        }
    }

    public final void updateSelectionUi() {
        DocLinearAdapter bindingAdapter = this.adapterLinear;
        if (bindingAdapter != null) {
            // Leaving selection mode clears isSelected on every item of each adapter's dataList
            // before the redraw, so no old selection carries over into normal mode.
            bindingAdapter.selectMode = this.selectMode;
            if (!selectMode) {
                for (Object item : (Iterable<?>) bindingAdapter.dataList) {
                    ((DocFile) item).isSelected = false;
                }
            }
            bindingAdapter.notifyDataSetChanged();
            DocGridAdapter bindingAdapter2 = this.adapterGrid;
            if (bindingAdapter2 != null) {
                bindingAdapter2.selectMode = this.selectMode;
                if (!selectMode) {
                    for (Object obj : (Iterable<?>) bindingAdapter2.dataList) {
                        ((DocFile) obj).isSelected = false;
                    }
                }
                bindingAdapter2.notifyDataSetChanged();
                // In selection mode the select-all button appears and the back icon becomes a
                // close icon, matching BackAction, which then exits selection instead of
                // navigating.
                if (this.selectMode) {
                    TextView textView = ((FragmentResultConvertImageBinding) getBinding()).btnSelect;
                    Intrinsics.checkNotNullExpressionValue(textView, "binding.btnSelect");
                    ViewUtils.show(textView);
                    AppCompatImageView imageView = ((FragmentResultConvertImageBinding) getBinding()).ivBack;

                    imageView.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.requireActivity(), R.drawable.ic_dialog_remove_ads_close));
                } else {
                    TextView textView2 = ((FragmentResultConvertImageBinding) getBinding()).btnSelect;
                    Intrinsics.checkNotNullExpressionValue(textView2, "binding.btnSelect");
                    ViewUtils.hide(textView2);
                    AppCompatImageView imageView2 = ((FragmentResultConvertImageBinding) getBinding()).ivBack;

                    imageView2.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.requireActivity(),R.drawable.ic_back));
                }
                DocLinearAdapter bindingAdapter3 = this.adapterLinear;
                if (bindingAdapter3 != null) {
                    // true when every item is selected, also when there are none
                    boolean allSelected = true;
                    for (Object item : (Iterable<?>) bindingAdapter3.dataList) {
                        if (!((DocFile) item).isSelected) {
                            allSelected = false;
                            break;
                        }
                    }
                    // The result is stored on the linear adapter and picks the button label; e.g.
                    // 2 of 3 selected gives false and select_all, while an empty list gives true
                    // and un_select_all.
                    bindingAdapter3.allSelected = allSelected;
                    if (allSelected) {
                        FragmentResultConvertImageBinding binding = (FragmentResultConvertImageBinding) getBinding();
                        String text = getString(R.string.un_select_all);
                        binding.btnSelect.setText(text);
                    } else {
                        FragmentResultConvertImageBinding binding2 = (FragmentResultConvertImageBinding) getBinding();
                        String text2 = getString(R.string.select_all);
                        binding2.btnSelect.setText(text2);
                    }
                    DocLinearAdapter bindingAdapter4 = this.adapterLinear;
                    if (bindingAdapter4 != null) {
                        // The delete button shows only while the linear adapter reports at least
                        // one selected item.
                        if (bindingAdapter4.getSelectedItems().size() == 0) {
                            CardView cardView = ((FragmentResultConvertImageBinding) getBinding()).btnDelete;
                            Intrinsics.checkNotNullExpressionValue(cardView, "binding.btnDelete");
                            ViewUtils.hide(cardView);
                            return;
                        }
                        CardView cardView2 = ((FragmentResultConvertImageBinding) getBinding()).btnDelete;
                        Intrinsics.checkNotNullExpressionValue(cardView2, "binding.btnDelete");
                        ViewUtils.show(cardView2);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("adapterLinear");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapterLinear");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("adapterGrid");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapterLinear");
        throw null;
    }

    @Override
    public final void setupViews() {
    }

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * Flips the file's favorite flag, updates DocFileProvider.favoriteFiles and the file's
     * timeFavorite, starts UpdateFavoriteTask, and then calls notifyItemChanged on both adapters at
     * position_adapter.
     */
    public final static void toggleStarred(DocumentListFragment docMenuListFragment, DocFile docFile, int position_adapter) {
        docFile.isFavorite = !docFile.isFavorite ;
        ArrayList arrayList2 = DocFileProvider.favoriteFiles;
        // Removing first means a file favorited again moves to the front instead of appearing
        // twice, and an unfavorited one just drops out of favoriteFiles.
        arrayList2.remove(docFile);
        if (docFile.isFavorite) {
            docFile.timeFavorite = System.currentTimeMillis();
            arrayList2.add(0, docFile);
        } else {
            docFile.timeFavorite = 0L;
        }
        // The stored update runs in a new scope on the IO dispatcher, separate from this
        // fragment's lifecycle, and UpdateFavoriteTask gets the flag value that was just set.
        AppUtils.launchCoroutine(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                null, new UpdateFavoriteTask(docFile, docFile.isFavorite, null), 3);
        // Both adapters were filled from docList, so the one position identifies the item in each.
        BindingAdapter bindingAdapter = docMenuListFragment.adapterLinear;
        if (bindingAdapter != null) {
            bindingAdapter.notifyItemChanged(position_adapter);
            // Update adapterGrid
            bindingAdapter = docMenuListFragment.adapterGrid;
            if (bindingAdapter != null) {
                bindingAdapter.notifyItemChanged(position_adapter);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("adapterGrid");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapterLinear");
        throw null;
    }


    /**
     * Opens the more-options popup below the tapped view for one item and keeps that item
     * highlighted while the popup is open.
     */
    public static final void showPopupMenu(final DocumentListFragment service, final View viewMoreOptions, final DocFile docFile, final int position_adapter, final BindingAdapter adapter) {
        // Set before the popup shows; notifyItemChanged at the end redraws the row highlighted,
        // and DismissListener clears the flag when the popup closes.
        docFile.isSelected = true;


        View viewPopupMore = (View) LayoutInflater.from(service.requireContext()).inflate(R.layout.popup_more_option, null);
        final View btnRead = viewPopupMore.findViewById(R.id.btn_read);
        final View btnRename = viewPopupMore.findViewById(R.id.btn_rename);
        final View btnShared = viewPopupMore.findViewById(R.id.btn_share);
        final View btnDelete = viewPopupMore.findViewById(R.id.btn_delete);
        final View btnInformation = viewPopupMore.findViewById(R.id.btn_information);

        // -2 is WRAP_CONTENT for the width; the height is 216 dp converted by DialogHelper.dpToPx,
        // and the final true makes the popup focusable.
        PopupWindow popupWindow = new PopupWindow(
                viewPopupMore,
                -2,
                DialogHelper.dpToPx(service.requireContext(), 216.0f),
                true);
        // Each entry's listener holds the popup so it can close it after acting; the rename
        // listener also gets the adapter position for its dialog.
        btnRead.setOnClickListener(new ShareDocClickListener(popupWindow, docFile, service)
        );
        btnRename.setOnClickListener(new PositionDialogClickListener(service, docFile, position_adapter, popupWindow));
        btnShared.setOnClickListener(new ShareClickListener(popupWindow, docFile, service));
        // btn_delete is wired to InfoClickListener, which opens DeleteFileDialog for this file.
        btnDelete.setOnClickListener(new InfoClickListener(popupWindow, docFile, service));
        btnInformation.setOnClickListener(new DocActionClickListener(popupWindow, docFile, service)
        );
        popupWindow.showAsDropDown(viewMoreOptions);
        adapter.notifyItemChanged(position_adapter);
        // Registered after the popup is shown and given the same adapter and position, so the
        // highlight is cleared on the row that set it.
        popupWindow.setOnDismissListener(new DismissListener(docFile, adapter, position_adapter));
    }

}
