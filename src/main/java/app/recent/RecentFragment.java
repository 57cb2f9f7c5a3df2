/*
 * Shows the pinned documents from DocFileProvider, with an empty-state view and a file count, and
 * routes the actions on each file. initArguments hides the count and select button, builds the
 * DocAdapter with four callbacks and fills it through refreshList. A choice from the options sheet
 * first runs a password check; a locked file opens PasswordDialog, and onPasswordOk replays the
 * stored option. EventBus events either rebuild the whole list or patch one item, and
 * MainViewModel comes from the host activity's store.
 */
package app.recent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentUi;

import app.adlist.AdsListAdapter;
import app.binding.FragmentListDocBinding;
import app.dialog.DeleteFileDialog;
import app.dialog.PasswordDialog;
import app.dialog.RenameFileDialog;
import app.docfile.DocFileProvider;
import app.print.ui.OptionsBottomSheet;
import app.print.ui.PrintGuideDialog;
import app.tools.DocAdapter;

import com.torvozo.pdfreader.pdfviewer.R;
import com.torvozo.ui.home.MainDocActivity;
import com.torvozo.ui.home.viewmodel.MainViewModel;
import com.torvozo.ui.wellenia.ToolFileActivity;
import com.torvozo.ui.wellenia.page.tool.split.SplitActivity;

import event.FileLoadStateEvent;
import event.RemoveFileEvent;
import event.RemoveMutilFileEvent;
import event.UpdateDocFileEvent;
import event.UpdateFavEvent;
import event.UpdateRecentEvent;

import extensions.ViewUtils;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import model.DocFile;
import model.Option;
import model.pdftools.ToolCatalog;

import org.greenrobot.eventbus.ThreadMode;

import util.EnumOrdinals;

import kotlin.Pair;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import collections.AppUtils;
import kotlin.Lazy;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import org.greenrobot.eventbus.Subscribe;

public final class RecentFragment extends BaseHiltFragment<FragmentListDocBinding> implements PasswordDialog.Callback, OptionsBottomSheet.OptionListener {

    public static final int defaultPosition = 0;
    /**
     * Created in initArguments. Any handler that reads it earlier throws
     * UninitializedPropertyAccessException naming adapterDocFile.
     */
    public DocAdapter adapter;
    /**
     * Activity-scoped MainViewModel, built lazily from the three activity providers. Its first
     * read must happen while the fragment is attached.
     */
    public final Lazy viewModel;
    /**
     * Set to true in the constructor and read only by usesEventBus, which therefore always returns
     * true.
     */
    public final boolean backAllowed;
    /**
     * Resolves on first read to the host activity cast to MainDocActivity, then caches it.
     */
    public final Lazy activityLazy;
    /**
     * Null until a password check has completed once. onPasswordOk treats null as a failed
     * password and shows a toast.
     */
    public Option pendingOption;
    /**
     * Set by onPasswordOk just before it calls onOptionSelected again. The verify callback reads
     * it and resets it to false on its next run.
     */
    private boolean passwordAccepted;

    @Override
    public void initArguments(Bundle savedInstanceState) {
        // The count label and select button are hidden here. refreshList and onRemoveFile still
        // update the count text while it is hidden.
        TextView textView = ((FragmentListDocBinding) this.getBinding()).tvCountFile;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvCountFile");
        ViewUtils.gone(textView);

        textView = ((FragmentListDocBinding) this.getBinding()).btnSelect;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.btnSelect");
        ViewUtils.gone(textView);

        // The four callbacks in DocAdapter's parameter order. The first does nothing, the second
        // opens the options sheet, the third calls setFavorite and the fourth opens the file.
        this.adapter = new DocAdapter(NoOpDocFileAction.INSTANCE, new DocFileClickAction(this), DocFileDeleteAction.INSTANCE, new DocFileOpenAction(this));
        ((FragmentListDocBinding) this.getBinding()).fileList.setAdapter(this.adapter);
        // Must follow the adapter assignment, because refreshList ends by calling setData on the
        // adapter.
        this.refreshList();

    }

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public void setupViews() {
    }

