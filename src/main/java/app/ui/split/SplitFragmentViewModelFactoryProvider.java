/*
 * Supplies the host activity's default ViewModel factory for SplitFragment's view model lazy, so
 * the fragment builds view models the way the activity does. requireActivity throws if the
 * fragment is detached at first read.
 */
package app.ui.split;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SplitFragmentViewModelFactoryProvider extends Lambda implements Function0 {
   public final Fragment fragment;

   public SplitFragmentViewModelFactoryProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
      Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
      return factory;
   }
}
