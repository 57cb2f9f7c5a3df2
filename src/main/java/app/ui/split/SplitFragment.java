/*
 * Preview screen listing split results from a SplitViewModel shared with the host activity,
 * because the three providers pass on the activity's store, extras and factory. createBinding
 * inflates the layout and checks for the recycler view and the toolbar. setupListeners ties the
 * toolbar back action to popping this fragment, and initArguments sets the toolbar title and fills
 * a PreviewItemAdapter from the view model's splits. Tapping a preview saves its bitmap to a file
 * and opens SnapResultActivity on that path.
 */
package app.ui.split;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.browser.PreviewItemAdapter;

import binding.FragmentPreviewSplitBinding;
import app.binding.ToolbarBinding;

import com.torvozo.pdfreader.pdfviewer.R;
import com.torvozo.ui.snap.SnapResultActivity;
import com.torvozo.ui.wellenia.page.tool.split.viewmodel.SplitViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.utils.BitmapUtils;

import java.io.File;

import model.Image;

import navigation.FragmentNavigator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import ui.dialog.ToolbarBinder;

public final class SplitFragment extends HiltFragmentBase {
   /**
    * Helper that holds the toolbar binding, shows its title text and attaches the back handler.
    */
   public final ToolbarBinder toolbarHelper = new ToolbarBinder();
   /**
    * Resolved on first getValue from the activity's ViewModelStore, so this fragment and its
    * activity get the same SplitViewModel instance.
    */
   public final kotlin.Lazy viewModel;
   public PreviewItemAdapter dirAdapter;

   public SplitFragment() {
      this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SplitViewModel.class), new SplitFragmentViewModelStoreProvider(this), new SplitFragmentCreationExtrasProvider(this), new SplitFragmentViewModelFactoryProvider(this));
   }

   @Override
   public final Object createBinding() {
      View view = this.getLayoutInflater().inflate(R.layout.fragment_preview_split, null, false);
      // missingId records which lookup is under way, so the exception names the first absent view:
      // rcv is checked first, then toolbar.
      int missingId = R.id.rcv;
      RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rcv);
      if (recyclerView != null) {
         missingId = R.id.toolbar;
         View toolbarView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.toolbar);
         if (toolbarView != null) {
            ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
            return new FragmentPreviewSplitBinding((ConstraintLayout) view, recyclerView, toolbarBinding);
         }
      }
      // The resource name of the missing ID goes into the NullPointerException message.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void setupViews() {
   }

   @Override
   public final void setupListeners() {
      // Requires an attached activity and a live view; the null view lifecycle owner is rejected
      // with the message below.
      FragmentActivity var1 = this.requireActivity();
      LifecycleOwner var2 = this.getViewLifecycleOwner();
      if (var2 == null) {
         throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
      }
      final class BackAction extends Lambda implements Function0 {
         @Override
         public final Object invoke() {
            FragmentNavigator.popBack(SplitFragment.this);
            return Unit.INSTANCE;
         }

         public BackAction() {
            super(0);
         }
      }
      // The back action pops this fragment through FragmentNavigator; the helper receives the
      // activity and the view lifecycle owner with it.
      this.toolbarHelper.attachBackHandler(var1, var2, new BackAction());
   }

   @Override
   public final void initArguments(Bundle bundle) {
      // Needs the binding to exist already, because the toolbar is read from it.
      ToolbarBinding toolbarBinding = ((FragmentPreviewSplitBinding)this.getBinding()).toolbar;
      Intrinsics.checkNotNullExpressionValue(toolbarBinding, "binding.toolbar");
      FragmentActivity activity = this.requireActivity();
      ToolbarBinder binder = this.toolbarHelper;
      binder.setupBinding(toolbarBinding, activity);
      String title = this.getString(R.string.preview);
      Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.preview)");
      // The title shown is the preview string resource.
      ToolbarBinder.showText(binder, title);
      final class ImageClickAction extends Lambda implements Function1 {
         @Override
         public final Object invoke(Object o) {
            Image image = (Image) o;
            Intrinsics.checkNotNullParameter(image, "it");
            Bitmap bitmap = image.bitmap;
            // An image without a bitmap does nothing when tapped.
            if (bitmap != null) {
               // The bitmap is written to a file first; if that file does not exist afterwards,
               // the tap stops here.
               File file = BitmapUtils.saveBitmap(bitmap, null, 6);
               // A bitmap that could not be written opens nothing.
               if (!file.exists()) return Unit.INSTANCE;
               int marker = SnapResultActivity.RESULT_CODE;
               Fragment fragment = SplitFragment.this;
               FragmentActivity host = fragment.requireActivity();
               String path = file.getPath();
               Intrinsics.checkNotNullExpressionValue(path, "file.path");
               // The result screen gets the saved file's path and the file_screen color resource.
               fragment.startActivity(SnapResultActivity.Companion.newIntent(host, path, R.color.file_screen));
            }
            return Unit.INSTANCE;
         }

         public ImageClickAction() {
            super(1);
         }
      }
      (this.dirAdapter = new PreviewItemAdapter(new ImageClickAction())).setItems(((SplitViewModel)this.viewModel.getValue()).splits);
      FragmentPreviewSplitBinding binding = (FragmentPreviewSplitBinding)this.getBinding();
      PreviewItemAdapter adapter = this.dirAdapter;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("dirAdapter");
         throw null;
      }
      // The recycler view shows the splits through the adapter kept in dirAdapter.
      binding.recyclerView.setAdapter(adapter);
   }
}
