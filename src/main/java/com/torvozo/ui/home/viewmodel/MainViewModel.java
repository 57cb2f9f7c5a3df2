/*
 * Holds three observable Boolean flags (premium, first launch and night mode), each starting as
 * false. This class never changes them, so observers see false until another caller sets a value.
 */
package com.torvozo.ui.home.viewmodel;

import androidx.lifecycle.MutableLiveData;

import appsettings.AppPrefs;

import app.base.BaseViewModel;

public final class MainViewModel extends BaseViewModel {
    public final MutableLiveData<Boolean> isPremium;
    public final MutableLiveData<Boolean> isFirstLaunch;
    public final MutableLiveData<Boolean> isNightMode;

    public MainViewModel(AppPrefs sharedPref) {
        this.isPremium = new MutableLiveData<>(Boolean.FALSE);
        this.isFirstLaunch = new MutableLiveData<>(Boolean.FALSE);
        this.isNightMode = new MutableLiveData<>(Boolean.FALSE);
    }

}
