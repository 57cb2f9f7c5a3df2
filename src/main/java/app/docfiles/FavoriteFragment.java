/*
 * Shows the favorite document files in a list and routes per-file actions to dialogs and tool
 * screens. initArguments builds the DocAdapter and fills it through updateEmptyState, which reads
 * DocFileProvider.favoriteFiles and the activity-shared MainViewModel. Choosing an option first
 * checks whether the file is locked. A locked file stores the option in pendingOption and asks for
 * a password; onPasswordOk then replays the option with passwordAccepted set. EventBus events,
 * delivered on the main thread, refresh the list, remove rows or replace a changed file.
 */
package app.docfiles;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.FragmentListDocBinding;
import app.dialog.DeleteFileDialog;
import app.dialog.PasswordDialog;
import app.dialog.RenameFileDialog;
import app.docfile.DocFileProvider;
import app.print.ui.OptionsBottomSheet;
import app.print.ui.PrintGuideDialog;
import app.tools.DocAdapter;

import collections.AppUtils;

import com.torvozo.pdfreader.pdfviewer.R;
import com.torvozo.ui.home.MainDocActivity;
import com.torvozo.ui.home.viewmodel.MainViewModel;
import com.torvozo.ui.wellenia.ToolFileActivity;
import com.torvozo.ui.wellenia.page.tool.split.SplitActivity;

import util.EnumOrdinals;

import event.FileLoadStateEvent;
import event.RemoveFileEvent;
import event.RemoveMutilFileEvent;
import event.UpdateDocFileEvent;
import event.UpdateFavEvent;

