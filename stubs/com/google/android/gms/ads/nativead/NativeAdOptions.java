// Stand-in for the Google Mobile Ads SDK (AdMob) native ad options.
package com.google.android.gms.ads.nativead;

public final class NativeAdOptions {
    public static final int ADCHOICES_BOTTOM_LEFT = 3;

    NativeAdOptions() {}

    public static final class Builder {
        public Builder setAdChoicesPlacement(int placement) {
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
