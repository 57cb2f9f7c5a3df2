package app.newfile;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import functions.Function0;

import runtime.Intrinsics;
import runtime.LambdaBase;

/**
 * Supplies the host activity's ViewModelStore, so the view model lives as long as the activity.
 * Throws when the fragment is detached.
 */
public final class ViewModelStoreProvider extends LambdaBase implements Function0 {
  public final Fragment fragment;

  public ViewModelStoreProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
    Intrinsics.checkExpressionNotNull(viewModelStore, "requireActivity().viewModelStore");
    return viewModelStore;
  }
}
