/*
 * Lets the user pick images on the device and turn them into one PDF. setupViews observes
 * DocFileProvider's shared image list: it shows every image in the grid, groups the images whose
 * files exist by parent folder name, and posts those groups to the view model. A second observer
 * on that view-model list stores it in folders and fills the folder spinner. The adapter field is
 * only assigned in initArguments, and each callback that reads it throws while it is still null.
 * Pressing create sorts the selected images, keeps those still on disk and starts the conversion
 * on the IO dispatcher.
 */
package app.newfile;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BindingAdapter;
import app.binding.ControlPanelBinding;
import app.binding.EmptyViewBinding;
import app.dialog.ClickDispatcher;
import app.docfile.ConvertImageToPdf;
import app.docfile.DocFileProvider;
import app.ui.browser.ColorItemAdapter;

import kotlinx.coroutines.BuildersKt;

import collections.AppUtils;

import androidx.viewbinding.ViewBindings;
import kotlinx.coroutines.CoroutineScopeKt;
import com.skydoves.powerspinner.PowerSpinnerView;
import com.torvozo.pdfreader.pdfviewer.R;
import com.torvozo.ui.handlefile.create.CreateFileActivity;
import com.torvozo.ui.handlefile.create.viewmodel.CreateFileViewModel;

import androidx.core.content.ContextCompat;

import kotlin.LazyKt;
import kotlin.Unit;

import kotlinx.coroutines.Dispatchers;

import extensions.ViewUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import model.Image;
import model.ImageCollection;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;


import com.skydoves.powerspinner.IconSpinnerAdapter;
import com.skydoves.powerspinner.IconSpinnerItem;

public final class CreateFileFragment extends HiltBaseFragment {

  public static final int INITIAL_POSITION;

  /**
   * Latest collection list from the view model; the collection observer replaces it as a whole,
   * and the spinner listener searches it by name.
   */
  public ArrayList<ImageCollection> folders;
  /**
   * Grid adapter, set once in initArguments; observers and click handlers read it and raise an
   * uninitialized-property error if it is still null.
   */
  public ColorItemAdapter adapter;
  /**
   * Resolved through the host activity's store, factory and creation extras, so the view model is
   * shared with the activity rather than scoped to this fragment.
   */
  public final ViewModelLazy viewModel;
  /**
   * Casts the host to CreateFileActivity on first access; requireActivity throws if the fragment
   * is detached at that moment.
   */
  public final kotlin.Lazy activityLazy;

  static {
    INITIAL_POSITION = 0;
  }

  public CreateFileFragment() {
    this.folders = new ArrayList<>();

    final class ActivityProvider extends Lambda implements Function0 {
      public ActivityProvider() {
        super(0);
      }

      @Override
      public final Object invoke() {
        return (CreateFileActivity) CreateFileFragment.this.requireActivity();
      }
    }
    ActivityProvider activityProvider = new ActivityProvider();
    activityLazy = LazyKt.lazy(activityProvider);

    viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(
        this,
        Reflection.getOrCreateKotlinClass(CreateFileViewModel.class),
        new ViewModelStoreProvider(this), new CreationExtrasProvider(this), new FactoryProvider(this));
  }


