// Stand-in for an obfuscated internal class of the Google Mobile Ads SDK (AdMob, not served): a provider interface that ui.theme.UiHelper implements.
package com.google.android.gms.internal.ads;

public interface jm2 {
    Object g_5();
}
