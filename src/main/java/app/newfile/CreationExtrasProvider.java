package app.newfile;

import androidx.fragment.app.Fragment;

import functions.Function0;

import runtime.Intrinsics;
import runtime.LambdaBase;

import viewmodel.ViewModelExtras;

/**
 * Supplies the activity's default creation extras, matching the activity-scoped store.
 * requireActivity throws when the fragment is not attached.
 */
public final class CreationExtrasProvider extends LambdaBase implements Function0 {
  public final Fragment fragment;

  public CreationExtrasProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    ViewModelExtras defaultViewModelCreationExtras = fragment.requireActivity().getDefaultViewModelCreationExtras();
    Intrinsics.checkExpressionNotNull(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
    return defaultViewModelCreationExtras;
  }
}