  @Override
  public final void setupViews() {
    // Static LiveData from DocFileProvider; observing with this fragment as owner ties delivery to
    // the fragment's lifecycle.
    LiveData _docFilesLiveData = DocFileProvider.docFilesLiveData;

    final class DocFilesObserver extends Lambda implements Function1 {
      @Override
      public final Object invoke(Object o) {
        ArrayList list = (ArrayList) o;
        CreateFileFragment fragment = CreateFileFragment.this;
        // Once any list arrives, the progress bar is hidden and the grid is shown, even if the
        // list is empty.
        ProgressBar progress = CreateFileFragment.getBinding(fragment).progress;
        Intrinsics.checkNotNullExpressionValue(progress, "binding.progress");
        ViewUtils.gone(progress);
        View rcv = ((ControlPanelBinding) fragment.getBinding()).rcv;
        Intrinsics.checkNotNullExpressionValue(rcv, "binding.rcv");
        rcv.setVisibility(0);
        BindingAdapter bindingAdapter = fragment.adapter;
        if (bindingAdapter == null) {
          Intrinsics.throwUninitializedProperty("adapter");
          throw null;
        }
        Intrinsics.checkNotNullExpressionValue(list, "it");
        // The grid starts on the full list, which matches the combined collection put at index 0
        // below.
        bindingAdapter.setItems(list);
        if (list.size() > 0) {
          CreateFileViewModel value = (CreateFileViewModel) fragment.viewModel.getValue();
          // Group the images by the name of the folder they are stored in
          ArrayList<ImageCollection> collections = new ArrayList<>();
          // Images whose file is missing or has no parent are left out of every folder group but
          // remain in the full list.
          for (Image image : (ArrayList<Image>) list) {
            ArrayList<Image> images = new ArrayList<>();
            File file = new File(image.url);
            if (file.exists()) {
              String parent = file.getParent();
              if (parent != null) {
                // Example: a parent path ending in DCIM/Camera gives folderName Camera; a parent
                // with no slash gives lastIndexOf -1, so the whole parent string is kept.
                String folderName = parent.substring(parent.lastIndexOf("/") + 1);
                Intrinsics.checkNotNullExpressionValue(folderName, "this as java.lang.String).substring(startIndex)");
                int found;
                if (collections.size() > 0) {
                  found = 0;
                  // The loop does not stop at a match, but names stay unique because a new
                  // collection is added only when no match was found.
                  for (ImageCollection collection : collections) {
                    if (Intrinsics.areEqual(collection.name, folderName)) {
                      collection.images.add(image);
                      found = 1;
                    }
                  }
                } else {
                  found = 0;
                }
                // The images list is allocated on each pass, so each new collection gets its own
                // list that starts with this image.
                if (found == 0) {
                  images.add(image);
                  collections.add(new ImageCollection(folderName, images));
                }
              }
            }
          }
          // Put first so the label and the first spinner entry show every image; it wraps the same
          // list object that was given to the adapter.
          collections.add(0, new ImageCollection("All Photos", list));
          // postValue delivers the groups to the collection observer below on the main thread.
          value.files.postValue(collections);
        } else {
          // An empty list hides the selection group and shows the empty-state view instead.
          ConstraintLayout cslGroup = ((ControlPanelBinding) fragment.getBinding()).cslGroup;
          Intrinsics.checkNotNullExpressionValue(cslGroup, "binding.cslGroup");
          ViewUtils.gone(cslGroup);
          View root = ((ControlPanelBinding) fragment.getBinding()).noFile.root;
          Intrinsics.checkNotNullExpressionValue(root, "binding.noFile.root");
          root.setVisibility(0);
        }
        return Unit.INSTANCE;
      }

      public DocFilesObserver() {
        super(1);
      }
    }
    DocFilesObserver _docFilesObserver = new DocFilesObserver();
    _docFilesLiveData.observe(this, new ObserverWrapper(_docFilesObserver));

    LiveData files = ((CreateFileViewModel) viewModel.getValue()).files;

    final class CollectionObserver extends Lambda implements Function1 {
      @Override
      public final Object invoke(Object o) {
        ArrayList list = (ArrayList) o;
        Intrinsics.checkNotNullExpressionValue(list, "it");
        CreateFileFragment fragment = CreateFileFragment.this;
        // Kept so the spinner selection listener can map a chosen entry back to its collection.
        fragment.folders = list;
        // On an empty list, the label and spinner keep their previous contents.
        if (list.size() > 0) {
          ControlPanelBinding binding = (ControlPanelBinding) fragment.getBinding();
          String name = ((ImageCollection) list.get(0)).name;
          binding.tvCollection.setText(name);
          ArrayList items = new ArrayList<>();
          for (ImageCollection collection : (ArrayList<ImageCollection>) list) {
            // Each entry carries only the collection name, aligned to START in normal style; the
            // selection listener matches entries by this text.
            items.add(new IconSpinnerItem(collection.name, null, null, null, android.view.Gravity.START, android.graphics.Typeface.NORMAL, null, null, null, null));
          }
          ((ControlPanelBinding) fragment.getBinding()).powerSpinner.setItems(items);
        }
        return Unit.INSTANCE;
      }

      public CollectionObserver() {
        super(1);
      }
    }
    CollectionObserver _collectionObserver = new CollectionObserver();
    files.observe(this, new ObserverWrapper(_collectionObserver));
  }


