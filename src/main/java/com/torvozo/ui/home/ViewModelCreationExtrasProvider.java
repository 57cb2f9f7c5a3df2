/*
 * Gives the activity's default creation extras to MainDocActivity's ViewModelLazy. The factory can
 * read them while it builds MainViewModel, and a null value throws instead of being returned.
 */
package com.torvozo.ui.home;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class ViewModelCreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final ComponentActivity activity;

    public ViewModelCreationExtrasProvider(ComponentActivity componentActivity) {
        // Arity zero marks this as a function that takes no arguments, matching Function0.
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras defaultViewModelCreationExtras = this.activity.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
