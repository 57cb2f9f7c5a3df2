/*
 * Supplies ViewModel creation extras taken from the host activity rather than the fragment, for
 * SplitFragment's view model lazy. requireActivity throws if the fragment is not attached when the
 * view model is first read.
 */
package app.ui.split;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SplitFragmentCreationExtrasProvider extends Lambda implements Function0 {
   public final Fragment fragment;

   public SplitFragmentCreationExtrasProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      CreationExtras creationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
      Intrinsics.checkNotNullExpressionValue(creationExtras, "requireActivity().defaultViewModelCreationExtras");
      return creationExtras;
   }
}
