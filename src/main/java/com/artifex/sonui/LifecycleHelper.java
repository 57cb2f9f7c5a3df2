/*
 * Reads managed app restrictions from the platform RestrictionsManager and copies each key that is
 * present into the shared ConfigOptions object returned by ConfigOptions.a(). Keys absent from the
 * bundle leave the matching options unchanged. The four "prevent" keys are negated before they are
 * passed on, while requireUnlock and unlockTimeout are passed as read.
 */
package com.artifex.sonui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.RestrictionsManager;
import android.os.BaseBundle;
import android.util.Log;

import com.artifex.solib.ConfigOptions;

public class LifecycleHelper {

    private Context context;
    private RestrictionsManager restrictionsManager;
    private BroadcastReceiver restrictionsReceiver;

    private AppRestrictionsListener listener;
    public interface AppRestrictionsListener {}

    /**
     * Unregisters the receiver only when a context is held; the listener is cleared in either
     * case.
     */
    public void unregister()
    {
        if (context != null)
            context.unregisterReceiver(restrictionsReceiver);
        listener = null;
    }

    public void applyRestrictions() {
        // With no manager or no restrictions bundle, this logs and returns without touching any
        // option.
        if (restrictionsManager == null) {
            Log.e("AppRestrictions", "applyRestrictions: mRestrictionsMgr == null");
            return;
        }

        BaseBundle appRestrictions = restrictionsManager.getApplicationRestrictions();
        if (appRestrictions == null) {
            Log.e("AppRestrictions", "applyRestrictions: appRestrictions == null");
            return;
        }

        ConfigOptions consOpts = ConfigOptions.a();

        // The key names what is forbidden, so the value is negated. A true
        // "preventCopyPasteToOtherApps" therefore passes false to h, d and e.
        if (appRestrictions.containsKey("preventCopyPasteToOtherApps")) {
            boolean val = appRestrictions.getBoolean("preventCopyPasteToOtherApps");
            val = !val;
            consOpts.h(val);
            consOpts.d(val);
            consOpts.e(val);
        }

        // Negated the same way: a true value here passes false to g, i and j.
        if (appRestrictions.containsKey("preventPasteFromOtherApps")) {
            boolean val = appRestrictions.getBoolean("preventPasteFromOtherApps");
            val = !val;
            consOpts.g(val);
            consOpts.i(val);
            consOpts.j(val);
        }

        if (appRestrictions.containsKey("preventPrinting")) {
            boolean val = appRestrictions.getBoolean("preventPrinting");
            val = !val;
            consOpts.k(val);
        }

        if (appRestrictions.containsKey("preventSecurePrinting")) {
            boolean val = appRestrictions.getBoolean("preventSecurePrinting");
            val = !val;
            consOpts.l(val);
        }

        // Passed without negation, unlike the prevent keys.
        if (appRestrictions.containsKey("requireUnlock")) {
            boolean val = appRestrictions.getBoolean("requireUnlock");
            consOpts.s(val);
        }

        if (appRestrictions.containsKey("unlockTimeout")) {
            // If the stored value is not an int, getInt returns its default of 0 even though the
            // key exists.
            int val = appRestrictions.getInt("unlockTimeout");
            consOpts.a(val);
        }
    }
}
