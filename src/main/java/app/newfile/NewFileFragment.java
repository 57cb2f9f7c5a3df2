/*
 * Shows the document templates for one page type in a grid and opens a new document from the
 * template the user taps. newInstance stores the page type under "page_bundle". initArguments
 * reads it back, picks the template list and column count, and attaches a CreateFileAdapter with a
 * GridLayoutManager. setupListeners then sets the adapter's bindAction to TemplateClickHandler,
 * which runs setupListeners$lambda$3, so initArguments must run first or setupListeners throws.
 * The host activity is fetched lazily and must be a CreateFileActivity.
 */
package app.newfile;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.CreateFileAdapter;
import androidx.fragment.app.FragmentUi;

import app.binding.ItemNewFileBinding;
import app.binding.RecyclerBinding;
import app.docfile.DocFileProvider;
import app.docfile.TemplateCatalog;

import com.artifex.sonui.editor.Utilities;
import com.torvozo.pdfreader.pdfviewer.R;
import com.torvozo.ui.handlefile.create.CreateFileActivity;

import extensions.DialogHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.internal.Lambda;

import model.Snippet;

import kotlin.Pair;
import kotlin.LazyKt;

public final class NewFileFragment extends HiltBaseFragmentCompat<RecyclerBinding> {
    public static final int DEFAULT_PAGE_TYPE = 0;
    /**
     * Resolved on the first getValue through requireActivity, so the first read must come while
     * the fragment is attached; Kotlin's lazy then returns that same activity every time.
     */
    public final kotlin.Lazy activityLazy = LazyKt.lazy(new HostActivityProvider());
    public CreateFileAdapter adapter;
    public ArrayList<Snippet> newDocItems;
    public int pageType;

    public static final class Companion {
        public static NewFileFragment newInstance(int pageType) {
            NewFileFragment newFileFragment = new NewFileFragment();
            // The key must match the one initArguments reads back.
            newFileFragment.setArguments(BundleKt.bundleOf(new Pair[]{new Pair<>("page_bundle", Integer.valueOf(pageType))}));
            return newFileFragment;
        }
    }

    // Supplies the hosting activity to the lazy holder.
    private final class HostActivityProvider extends Lambda implements Function0 {
        HostActivityProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return activityLazy$lambda$0(NewFileFragment.this);
        }
    }

    // Opens the template picked in the list.
    private final class TemplateClickHandler extends Lambda implements Function3 {
        TemplateClickHandler() {
            super(3);
        }

        @Override
        public final kotlin.Unit invoke(Object model, Object binding, Object position) {
            // Casts the adapter's three arguments to a template, its item binding and an int
            // position.
            return setupListeners$lambda$3(NewFileFragment.this, (Snippet) model, (ItemNewFileBinding) binding, ((Number) position).intValue());
        }
    }

    public static final CreateFileActivity activityLazy$lambda$0(NewFileFragment this$0) {
        return (CreateFileActivity) this$0.requireActivity();
    }

    @Override
    public final RecyclerBinding createBinding() {
        // Inflated without a parent; rcvFiles must be present, otherwise a NullPointerException
        // names the missing resource.
        View inflate = getLayoutInflater().inflate(R.layout.fragment_new_file, null, false);
        int viewId = R.id.rcvFiles;
        RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.rcvFiles);
        if (recyclerView != null) {
            return new RecyclerBinding((ConstraintLayout) inflate, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }

    @Override
    public final void initArguments(Bundle savedInstanceState) {
        Object pageValue;
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.getInt gives 0 when the key is absent, and 0 falls to the default branch
            // below.
            pageValue = Integer.valueOf(bundle.getInt("page_bundle"));
        } else {
            pageValue = null;
        }
        // A null argument bundle leaves pageValue null, and this check then throws.
        kotlin.jvm.internal.Intrinsics.checkNotNull(pageValue);
        this.pageType = ((Number) pageValue).intValue();
        this.adapter = new CreateFileAdapter();
        int spanCount = 3;
        // Page type 2 picks the word templates in 3 columns; 3 and 4 pick the spreadsheet and
        // presentation templates in 2 columns. Any other value sets the span count to 0 and leaves
        // newDocItems unset.
        switch (this.pageType) {
            case 2:
                this.newDocItems = TemplateCatalog.wordTemplates;
                break;
            case 3:
                this.newDocItems = TemplateCatalog.spreadsheetTemplates;
                spanCount = 2;
                break;
            case 4:
                this.newDocItems = TemplateCatalog.presentationTemplates;
                spanCount = 2;
                break;
            default:
                spanCount = 0;
                break;
        }
        CreateFileAdapter createFileAdapter = this.adapter;
        if (createFileAdapter != null) {
            // The adapter gets the same span count as the grid layout manager built below.
            createFileAdapter.spanCount = spanCount;
            ((RecyclerBinding) getBinding()).recyclerView.setAdapter(createFileAdapter);
            RecyclerBinding recyclerBinding = (RecyclerBinding) getBinding();
            requireActivity();
            GridLayoutManager gridLayoutManager = new GridLayoutManager(requireActivity(), spanCount);
            RecyclerView recyclerView = recyclerBinding.recyclerView;
            recyclerView.setLayoutManager(gridLayoutManager);
            CreateFileAdapter createFileAdapter2 = this.adapter;
            if (createFileAdapter2 != null) {
                ArrayList<Snippet> items = this.newDocItems;
                // Unset when the page type matched no case; the thrown error reports the property
                // under the name listNewDoc.
                if (items == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("listNewDoc");
                    throw null;
                }
                createFileAdapter2.setItems(items);
                return;
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("createFileAdapter");
                throw null;
            }
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("createFileAdapter");
        throw null;
    }

    @Override
    public final void setupListeners() {
        // The adapter exists only after initArguments has run.
        CreateFileAdapter createFileAdapter = this.adapter;
        if (createFileAdapter != null) {
            createFileAdapter.bindAction = new TemplateClickHandler();
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("createFileAdapter");
            throw null;
        }
    }

    @Override
    public final void setupViews() {}

    public static final kotlin.Unit setupListeners$lambda$3(NewFileFragment this$0, Snippet fileAssetModel, ItemNewFileBinding itemNewFileBinding, int position) {
        // Both the template and the item binding must be non-null; these checks throw before the
        // try block, so their failure does not become a toast.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fileAssetModel, "fileAssetModel");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemNewFileBinding, "itemNewFileBinding");
        try {
            // The keyboard is hidden before the document opens.
            Utilities.hideKeyboard((CreateFileActivity) this$0.activityLazy.getValue());
            // The activity and the snippet's label go to com.artifex.solib.a_2.b, and the path it
            // returns becomes the file handed to openDocument.
            File file = new File(com.artifex.solib.a_2.b((CreateFileActivity) this$0.activityLazy.getValue(), fileAssetModel.label));
            DialogHelper.openDocument((CreateFileActivity) this$0.activityLazy.getValue(), DocFileProvider.toDocFile(file), true, true, false, 24);
        } catch (Exception unused) {
            FragmentUi.showToast(R.string.sodk_editor_error_opening, this$0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
