// Stand-in for an obfuscated internal class of the Google Mobile Ads SDK (AdMob, not served): the object that ui.theme.UiHelper's provider hands out.
package com.google.android.gms.internal.ads;

public final class ab2 {
}
