// Stand-in for an obfuscated internal class of the Google Mobile Ads SDK (AdMob, not served): a component tagged with an int kind.
package com.google.android.gms.internal.ads;

public final class fj0 {
    public final int a;

    public fj0(int kind) {
        a = kind;
    }
}
