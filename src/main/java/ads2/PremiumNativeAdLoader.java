/*
 * Native ad loader that keeps one ad and returns that same ad on every takeAd without removing it.
 * Its limit comes from the mutable available field, which starts at 1 and is set to 0 the first
 * time an ad is handed out. loadAds skips the request for VIP users before passing control to the
 * base class.
 */
package ads2;

import android.content.Context;

import com.pelvivik.alldocument.pdfreader.App;

import java.util.ArrayList;

import com.google.android.gms.ads.nativead.NativeAd;

public final class PremiumNativeAdLoader extends BaseNativeAdLoader {
    public int available=1;

    public PremiumNativeAdLoader(Context context) {
        super(context, "YOUR_PREMIUM_NATIVE_AD_UNIT_ID");
    }

    @Override
    public final NativeAd takeAd() {
        ArrayList<NativeAd> nativeAds = this.nativeAds;
        if(nativeAds.isEmpty()) {
            loadAds();
            return null;

        }else{
            // Hand out the cached ad without removing it and stop further loading
            available =0;
            return nativeAds.get(0);

        }
    }

    @Override
    public final void loadAds() {
        if(!App.Companion.getApp().getSharedPref().isVip()){
            super.loadAds();
        }
    }

    @Override
    public final int getLimit() {
        return available;
    }


}
