/*
 * Decides when to show a cached full-screen app-open ad and fetches a new one otherwise. The
 * constructor subscribes to the application's activity callbacks and to the process lifecycle. The
 * activity callbacks keep currentActivity pointing at the latest started or resumed activity. The
 * process ON_START event runs onStart, which checks ad age and several timestamps kept in shared
 * preferences. If every check passes, it shows the stored ad on that activity; otherwise it calls
 * loadAd. loadAd's callback fills appOpenAd and loadTime, and isAdAvailable reads both.
 */
package com.torvozo.common.ads.appopen;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.config.TimeoutConfig;

import appsettings.AppPrefs;

import com.pelvivik.alldocument.pdfreader.App;
import com.pelvivik.alldocument.pdfreader.mainfeature.SplashJoinActivity;

import java.util.Date;

import callbacks.AppOpenCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    public final App app;
    public final AppPrefs appPrefs;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public AppOpenAd appOpenAd;
    public Activity currentActivity;
    public boolean isShowingAd;
    public long loadTime;

    /**
     * App.AppAccess.getApp() must already return the application here, because both registrations
     * and the preferences reference depend on it.
     */
    public AppOpenManager() {
        App.Companion appInstance = App.Companion;

        this.app = App.AppAccess.getApp();

        this.appPrefs = App.AppAccess.getApp().getSharedPref();

        this.app.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public final void loadAd() {
        // A fresh ad already held is kept rather than replaced by a new request.
        if (this.isAdAvailable()) {
            return;
        } else {
            AppOpenAd.AppOpenAdLoadCallback callback = new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public final void onAdLoaded(AppOpenAd ad) {
                    AppOpenManager manager = AppOpenManager.this;
                    manager.appOpenAd = ad;
                    // This timestamp is what isAdAvailable later measures the ad's age against.
                    manager.loadTime = (new Date()).getTime();
                }
            };
            this.loadCallback = callback;
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest request = builder.build();
            Context context = this.app;
            String adUnitId = "ca-app-pub-0000000000000000/0000000000";
            AppOpenAd.AppOpenAdLoadCallback pendingCallback = this.loadCallback;
            AppOpenAd.load(context, adUnitId, request, pendingCallback);
        }
    }

    // A loaded ad is only used within four hours of loading.
    public final boolean isAdAvailable() {
        boolean available;
        if (this.appOpenAd != null) {
            long now = (new Date()).getTime();
            // 4 × 3,600,000 = 14,400,000 ms, so an ad loaded at time t counts as available until
            // just before t + 14,400,000.
            if (now - this.loadTime < 4L * (long) 3600000) {
                available = true;
                return available;
            }
        }
        available = false;
        return available;
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Any destroyed activity clears the reference, not only the one currently stored.
        this.currentActivity = null;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        this.currentActivity = activity;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        Activity currentActivity = this.currentActivity;
        // On the splash activity the method returns at once, so it neither shows nor loads an ad.
        boolean isTargetActivity = currentActivity instanceof SplashJoinActivity;
        if (isTargetActivity) return;

        // If any of these three conditions fails, control skips to loadAd at the end.
        if (!this.isShowingAd && this.isAdAvailable() && !app.adsReady) {
            App.Companion appInstance = App.Companion;
            AppPrefs sharedPref = App.AppAccess.getApp().getSharedPref();

            long cacheExpiryMillis = TimeoutConfig.cacheExpiryMillis;
            long l = System.currentTimeMillis();
            SharedPreferences prefs = sharedPref.prefs;
            // A missing key reads as 0, which makes timeSinceFirstOpen equal to the current time
            // and normally passes the check below. For example, a first open 1,000 ms ago against
            // a 5,000 ms expiry fails.
            long openAppFirstTime = prefs.getLong("open_app_first_time", 0L);

            long timeSinceFirstOpen = l - openAppFirstTime;
            boolean isWithinFirstExpiry = timeSinceFirstOpen >= cacheExpiryMillis;
            boolean canDisplayAd = false;
            if (isWithinFirstExpiry && !App.AppAccess.getApp().adsReady) {
                AppPrefs mainSharedPref = App.AppAccess.getApp().getSharedPref();
                if (!mainSharedPref.isVip()) {
                    long now = System.currentTimeMillis();
                    long lastAppOpenAdDisplayTime = App.AppAccess.getApp().getSharedPref().prefs.getLong("app_open_ad_display", 0L);
                    long midTimeoutMillis = TimeoutConfig.midTimeoutMillis;

                    long canDisplayTime = now - lastAppOpenAdDisplayTime;
                    // With no recorded display, the stored value defaults to 0, so the gap is the
                    // whole current time and this check passes.
                    boolean hasBeenDisplayed = canDisplayTime > midTimeoutMillis;

                    // The last interstitial display must be more than defaultTimeoutMillis ago;
                    // with none recorded, the default of 0 lets it pass.
                    boolean isRecentInterstitialDisplayed = System.currentTimeMillis() - App.AppAccess.getApp().getSharedPref().prefs.getLong("interstitial_display", 0L) > TimeoutConfig.defaultTimeoutMillis;

                    canDisplayAd = hasBeenDisplayed && isRecentInterstitialDisplayed;
                }
            }

            if (canDisplayAd) {
                // The full-screen callback is attached before show, so the events of this showing
                // reach AppOpenCallback, which is built with this manager.
                AppOpenCallback showCallback = new AppOpenCallback(this);
                Activity currentActivity1 = this.currentActivity;
                if (currentActivity1 != null) {
                    AppOpenAd ad = this.appOpenAd;
                    if (ad != null) {
                        ad.setFullScreenContentCallback(showCallback);
                    }

                    AppOpenAd adToShow = this.appOpenAd;
                    if (adToShow != null) {
                        adToShow.show(currentActivity1);
                    }

                }
                // Once the ad is judged displayable, the method returns here even when no activity
                // is stored, so no new load is started on this pass.
                return;
            }
        }

        // This is reached when any check fails; loadAd returns immediately if the held ad is still
        // under four hours old.
        this.loadAd();
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }
}
