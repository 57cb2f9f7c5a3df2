/*
 * Handles completion of the fetchAndActivate call made by RemoteConfigInit.init. On success it
 * copies fetched values into static fields of TimeoutConfig, RemoteConfigInit and CursorUtils, and
 * saves the monetization flag to shared preferences. On failure those fields keep their earlier
 * values. Either way it then runs configCalled, so the caller continues even without fresh config.
 */
package app.remoteconfig;

import app.config.TimeoutConfig;

import com.pelvivik.alldocument.pdfreader.App;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import utils.CursorUtils;

public final class RemoteConfigUpdateListener implements OnCompleteListener<Boolean> {
    public final Function0<Unit> configCalled;
    public final FirebaseRemoteConfig remoteConfig;

    public RemoteConfigUpdateListener(FirebaseRemoteConfig remoteConfig, Function0<Unit> configCalled) {
        this.remoteConfig = remoteConfig;
        this.configCalled = configCalled;
    }

    @Override
    public final void onComplete(Task<Boolean> task) {
        FirebaseRemoteConfig remoteConfig = this.remoteConfig;
        Function0<Unit> configCalled = this.configCalled;
        if (task.isSuccessful()) {
            TimeoutConfig.defaultTimeoutMillis = remoteConfig.getLong("ads_range");
            TimeoutConfig.longTimeoutMillis = remoteConfig.getLong("inter_ads_gap");
            TimeoutConfig.retryEnabled = remoteConfig.getBoolean("interstitial_ads_splash");
            remoteConfig.getLong("interstitial_percent");
            TimeoutConfig.cacheExpiryMillis = remoteConfig.getLong("app_open_ads_open_first_time");
            TimeoutConfig.midTimeoutMillis = remoteConfig.getLong("inter_and_open_app_gap");
            TimeoutConfig.prefetchEnabled = remoteConfig.getBoolean("event_discount_50");
            // Reads the active value first, then the default one, else an empty string
            String cloudKey = remoteConfig.getString("remote_key_cloud");
            RemoteConfigInit.cloudKey = cloudKey;
            // The cast narrows each long to int, so a configured number outside the int range
            // wraps instead of failing.
            CursorUtils.notificationSetupHour = (int) remoteConfig.getLong("notification_setup_h");
            CursorUtils.notificationSetupMinute = (int) remoteConfig.getLong("notification_setup_m");
            CursorUtils.notificationContent = (int) remoteConfig.getLong("notification_content");
            CursorUtils.notificationTime = (int) remoteConfig.getLong("notification_time");
            boolean monetization = remoteConfig.getBoolean("is_monetization");
            // apply() updates the in-memory preferences at once and writes them to disk in the
            // background.
            App.Companion.getApp().getSharedPref().prefs.edit().putBoolean("monetization_key", monetization).apply();
        }
        // This call sits outside the success check, so a failed fetch never leaves the caller
        // waiting.
        configCalled.invoke();
    }
}
