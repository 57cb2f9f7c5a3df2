/*
 * Supplies the host activity's ViewModelStore, so the view model lives in the activity's store and
 * outlives this fragment's views.
 */
package app.newfile;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
  public final Fragment fragment;

  public ViewModelStoreProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    // requireActivity throws if the fragment is detached when the store is requested.
    ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
    Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
    return viewModelStore;
  }
}
