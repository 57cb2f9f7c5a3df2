/*
 * Zero-argument function that returns the host activity's default ViewModel creation extras.
 * RecentFragment passes it to createViewModelLazy so that its view model is built in the
 * activity's scope. invoke calls requireActivity, so it throws if it first runs while the fragment
 * is detached.
 */
package app.recent;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

public final class ActivityCreationExtrasProvider extends Lambda implements Function0 {
    public final Fragment fragment;


    public ActivityCreationExtrasProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras creationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(creationExtras, "requireActivity().defaultViewModelCreationExtras");
        return creationExtras;
    }

}
