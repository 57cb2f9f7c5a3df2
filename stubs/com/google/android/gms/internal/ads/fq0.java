// Stand-in for an obfuscated internal class of the Google Mobile Ads SDK (AdMob, not served): a callback interface that ui.theme.UiHelper implements.
package com.google.android.gms.internal.ads;

public interface fq0 {
    void c(Object o);
}
