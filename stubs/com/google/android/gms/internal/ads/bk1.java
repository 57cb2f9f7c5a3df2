// Stand-in for an obfuscated internal class of the Google Mobile Ads SDK (AdMob, not served): an action run on a delegating listener.
package com.google.android.gms.internal.ads;

public interface bk1 {
    void c(Object listener);
}
