// Stand-in for an obfuscated internal class of the Google Mobile Ads SDK (AdMob, not served): a handler tagged with an int kind.
package com.google.android.gms.internal.ads;

public final class hk0 {
    public final int a;

    public hk0(int kind) {
        a = kind;
    }
}
