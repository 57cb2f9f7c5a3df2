package com.torvozo.ui.home;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import ij.Function0;

import jj.Intrinsics;
import jj.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0<ViewModelStore> {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final ViewModelStore a() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        Intrinsics.e(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