    @Override
    public FragmentListDocBinding createBinding() {
        return FragmentListDocBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setupListeners() {
    }

    @Override
    public boolean usesEventBus() {
        return this.backAllowed;
    }

    @Override
    public void onStop() {
        super.onStop();

        DocFileProvider.cancelZip();
    }

    @Override
    public void onFlagChanged(DocFile docFile, boolean flag) {
        // The file goes to PrintGuideDialog as JSON under docFileJson, and the flag goes under
        // bundle_change_to_print.
        PrintGuideDialog printDialog = new PrintGuideDialog();
        Pair[] pairs = new Pair[]{new Pair<>("docFileJson", DocFileProvider.toJson21(docFile)), new Pair<>("bundle_change_to_print", flag)};
        printDialog.setArguments(BundleKt.bundleOf(pairs));
        FragmentUi.showDialog(this, printDialog);
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public void onStateChanged(DocFile docFile, boolean isDelete) {
        // Only a delete choice opens DeleteFileDialog. In both cases the file is deselected and
        // removed from the adapter at once, without waiting for the dialog.
        if (isDelete) {
            DeleteFileDialog deleteDialog = new DeleteFileDialog();
            Pair[] pairs = new Pair[]{new Pair<>("docFileJson", DocFileProvider.toJson21(docFile))};
            deleteDialog.setArguments(BundleKt.bundleOf(pairs));
            FragmentUi.showDialog(this, deleteDialog);
        }

        docFile.isSelected = false;
        AdsListAdapter listAdapter = this.adapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterDocFile");

        }

        listAdapter.removeItem(docFile);
    }

    @Override
    public void onSortChanged(DocFile docFile, int position) {
        // RenameFileDialog receives the file JSON and the adapter position, the position under
        // position_adapter.
        Integer boxedPosition = position;
        RenameFileDialog renameDialog = new RenameFileDialog();
        Pair[] pairs = new Pair[]{new Pair<>("docFileJson", DocFileProvider.toJson21(docFile)), new Pair<>("position_adapter", boxedPosition)};
        renameDialog.setArguments(BundleKt.bundleOf(pairs));
        FragmentUi.showDialog(this, renameDialog);
    }

    @Override
    public void onOptionSelected(Option option, final DocFile docFile) {

        // When the check result is true and no password was just accepted, this asks for a
        // password. Otherwise it runs the chosen tool.
        final class VerifyCallback extends Lambda implements Function1 {
            VerifyCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object result) {
                // Example: a locked file reports true while passwordAccepted is false, so bool is
                // true and the dialog opens. After onPasswordOk sets passwordAccepted, the same
                // true result gives false and the tool starts. The flag is then back to false for
                // the next choice.
                boolean bool = ((Boolean) result).booleanValue() && !RecentFragment.this.passwordAccepted;
                RecentFragment.this.passwordAccepted = false;
                // Stored on both paths. onPasswordOk replays whatever option was stored last.
                RecentFragment.this.pendingOption = option;
                if (bool) {
                    PasswordDialog passwordDialog = PasswordDialog.Factory.newInstance(DocFileProvider.toJson21(docFile));
                    FragmentUi.showDialog(RecentFragment.this, passwordDialog);
                } else {
                    // The option type is mapped to its ordinal. 0 opens ToolFileActivity with the
                    // merge tool, 1 opens SplitActivity, and 2 opens ToolFileActivity with no
                    // tool; any other ordinal does nothing.
                    int ordinal = EnumOrdinals.ordinal(option.type);
                    if (ordinal == 0) {
                        Context context = RecentFragment.this.requireContext();
                        RecentFragment.this.startActivity(ToolFileActivity.newIntent(context, DocFileProvider.toJson21(docFile), ToolCatalog.mergeTool));
                    } else if (ordinal == 1) {
                        Context context = RecentFragment.this.requireContext();
                        RecentFragment.this.startActivity(SplitActivity.Companion.newIntent(context, docFile));
                    } else if (ordinal == 2) {
                        Context context = RecentFragment.this.requireContext();
                        RecentFragment.this.startActivity(ToolFileActivity.newIntent(context, DocFileProvider.toJson21(docFile), null));
                    }
                }
                return Unit.INSTANCE;
            }
        }

        // All follow-up work happens in VerifyCallback once DocFileProvider reports the check
        // result.
        DocFileProvider.verifyPassword(docFile, "", new VerifyCallback());
    }

    public RecentFragment() {
        // Nothing here touches the activity. The activity and the view model are reached only when
        // their lazies are first read, so construction before attach does not call
        // requireActivity.
        this.backAllowed = true;
        ActivityStoreProvider storeProvider = new ActivityStoreProvider(this);
        final class ActivityGetter extends Lambda implements Function0 {
            ActivityGetter() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (MainDocActivity) RecentFragment.this.requireActivity();
            }
        }

