/*
 * Supplies the host activity's default view-model creation extras, so a view model resolved with
 * this provider is built with the same extras the activity would use.
 */
package app.newfile;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class CreationExtrasProvider extends Lambda implements Function0 {
  public final Fragment fragment;

  public CreationExtrasProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    // requireActivity throws if the fragment is detached when the lazy view model is first read.
    CreationExtras defaultViewModelCreationExtras = fragment.requireActivity().getDefaultViewModelCreationExtras();
    Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
    return defaultViewModelCreationExtras;
  }
}
