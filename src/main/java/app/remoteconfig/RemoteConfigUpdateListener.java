package app.remoteconfig;

import app.config.TimeoutConfig;

import com.pelvivik.alldocument.pdfreader.App;

import l9.c_2;
import l9.g_2;

import qc.d_2;

import rc.h;

import util.CursorUtils;

/**
 * Completion listener for the remote config fetch that copies the fetched values into static
 * settings.
 */
public final class RemoteConfigUpdateListener implements c_2 {
    public final ij.a_2 configCalled;
    public final d_2 remoteConfig;

    public RemoteConfigUpdateListener(d_2 remoteConfig, ij.a_2 configCalled) {
        this.remoteConfig = remoteConfig;
        this.configCalled = configCalled;
    }

    @Override
    public final void b(g_2 task) {
        d_2 remoteConfig = this.remoteConfig;
        ij.a_2 configCalled = this.configCalled;
        // Values are copied only when the task succeeded. On failure the static fields keep their
        // previous values.
        if (task.n()) {
            TimeoutConfig.defaultTimeoutMillis = remoteConfig.b("ads_range");
            TimeoutConfig.longTimeoutMillis = remoteConfig.b("inter_ads_gap");
            TimeoutConfig.retryEnabled = remoteConfig.a("interstitial_ads_splash");
            remoteConfig.b("interstitial_percent");
            TimeoutConfig.cacheExpiryMillis = remoteConfig.b("app_open_ads_open_first_time");
            TimeoutConfig.midTimeoutMillis = remoteConfig.b("inter_and_open_app_gap");
            TimeoutConfig.prefetchEnabled = remoteConfig.a("event_discount_50");
            // Reads the active value first, then the default one, else an empty string
            h handler = remoteConfig.h_2;
            rc.c_2 activeCache = handler.c;
            String cloudKey = h.d(activeCache, "remote_key_cloud");
            if (cloudKey != null) {
                handler.b(h.c(activeCache), "remote_key_cloud");
            } else {
                cloudKey = h.d(handler.d, "remote_key_cloud");
                if (cloudKey == null) {
                    h.e("remote_key_cloud", "String");
                    cloudKey = "";
                }
            }
            RemoteConfigInit.cloudKey = cloudKey;
            // These long values are cast to int, so anything outside int range is truncated.
            CursorUtils.notificationSetupHour = (int) remoteConfig.b("notification_setup_h");
            CursorUtils.notificationSetupMinute = (int) remoteConfig.b("notification_setup_m");
            CursorUtils.notificationContent = (int) remoteConfig.b("notification_content");
            CursorUtils.notificationTime = (int) remoteConfig.b("notification_time");
            boolean monetization = remoteConfig.a("is_monetization");
            App.Companion.getApp().getSharedPref().preferences.edit().putBoolean("monetization_key", monetization).apply();
        }
        // This runs whether or not the task succeeded, so the caller is always notified.
        configCalled.a();
    }
}
