package extensions;

import androidx.fragment.app.v0_2;
import androidx.lifecycle.ViewModelStore;

import core.Lazy;
import functions.Function0;
import runtime.Intrinsics;
import runtime.LambdaBase;

public final class ViewModelStoreLambda extends LambdaBase implements Function0 {
    public final Lazy $ownerLazy;

    public ViewModelStoreLambda(Lazy ownerLazy) {
        super(0);
        $ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        // The store is read from the owner on every invoke, so it follows whichever owner the lazy
        // yields.
        ViewModelStore viewModelStore = (v0_2.h($ownerLazy)).getViewModelStore();
        // Fails fast with the expression name if the owner reports a null store.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
        return viewModelStore;
    }
}
