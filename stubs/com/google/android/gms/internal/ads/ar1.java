// Stand-in for an obfuscated internal class of the Google Mobile Ads SDK (AdMob, not served): an ad request's configuration, with the last result's state.
package com.google.android.gms.internal.ads;

public final class ar1 {
    public static volatile int e;
}
