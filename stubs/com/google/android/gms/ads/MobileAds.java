// Stand-in for the Google Mobile Ads SDK (AdMob) entry point: initialises nothing, no network.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private static boolean initialized;

    public static synchronized void initialize(Context context) {
        initialized = true;
    }
}