import extensions.ViewUtils;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import model.DocFile;
import model.Option;
import model.pdftools.ToolCatalog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class FavoriteFragment extends HiltFragmentBase<FragmentListDocBinding> implements PasswordDialog.Callback, OptionsBottomSheet.OptionListener {
    /**
     * Created in initArguments. Each method below that uses it throws
     * UninitializedPropertyAccessException if it runs before that.
     */
    public DocAdapter adapter;

    /**
     * Casts the host activity to MainDocActivity on first access only; any other host gives a
     * ClassCastException at that point.
     */
    public final Lazy activityLazy = LazyKt.lazy((Function0<MainDocActivity>) () -> (MainDocActivity) requireActivity());

    /**
     * Scoped to the activity through the three providers, so this fragment shares one
     * MainViewModel with the activity and its other fragments.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class), new ActivityViewModelStoreProvider(this), new ActivityCreationExtrasProvider(this), new ActivityViewModelFactoryProvider(this));

    public final boolean usesEventBus = true;
    /**
     * Option waiting for a correct password. onPasswordOk reads it and shows an error toast when
     * it is null.
     */
    public Option pendingOption;
    /**
     * One-shot bypass of the lock check. onPasswordOk sets it, and the next verifyPassword
     * callback clears it.
     */
    private boolean passwordAccepted;

    @Override
    public final void initArguments(Bundle bundle) {
        // The count label and select button are hidden here, although updateEmptyState still sets
        // the count text.
        TextView tvCountFile = ((FragmentListDocBinding) getBinding()).tvCountFile;
        Intrinsics.checkNotNullExpressionValue(tvCountFile, "binding.tvCountFile");
        ViewUtils.hide(tvCountFile);
        TextView btnSelect = ((FragmentListDocBinding) getBinding()).btnSelect;
        Intrinsics.checkNotNullExpressionValue(btnSelect, "binding.btnSelect");
        ViewUtils.hide(btnSelect);
        // The first handler, NoOpDocFileAction, ignores the file it gets; the second and fourth
        // receive this fragment.
        this.adapter = new DocAdapter(NoOpDocFileAction.INSTANCE, new DocSelectionHandler(this), DocRefreshHandler.INSTANCE, new DocOpenHandler(this));
        FragmentListDocBinding fragmentListDocBinding = (FragmentListDocBinding) getBinding();
        DocAdapter docAdapter = this.adapter;
        if (docAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterDocFile");
            throw null;
        }
        fragmentListDocBinding.fileList.setAdapter(docAdapter);
        // Runs after the adapter is attached, since updateEmptyState hands the favorites to it.
        updateEmptyState();
    }

    /**
     * Empty: the list and its handlers are set up in initArguments.
     */
    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final void setupListeners() {
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Runs on every stop, not only on destroy, so leaving the screen calls
        // DocFileProvider.cancelZip.
        DocFileProvider.cancelZip();
    }

    @Override
    public final void onFlagChanged(DocFile docFile, boolean changeToPrint) {
        PrintGuideDialog printGuideDialog = new PrintGuideDialog();
        // The dialog gets the file as JSON under docFileJson and the flag under
        // bundle_change_to_print.
        printGuideDialog.setArguments(BundleKt.bundleOf(new Pair("docFileJson", DocFileProvider.toJson2(docFile)), new Pair("bundle_change_to_print", Boolean.valueOf(changeToPrint))));
        androidx.fragment.app.FragmentUi.showDialog(this, printGuideDialog);
    }

    @Override
    public final void onOptionSelected(Option option, DocFile docFile) {
        Intrinsics.checkNotNullParameter(option, "option");
        Intrinsics.checkNotNullParameter(docFile, "docFile");
        // The callback decides between asking for a password and running the option.
        DocFileProvider.verifyPassword(docFile, "", new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean isLocked) {
                // Example: after onPasswordOk, a locked file gives true && !true = false, so the
                // option runs. The flag is then cleared, so the next selection of a locked file
                // prompts again.
                boolean locked = isLocked && !passwordAccepted;
                passwordAccepted = false;
                if (locked) {
                    // Kept so that onPasswordOk can replay this option after the password dialog.
                    pendingOption = option;
                    // The dialog receives the file only as JSON built by DocFileProvider.toJson2.
                    androidx.fragment.app.FragmentUi.showDialog(FavoriteFragment.this, PasswordDialog.Factory.newInstance(DocFileProvider.toJson2(docFile)));
                } else {
                    // Ordinal 0 opens ToolFileActivity at ToolCatalog.mergeTool, 1 opens
                    // SplitActivity, and 2 opens ToolFileActivity with its default tool. Any other
                    // ordinal does nothing.
                    int ordinal = EnumOrdinals.ordinal(option.type);
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal == 2) {
                                Context context = requireContext();
                                startActivity(ToolFileActivity.newIntent(context, DocFileProvider.toJson2(docFile), null));
                            }
                        } else {
                            startActivity(SplitActivity.Companion.newIntent(requireContext(), docFile));
                        }
                    } else {
                        Context context = requireContext();
                        startActivity(ToolFileActivity.newIntent(context, DocFileProvider.toJson2(docFile), ToolCatalog.mergeTool));
                    }
                }
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final void onStateChanged(DocFile docFile, boolean showDeleteDialog) {
        // The delete dialog only opens here. The row is removed from the adapter below whether or
        // not the dialog is shown.
        if (showDeleteDialog) {
            DeleteFileDialog deleteFileDialog = new DeleteFileDialog();
            deleteFileDialog.setArguments(BundleKt.bundleOf(new Pair("docFileJson", DocFileProvider.toJson2(docFile))));
            androidx.fragment.app.FragmentUi.showDialog(this, deleteFileDialog);
        }
        docFile.isSelected = false;
        DocAdapter docAdapter = this.adapter;
        if (docAdapter != null) {
            docAdapter.removeItem(docFile);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapterDocFile");
            throw null;
        }
    }

    @Override
    public final void onSortChanged(DocFile docFile, int position) {
        RenameFileDialog renameFileDialog = new RenameFileDialog();
        // RenameFileDialog gets the file as JSON and the adapter position under position_adapter.
        renameFileDialog.setArguments(BundleKt.bundleOf(new Pair("docFileJson", DocFileProvider.toJson2(docFile)), new Pair("position_adapter", Integer.valueOf(position))));
        androidx.fragment.app.FragmentUi.showDialog(this, renameFileDialog);
    }

    @Override
    public final void onPasswordOk(DocFile docFile) {
        Intrinsics.checkNotNullParameter(docFile, "docFile");
        Option option = this.pendingOption;
        // unit stays null when no option is pending, which is the case that shows the
        // incorrect-password toast.
        Unit unit = null;
        if (option != null) {
            // passwordAccepted skips the lock check once, so the option runs.
            passwordAccepted = true;
            onOptionSelected(option, docFile);
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            androidx.fragment.app.FragmentUi.showToast(R.string.password_incorrect, this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLoad(FileLoadStateEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // The refresh runs in a new main-dispatcher coroutine instead of inline;
        // FavoriteLoadCoroutine decides from the event state whether to refresh.
        AppUtils.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), null, new FavoriteLoadCoroutine(event, this, null), 3);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRemoveFile(RemoveFileEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        DocAdapter docAdapter = this.adapter;
        if (docAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterDocFile");
            throw null;
        }
        // The count below comes from the adapter's items after removal, not from
        // DocFileProvider.favoriteFiles.
        docAdapter.removeItemAndRefresh(event.docFile);
        StringBuilder sb = new StringBuilder();
        DocAdapter docAdapter2 = this.adapter;
        if (docAdapter2 != null) {
            ((FragmentListDocBinding) getBinding()).tvCountFile.setText(sb.append(docAdapter2.getDataItems().size()).append(' ').append(getString(R.string.files)).toString());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapterDocFile");
            throw null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRemoveMutilFile(RemoveMutilFileEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Removing several files rebuilds the whole list from the favorites rather than removing
        // rows one by one.
        updateEmptyState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUpdateDocFile(UpdateDocFileEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        DocAdapter docAdapter = this.adapter;
        if (docAdapter != null) {
            // Swaps the old file for the new one in the adapter without rereading the favorites.
            docAdapter.replaceItem(event.oldFile, event.docFile);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapterDocFile");
            throw null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUpdateFav(UpdateFavEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Any favorite change rereads DocFileProvider.favoriteFiles.
        updateEmptyState();
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final FragmentListDocBinding createBinding() {
        // Inflated without a parent view.
        return FragmentListDocBinding.inflate(getLayoutInflater());
    }

    @Override
    public final boolean usesEventBus() {
        return this.usesEventBus;
    }

    @Override
    public final void onPasswordOkUri(String pass) {
        // Only rejects a null password; nothing else happens.
        Intrinsics.checkNotNullParameter(pass, "pass");
    }

    // Refreshes the empty-state image, the file count and the list from the favorite files.
    public final void updateEmptyState() {
        // isPremium true shows the no-results image. False or unset shows the plain empty image.
        if (Intrinsics.areEqual(((MainViewModel) this.viewModel.getValue()).isPremium.getValue(), Boolean.TRUE)) {
            ((FragmentListDocBinding) getBinding()).noFile.imgEmpty.setImageResource(R.drawable.bg_no_found);
        } else {
            ((FragmentListDocBinding) getBinding()).noFile.imgEmpty.setImageResource(R.drawable.bg_empty);
        }
        ArrayList favoriteFiles = DocFileProvider.favoriteFiles;
        // An empty list shows the no-file view; otherwise that view is hidden. Example: three
        // favorites give the text "3 " followed by the files string.
        if (favoriteFiles.size() == 0) {
            View root = ((FragmentListDocBinding) getBinding()).noFile.root;
            Intrinsics.checkNotNullExpressionValue(root, "binding.noFile.root");
            root.setVisibility(0);
        } else {
            ConstraintLayout root2 = ((FragmentListDocBinding) getBinding()).noFile.root;
            Intrinsics.checkNotNullExpressionValue(root2, "binding.noFile.root");
            ViewUtils.hide(root2);
        }
        ((FragmentListDocBinding) getBinding()).tvCountFile.setText(favoriteFiles.size() + " " + getString(R.string.files));
        DocAdapter docAdapter = this.adapter;
        if (docAdapter != null) {
            docAdapter.setData(favoriteFiles, true);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapterDocFile");
            throw null;
        }
    }
}
