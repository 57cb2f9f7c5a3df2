/*
 * Supplies the host activity's ViewModelStore, so the fragment shares the activity's view model
 * instances instead of keeping its own. requireActivity throws if the fragment is not attached.
 */
package app.ui.split;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SplitFragmentViewModelStoreProvider extends Lambda implements Function0 {
   public final Fragment fragment;

   public SplitFragmentViewModelStoreProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
      Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
      return viewModelStore;
   }
}
