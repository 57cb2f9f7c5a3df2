package com.torvozo.ui.home;

import androidx.activity.ComponentActivity;

import ij.Function0;

import jj.Intrinsics;
import jj.Lambda;

import o2.CreationExtras;

public final class ViewModelCreationExtrasProvider extends Lambda implements Function0<CreationExtras> {
    public final ComponentActivity activity;

    public ViewModelCreationExtrasProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final CreationExtras a() {
        CreationExtras defaultViewModelCreationExtras = this.activity.getDefaultViewModelCreationExtras();
        Intrinsics.e(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
