/*
 * Function0 that supplies the ViewModelStore of the owner held in a Lazy, for use when looking up
 * ViewModels.
 */
package extensions;

import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreLambda extends Lambda implements Function0 {
    public final Lazy $ownerLazy;

    public ViewModelStoreLambda(Lazy ownerLazy) {
        super(0);
        $ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        // The Lazy is read and the owner resolved at invoke time. The check that follows fails
        // fast if the owner returns a null store.
        ViewModelStore viewModelStore = ((androidx.lifecycle.ViewModelStoreOwner) $ownerLazy.getValue()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
        return viewModelStore;
    }
}
