/*
 * Lists files for the user to choose for a tool, using a ToolViewModel owned by the host activity.
 * initArguments builds the FileAdapter and copies the view model's processing flag into its
 * multi-select mode; setupListeners then observes pinned results and the submit state and sets the
 * tap action. A tap checks that the file exists, shows loading for files above 2 MB, and verifies
 * the password with ItemSelectHandlerAlt as callback. setupListeners uses the adapter, so
 * initArguments must run before it. onStop calls DocFileProvider.cancelZip.
 */
package toolselect;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentUi;
import androidx.lifecycle.ViewModelLazy;

import app.binding.FragmentListFileBinding;
import app.ui.browser.FileAdapter;

import com.torvozo.pdfreader.pdfviewer.R;
import com.torvozo.ui.wellenia.ToolFileActivity;
import com.torvozo.ui.wellenia.viewmodel.ToolViewModel;

import app.docfile.DocFileProvider;

import extensions.FileUtilsKt;
import extensions.ViewUtils;

import java.io.File;
import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

public final class ToolSelectFragmentAlt extends HiltFragmentBaseAlt<FragmentListFileBinding> {

    @Override
    public final FragmentListFileBinding createBinding() {
        return FragmentListFileBinding.inflate(getLayoutInflater());
    }

    public static final int DEFAULT_POSITION = 0;

    public FileAdapter toolSelectAdapter;

    /**
     * Built from the activity's store, extras and factory, so the fragment gets the activity's own
     * view model and shares its state.
     */
    public final ViewModelLazy viewModel = (ViewModelLazy) androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(ToolViewModel.class),
            new ActivityStoreSupplierAlt(this),
            new ActivityExtrasSupplierAlt(this),
            new ActivityFactorySupplierAlt(this)
    );

    public final ToolViewModel getViewModel() {
        return (ToolViewModel) viewModel.getValue();
    }


    /**
     * Cast happens on first access and throws if the host activity is not a ToolFileActivity.
     */
    public final Lazy<ToolFileActivity> activityProvider = LazyKt.lazy(() -> (ToolFileActivity) requireActivity());

    @Override
    public final void setupViews() {
    }

    @Override
    public final void initArguments(Bundle savedInstanceState) {
        ((FragmentListFileBinding) getBinding()).noFile.tvNoData.setText(getResources().getText(R.string.no_file_found));
        toolSelectAdapter = new FileAdapter();
        ((FragmentListFileBinding) getBinding()).fileList.setAdapter(toolSelectAdapter);
        // Copied a single time, so the adapter does not follow later changes to processing from
        // here.
        toolSelectAdapter.multiSelectMode = getViewModel().processing;
    }


    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void setupListeners() {
        getViewModel().pinnedResults.observe(
                this,
                new FunctionObserverAlt(it -> {
                    ArrayList list = (ArrayList) it;

                    toolSelectAdapter.searchText = getViewModel().searchText;
                    toolSelectAdapter.setItems(list);

                    if (list.isEmpty()) {
                        ((FragmentListFileBinding) getBinding()).noFile.root.setVisibility(View.VISIBLE);
                    } else {
                        ConstraintLayout root = ((FragmentListFileBinding) getBinding()).noFile.root;
                        ViewUtils.hide(root);
                    }
                    return Unit.INSTANCE;
                })
        );

        getViewModel().canSubmit.observe(
                this,
                new FunctionObserverAlt(it -> {
                    // Every canSubmit emission redraws all rows; the value itself is not used.
                    toolSelectAdapter.notifyDataSetChanged();
                    return Unit.INSTANCE;
                })
        );

        toolSelectAdapter.bindAction = (docFile, fileBinding, position) -> {
            File file = new File(docFile.path);
            if (!file.exists()) {
                FragmentUi.showToast(R.string.title_file_not_exists, this);
                return Unit.INSTANCE;
            }
            // Example: 5 MB is above 2, so loading shows, while 1.5 MB skips it;
            // ItemSelectHandlerAlt hides loading either way.
            float fileSize = FileUtilsKt.fileSizeMb(file);

            if (fileSize > 2f) {
                getViewModel().showLoading();
            }

            // The verification result goes to ItemSelectHandlerAlt, which opens the password
            // dialog or updates the selection.
            DocFileProvider.verifyPassword(docFile, "", new ItemSelectHandlerAlt(this, docFile));
            return Unit.INSTANCE;
        };
    }

    @Override
    public final void onStop() {
        super.onStop();
        DocFileProvider.cancelZip();
    }

}
