/*
 * Zero-argument function that returns the host activity's default ViewModelProvider.Factory.
 * RecentFragment uses it with the store and extras providers when it builds its activity-scoped
 * view model lazily. Because it calls requireActivity, it must not run before the fragment is
 * attached.
 */
package app.recent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ActivityFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;


    public ActivityFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory providerFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(providerFactory, "requireActivity().defaultViewModelProviderFactory");
        return providerFactory;
    }

}