  @Override
  public final Object createBinding() {
    // Inflates without a parent, then looks up each required child in turn. When a lookup fails,
    // id still holds that view's resource id, so the exception names the missing view.
    View view = this.getLayoutInflater().inflate(R.layout.fragment_create_pdf, null, false);

    int id = R.id.btnCreate;

    TextView btnCreate = (TextView) ViewBindings.findChildViewById(view, id);
    if (btnCreate != null) {

      id = R.id.cslGroup;
      ConstraintLayout cslGroup = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (cslGroup != null) {

        id = R.id.guideline;
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, id);
        if (guideline != null) {

          id = R.id.ivDrop;
          AppCompatImageView ivDrop = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
          if (ivDrop != null) {

            id = R.id.lnGroupFolder;
            RelativeLayout lnGroupFolder = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (lnGroupFolder != null) {

              id = R.id.noFile;
              View LLnoFile = ViewBindings.findChildViewById(view, id);
              if (LLnoFile != null) {
                // The empty-state include is wrapped in its own sub-binding.
                EmptyViewBinding noFileBind = EmptyViewBinding.bind(LLnoFile);

                id = R.id.powerSpinner;
                PowerSpinnerView powerSpinner = (PowerSpinnerView) ViewBindings.findChildViewById(view, id);
                if (powerSpinner != null) {

                  id = R.id.progress;
                  ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(view, id);
                  if (progress != null) {

                    id = R.id.rcv;
                    RecyclerView rcv = (RecyclerView) ViewBindings.findChildViewById(view, id);
                    if (rcv != null) {

                      id = R.id.tvCollection;
                      AppCompatTextView tvCollection = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                      if (tvCollection != null) {

                        id = R.id.tvFileSelected;
                        TextView tvFileSelected = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvFileSelected != null) {

                          // The root is cast to FrameLayout, so the layout's root element must be
                          // one.
                          return new ControlPanelBinding(
                              (FrameLayout) view, btnCreate, cslGroup, ivDrop,
                              lnGroupFolder, noFileBind, powerSpinner, progress,
                              rcv, tvCollection, tvFileSelected);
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
    String msg = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(msg));
  }


  @Override
  public final void setupListeners() {
    TextView btnCreate = ((ControlPanelBinding) this.getBinding()).btnCreate;
    Intrinsics.checkNotNullExpressionValue(btnCreate, "binding.btnCreate");

    final class CreateClickAction extends Lambda implements Function1 {
      @Override
      public final Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((View) o, "it");
        CreateFileFragment fragment = CreateFileFragment.this;
        // Dims the grid and button, shows progress and disables the button to block further taps
        // while the conversion runs.
        CreateFileFragment.getBinding(fragment).rcv.setAlpha(0.2F);
        ((ControlPanelBinding) fragment.getBinding()).btnCreate.setAlpha(0.2F);
        View progress = ((ControlPanelBinding) fragment.getBinding()).progress;
        Intrinsics.checkNotNullExpressionValue(progress, "binding.progress");
        progress.setVisibility(0);
        ((ControlPanelBinding) fragment.getBinding()).btnCreate.setEnabled(false);
        // Output goes to Converted/PdfFiles under the external storage root; a writable
        // non-directory file with that name is deleted and replaced by a directory.
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        File folder = new File(externalStorageDirectory, "Converted/PdfFiles");
        if (!folder.exists()) {
          folder.mkdirs();
        } else if (!folder.isDirectory() && folder.canWrite()) {
          folder.delete();
          folder.mkdirs();
        }
        // Named after the current time in milliseconds, so taps in different milliseconds produce
        // different files.
        String fileName = System.currentTimeMillis() + ".pdf";
        File outputFile = new File(folder, fileName);
        ArrayList<String> paths = new ArrayList<>();
        ColorItemAdapter itemAdapter = fragment.adapter;
        if (itemAdapter == null) {
          Intrinsics.throwUninitializedProperty("adapter");
          throw null;
        }
        // The adapter's selection is put into the order given by ImageComparator, and that order
        // becomes the page order.
        ArrayList<Image> selected = itemAdapter.getSelectedItems();
        ImageComparator comparator = new ImageComparator<>();
        List sorted;
        // Zero or one selected image needs no sorting and is copied as is.
        if (selected.size() <= 1) {
          sorted = kotlin.collections.CollectionsKt.toList(selected);
        } else {
          // Sorting a fresh array leaves the adapter's own list untouched.
          Object[] array = selected.toArray(new Object[0]);
          Intrinsics.checkNotNullParameter(array, "<this>");
          if (array.length > 1) {
            Arrays.sort(array, comparator);
          }
          sorted = Arrays.asList(array);
          Intrinsics.checkNotNullExpressionValue(sorted, "asList(this)");
        }
        // Only files that still exist on disk go into the PDF
        for (Image image : (List<Image>) sorted) {
          String path = image.url;
          if (new File(path).exists()) {
            paths.add(image.url);
          }
        }
        boolean loaded = DocFileProvider.loaded;
        // Passed to the converter together with the output file so the result reaches this
        // fragment.
        FileCreatedCallback callback = new FileCreatedCallback(fragment, outputFile);
        // Runs in a new scope on the IO dispatcher rather than in a lifecycle scope; the returned
        // Job is kept in the static DocFileProvider.convertJob.
        DocFileProvider.convertJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
            (Function2) (scope, continuation) -> new ConvertImageToPdf(paths, outputFile, callback).convert((kotlin.coroutines.Continuation) continuation));
        return Unit.INSTANCE;
      }

      public CreateClickAction() {
        super(1);
      }
    }
    ViewUtils.setOnClick(btnCreate, new CreateClickAction());

    ControlPanelBinding controlPanelBind = ((ControlPanelBinding) this.getBinding());
    RelativeLayout lnGroupFolder = controlPanelBind.lnGroupFolder;

    lnGroupFolder.setOnClickListener(new ClickDispatcher(2, this));

    ControlPanelBinding binding = ((ControlPanelBinding) this.getBinding());
    PowerSpinnerView spinnerView = binding.powerSpinner;

    final class FolderSelectListener extends Lambda<Unit>
        implements Function4<Integer, IconSpinnerItem, Integer, IconSpinnerItem, Unit> {
      @Override
      public final Unit invoke(Integer oldIndex, IconSpinnerItem oldItem, Integer newIndex, IconSpinnerItem newItem) {
        oldIndex.intValue();
        newIndex.intValue();
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        CreateFileFragment fragment = CreateFileFragment.this;
        // Linear search for the first collection whose name equals the chosen text; with no match,
        // the label and grid stay unchanged.
        Iterator<ImageCollection> iterator = fragment.folders.iterator();
        Object found;
        String name;
        do {
          if (!iterator.hasNext()) {
            found = null;
            break;
          }
          found = iterator.next();
          name = ((ImageCollection) found).name;
        } while (!Intrinsics.areEqual(newItem.getText(), name));
        ImageCollection collection = (ImageCollection) found;
        if (collection != null) {
          ((ControlPanelBinding) fragment.getBinding()).tvCollection.setText(collection.name);
          BindingAdapter bindingAdapter = fragment.adapter;
          if (bindingAdapter == null) {
            Intrinsics.throwUninitializedProperty("adapter");
            throw null;
          }
          // The grid switches to this folder. Every collection holds the same Image objects as the
          // full list, so selection flags set on an image carry over between folders.
          bindingAdapter.setItems(collection.images);
        }
        return Unit.INSTANCE;
      }

      public FolderSelectListener() {
        super(4);
      }
    }
    FolderSelectListener _folderSelectListener = new FolderSelectListener();
    // The method reference adapts this four-argument function to the library's listener interface.
    spinnerView.setOnSpinnerItemSelectedListener((com.skydoves.powerspinner.OnSpinnerItemSelectedListener<IconSpinnerItem>) _folderSelectListener::invoke);


    ControlPanelBinding controlPanelBind1 = ((ControlPanelBinding) this.getBinding());
    PowerSpinnerView spinnerView1 = controlPanelBind1.powerSpinner;

    final class SpinnerOutsideTouchListener extends Lambda implements Function2 {
      @Override
      public final Object invoke(Object o, Object o2) {
        View view = (View) o;
        MotionEvent event = (MotionEvent) o2;
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(event, "motionEvent");
        CreateFileFragment fragment = CreateFileFragment.this;
        PowerSpinnerView spinner = CreateFileFragment.getBinding(fragment).powerSpinner;
        spinner.getClass();
        // Dismiss the popup unless the last dismiss was within the debounce interval
        long currentTimeMillis = System.currentTimeMillis();
        // Closes the popup only if it is open; the drop icon's activated state is cleared either
        // way.
        if (spinner.isShowing()) {
          spinner.dismiss();
          Unit unit = Unit.INSTANCE;
        }
        ((ControlPanelBinding) fragment.getBinding()).ivDrop.setActivated(false);
        return Unit.INSTANCE;
      }

      public SpinnerOutsideTouchListener() {
        super(2);
      }
    }
    SpinnerOutsideTouchListener spinnerOutsideTouchListener = new SpinnerOutsideTouchListener();
    spinnerView1.setSpinnerOutsideTouchListener(spinnerOutsideTouchListener::invoke);
  }

  @Override
  public final void initArguments(Bundle bundle) {

    ControlPanelBinding binding = (ControlPanelBinding) this.getBinding();

    PowerSpinnerView spinnerView = binding.powerSpinner;
    Intrinsics.checkNotNullExpressionValue(spinnerView, "this");

    // The popup uses an icon-capable adapter, a custom arrow and a three-column grid for its
    // entries.
    spinnerView.setSpinnerAdapter(new IconSpinnerAdapter(spinnerView));
    Context context = requireContext();


    Drawable acDropDrawable = ContextCompat.getDrawable(context, R.drawable.ac_drop);
    spinnerView.setArrowDrawable(acDropDrawable);

    RecyclerView recyclerView = spinnerView.getSpinnerRecyclerView();
    // Throws if the fragment is not attached, before any layout work is done.
    requireActivity();
    GridLayoutManager gridLayoutManager = new GridLayoutManager(requireActivity(), 3);

    recyclerView.setLayoutManager(gridLayoutManager);
    spinnerView.setLifecycleOwner(this);

    // The adapter gets two callbacks: OpenResultListener at construction and GridItemBinder as
    // bindAction; ColorItemAdapter decides which grid event fires which one.
    OpenResultListener openResultItemListener = new OpenResultListener(this);

    adapter = new ColorItemAdapter(openResultItemListener);

    ControlPanelBinding binding1 = (ControlPanelBinding) this.getBinding();

    ColorItemAdapter adapter1 = this.adapter;
    if (adapter1 != null) {
      RecyclerView rcv = binding1.rcv;

      rcv.setAdapter(adapter1);

      adapter1 = this.adapter;
      if (adapter1 != null) {

        adapter1.bindAction = new GridItemBinder(this);
        // Sets the counter text and button alpha from whatever is selected at this point.
        this.updateSelectionText();
        return;
      }
    }

    Intrinsics.throwUninitializedProperty("adapter");
    throw null;
  }


  /**
   * Writes the count, a space and the localized selected word, e.g. 3 items give "3 " followed by
   * that string. The create button's alpha is 0.3 when nothing is selected and 1.0 otherwise; only
   * the alpha changes here, not the enabled state.
   */
  public final void updateSelectionText() {

    StringBuilder _stringBuilder = new StringBuilder();

    ColorItemAdapter itemAdapter = this.adapter;
    if (itemAdapter != null) {
      String builderRes = _stringBuilder.append(itemAdapter.getSelectedItems().size()).append(' ')
          .append(this.getString(R.string.selected)).toString();
      TextView tvFileSelected = ((ControlPanelBinding) this.getBinding()).tvFileSelected;
      tvFileSelected.setText(builderRes);
      itemAdapter = this.adapter;

      if (itemAdapter != null) {
        if (itemAdapter.getSelectedItems().size() == 0) {
          ((ControlPanelBinding) this.getBinding()).btnCreate.setAlpha(0.3F);
        } else {
          ((ControlPanelBinding) this.getBinding()).btnCreate.setAlpha(1.0F);
        }
        return;
      }
    }

    Intrinsics.throwUninitializedProperty("adapter");
    throw null;
  }

  /**
   * Static accessor used by the inner callback classes to reach the typed binding.
   */
  public static final ControlPanelBinding getBinding(CreateFileFragment fragment) {
    return (ControlPanelBinding) fragment.getBinding();
  }

}
