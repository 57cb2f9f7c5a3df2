// Stand-in for an obfuscated internal class of the Google Mobile Ads SDK (AdMob, not served): the SDK's logger, writing to Android's log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class k80 {
    public static void h(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void i(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
