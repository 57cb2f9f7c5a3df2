/*
 * Supplies the hosting activity's ViewModelStore when invoked, so view models obtained through it
 * are held by that activity and shared across its fragments. It throws if called before the
 * fragment attaches.
 */
package app.toolinfo;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreProvider extends Lambda<ViewModelStore>
        implements Function0<ViewModelStore> {
    public final Fragment fragment;
    public ActivityViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    @Override
    public ViewModelStore invoke() {
        ViewModelStore store = fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
        return store;

    }
}
