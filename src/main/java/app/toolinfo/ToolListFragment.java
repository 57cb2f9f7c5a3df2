/*
 * Shows the tool list in a RecyclerView. initArguments copies every entry of ToolCatalog.allTools
 * into toolList, removes tools that don't fit the view model's current document, and binds a
 * ToolAdapter with two callbacks, ToolSelectionHandler and ToolItemClickHandler. The view model
 * comes from the activity's store, factory and extras, so it is the same instance that other
 * fragments of that activity see. filterApplied records whether a current document narrowed the
 * list, and the click handler reads it.
 */
package app.toolinfo;

import android.os.Bundle;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import model.DocFile;
import model.DocType;
import model.ToolFile;
import model.pdftools.ToolCatalog;

import app.base.BindingAdapter;
import app.binding.FragmentListFileBinding;
import app.docfile.FileTypeCatalog;
import app.ui.browser.ToolAdapter;
import appsettings.AppPrefs;

import com.torvozo.ui.wellenia.ToolFileActivity;
import com.torvozo.ui.wellenia.viewmodel.ToolViewModel;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.LazyKt;

public final class ToolListFragment extends HiltToolBaseFragment<FragmentListFileBinding>  {
    public AppPrefs sharedPref;
    public boolean filterApplied;
    public ToolAdapter toolAdapter;
    public final ArrayList<ToolFile> toolList = new ArrayList<>();
    public static final int DEFAULT_POSITION = 0;
    /**
     * Lazy: the view model is looked up on the first getViewModel call. That call needs the
     * fragment attached, because all three providers call requireActivity.
     */
    public final ViewModelLazy viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ToolViewModel.class), new ActivityViewModelStoreProvider(this), new
            ActivityViewModelExtrasProvider(this), new ActivityViewModelFactoryProvider(this));
    /**
     * Resolved once, on first use, and cast to ToolFileActivity, so any other host activity fails
     * the cast.
     */
    public final kotlin.Lazy activityRef = LazyKt.lazy(new ActivityAccessor(this));
    public final ToolViewModel getViewModel() {
        return (ToolViewModel) viewModel.getValue();
    }

    @Override public final FragmentListFileBinding createBinding() {
        return FragmentListFileBinding.inflate(getLayoutInflater());
    }
    @Override public final void setupListeners() {}
    @Override public final void setupViews() {}
    @Override public final void initArguments(Bundle bundle) {
        ArrayList<ToolFile> arrayList = toolList;
        Iterator<ToolFile> iterator2 = ToolCatalog.allTools.iterator();
        while (iterator2.hasNext()) {arrayList.add(iterator2.next());}
        DocFile docFile = getViewModel().currentDocFile;
        // With no current document the full catalog stays and filterApplied stays false.
        if (docFile != null) {
            filterApplied = true;
            DocType allFilesType = FileTypeCatalog.allFiles;
            // idType 3 drops only fileToPdfTool. Any other idType drops the six tools pdfToImage,
            // pdfToText, compress, pdfToWord, merge and split, and keeps fileToPdfTool.
            boolean jpgPngImage = docFile.idType == 3;
            if (jpgPngImage) {
                arrayList.remove(ToolCatalog.fileToPdfTool);
            } else {
                arrayList.remove(ToolCatalog.pdfToImageTool);
                arrayList.remove(ToolCatalog.pdfToTextTool);
                arrayList.remove(ToolCatalog.compressTool);
                arrayList.remove(ToolCatalog.pdfToWordTool);
                arrayList.remove(ToolCatalog.mergeTool);
                arrayList.remove(ToolCatalog.splitTool);
            }
        }

        // The item click callback is set before setAdapter and the items after it, so the first
        // binding already has bindAction.
        this.toolAdapter = new ToolAdapter(new ToolSelectionHandler(this));
        ToolAdapter toolAdapter;
        (toolAdapter = this.toolAdapter).bindAction = new ToolItemClickHandler(this);
        RecyclerView fileList = ((FragmentListFileBinding)this.getBinding()).fileList;
        fileList.setAdapter(toolAdapter);
        BindingAdapter toolAdapter2 = this.toolAdapter;
        if (toolAdapter2 != null) {
            toolAdapter2.setItems(arrayList);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("toolAdapter");
            throw null;
        }
    }
    @Override
    public final void onResume() {
        super.onResume();
        sharedPref.isVip();
        // Rebinds every item on each resume. toolAdapter must already have been set by
        // initArguments, or this throws NullPointerException.
        this.toolAdapter.notifyDataSetChanged();
    }

    /**
     * Supplies the host activity for activityRef, and the lazy evaluates it once.
     */
    private static final class ActivityAccessor extends Lambda<ToolFileActivity> implements Function0<ToolFileActivity> {
        private final ToolListFragment fragment;
        @Override
        public ToolFileActivity invoke() {return (ToolFileActivity) fragment.requireActivity();}

        ActivityAccessor(ToolListFragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }
}
