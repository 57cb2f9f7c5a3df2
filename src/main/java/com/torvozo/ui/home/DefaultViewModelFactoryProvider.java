package com.torvozo.ui.home;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import ij.Function0;

import jj.Intrinsics;
import jj.Lambda;

public final class DefaultViewModelFactoryProvider extends Lambda implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity activity;

    public DefaultViewModelFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final ViewModelProvider.Factory a() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
        Intrinsics.e(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