        ActivityGetter activityGetter = new ActivityGetter();
        this.activityLazy = LazyKt.lazy(activityGetter);
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class), storeProvider, new ActivityCreationExtrasProvider(this), new ActivityFactoryProvider(this));
    }

    @Override
    public void onPasswordOk(DocFile docFile) {
        // With no stored option there is nothing to replay, so the password_incorrect toast is
        // shown instead.
        Option option = this.pendingOption;
        Unit result;
        if (option != null) {
            // passwordAccepted skips the lock check once, so the option runs.
            this.passwordAccepted = true;
            this.onOptionSelected(option, docFile);
            result = Unit.INSTANCE;
        } else {
            result = null;
        }

        if (result == null) {
            FragmentUi.showToast(R.string.password_incorrect, this);
        }
    }

    @Override
    public void onPasswordOkUri(String pass) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLoad(FileLoadStateEvent event) {
        // Each event gets a new main-dispatcher scope. Only events whose state is 2 lead to
        // refreshList.
        AppUtils.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), null, new OnLoadContinuation(event, this, null), 3);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRemoveFile(RemoveFileEvent event) {
        AdsListAdapter listAdapter = this.adapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterDocFile");

        }

        // Removes only this file, then writes the count from the adapter's remaining data items
        // rather than from pinnedFiles. For example, five items minus one gives "4" followed by
        // the files string.
        listAdapter.removeItemAndRefresh(event.docFile);
        StringBuilder builder = new StringBuilder();
        listAdapter = this.adapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterDocFile");

        }

        String content = builder.append(listAdapter.getDataItems().size()).append(' ').append(this.getString(R.string.files)).toString();
        ((FragmentListDocBinding) this.getBinding()).tvCountFile.setText((CharSequence) content);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRemoveMutilFile(RemoveMutilFileEvent event) {
        // Removing several files and recent updates both rebuild the whole list rather than
        // patching items.
        this.refreshList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUpdate(UpdateRecentEvent event) {
        this.refreshList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUpdateDocFile(UpdateDocFileEvent event) {
        AdsListAdapter listAdapter = this.adapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterDocFile");

        }

        // Replaces the old file with the updated one and leaves the rest of the list in place.
        listAdapter.replaceItem(event.oldFile, event.docFile);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUpdateFav(UpdateFavEvent event) {
        DocAdapter docAdapter = this.adapter;
        if (docAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterDocFile");

        }

        // Patches the single document through DocAdapter.updateDocument; the list is not rebuilt.
        docAdapter.updateDocument(event.docFile);
    }

    /**
     * Rebuilds the list from DocFileProvider.pinnedFiles. It picks the empty-state image by
     * premium status, shows the empty view only for an empty list, writes the count and hands the
     * list to the adapter. It needs both the binding and the adapter, so it must run after
     * initArguments.
     */
    public final void refreshList() {

        // A null or false isPremium takes the else branch, because only Boolean.TRUE selects
        // bg_no_found.
        if (Intrinsics.areEqual(((MainViewModel) this.viewModel.getValue()).isPremium.getValue(), Boolean.TRUE)) {
            ((FragmentListDocBinding) this.getBinding()).noFile.imgEmpty.setImageResource(R.drawable.bg_no_found);
        } else {
            ((FragmentListDocBinding) this.getBinding()).noFile.imgEmpty.setImageResource(R.drawable.bg_empty);
        }

        // The shared list goes to setData directly and is not copied here. For example, 0 files
        // shows the empty view and "0 files"; 3 files hides it and shows "3 files".
        ArrayList currentList = DocFileProvider.pinnedFiles;
        if (currentList.size() == 0) {
            View root = ((FragmentListDocBinding) this.getBinding()).noFile.root;
            Intrinsics.checkNotNullExpressionValue(root, "binding.noFile.root");
            root.setVisibility(View.VISIBLE);
        } else {
            ConstraintLayout root = ((FragmentListDocBinding) this.getBinding()).noFile.root;
            Intrinsics.checkNotNullExpressionValue(root, "binding.noFile.root");
            ViewUtils.gone(root);
        }

        String fileText = currentList.size() + " " + this.getString(R.string.files);

        ((FragmentListDocBinding) this.getBinding()).tvCountFile.setText((CharSequence) fileText);
        AdsListAdapter listAdapter = this.adapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterDocFile");

        }

        listAdapter.setData(currentList, true);
    }
}
