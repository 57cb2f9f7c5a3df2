/*
 * Zero-argument function that returns the hosting activity's view-model creation extras each time
 * it is invoked. ToolListFragment passes it to createViewModelLazy, so its view model is built
 * with activity-level extras. requireActivity throws if the fragment is not attached when this
 * runs.
 */
package app.toolinfo;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelExtrasProvider extends Lambda<CreationExtras>
        implements Function0<CreationExtras> {
    public final Fragment fragment;
    public ActivityViewModelExtrasProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public CreationExtras invoke() {
        Fragment fragment = this.fragment;
        CreationExtras creationExtras = fragment.requireActivity().getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(creationExtras, "requireActivity().defaultViewModelCreationExtras");
        return creationExtras;

    }
}
