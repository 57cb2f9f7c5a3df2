// Stand-in for an obfuscated internal class of the Google Mobile Ads SDK (AdMob, not served): the result of a blocking ad request.
package com.google.android.gms.internal.ads;

public final class gs1 {
    public final Object a;
    public final int b;
    public final int c;

    public gs1(Object payload, int status, int code) {
        a = payload;
        b = status;
        c = code;
    }
}
