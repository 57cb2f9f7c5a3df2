// Stand-in for an obfuscated internal class of the Google Mobile Ads SDK (AdMob, not served): a marker interface that ui.theme.UiHelper implements.
package com.google.android.gms.internal.ads;

public interface wu1 {
}
