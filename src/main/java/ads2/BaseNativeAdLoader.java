package ads2;

import android.content.Context;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.d0_2;

import com.google.android.gms.internal.ads.b20;
import com.google.android.gms.internal.ads.k80;
import com.google.android.gms.internal.ads.zr;
import com.pelvivik.alldocument.pdfreader.App;

import java.util.ArrayList;

import adsapi.AdEventListener;
import adsapi.AdLoadClient;
import adsapi.AdLoadFailure;

import adsinternal.AdRequestData;
import adsinternal.LoaderBuilderDelegate;
import adsinternal.LoaderDelegate;
import adsinternal.RequestConverter;
import adsinternal.RequestSpec;

import g8.b_2;

/**
 * Keeps a queue of loaded native ads and tops it up to getLimit() with each request. adLoaded is
 * posted true on success and on failure alike.
 */
public abstract class BaseNativeAdLoader {
    public final AdLoadClient adLoader;
    public final ArrayList<b_2> nativeAds= new ArrayList<>();
    public final d0_2<Boolean> adLoaded=new d0_2<>();
    public int loadAttempts;

    public int toLoad;

    public BaseNativeAdLoader(Context context, String adId) {

        AdLoadClient.Builder builder= new AdLoadClient.Builder(context,adId);
        LoaderBuilderDelegate builderDelegate = builder.delegate;
        // Queue every loaded native ad
        try {
            builderDelegate.addNativeAdListener(new b20(nativeAd -> {
                nativeAds.add(nativeAd);
                adLoaded.j(true);
            }));
        } catch (RemoteException e) {
            k80.h("Failed to add google native ad listener", e);
        }
        builder.setListener(new AdEventListener() {

            @Override
            public final void onLoadFailed(@NonNull AdLoadFailure loadAdError) {
                // Posting true on failure too lets observers stop waiting. They check hasNoAds()
                // to tell whether an ad actually arrived.
                adLoaded.j(true);
            }
        });
        try {
            builderDelegate.setNativeAdOptions(new zr(4, false, -1, false, 1, null, false, 0, 0, false));
        } catch (RemoteException e) {
            k80.h("Failed to specify native ad options", e);
        }
        this.adLoader=builder.build();


    }


    @Nullable
    public b_2 takeAd() {
        if(nativeAds.isEmpty()){
            loadAds();
            return null;
        }

            b_2 nativeAd=nativeAds.get(0);
            // The ad is removed before the refill so that loadAds counts its slot as missing and
            // requests a replacement.
            nativeAds.remove(nativeAd);
            loadAds();
            return nativeAd;


    }

    public void loadAds(){
        LoaderDelegate loaderDelegate = adLoader.loaderDelegate;
        boolean loading;
        try {
            loading = loaderDelegate.isLoading();
        } catch (RemoteException e) {
            k80.h("Failed to check if ad is loading.", e);
            // If the loading state can't be read, the loader is treated as idle and a request is
            // made anyway.
            loading = false;
        }
        // Skips the request while one is in flight, when ads are removed, or when the queue is
        // exactly at the limit.
        if(loading || App.Companion.getApp().getSharedPref().isAdsRemoved() || nativeAds.size()==getLimit())
            return;
        this.loadAttempts=0;
        // Request only as many ads as are missing up to the limit
        toLoad=getLimit()-nativeAds.size();
        RequestSpec requestSpec = new RequestSpec();
        requestSpec.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequestData request= new AdRequestData(requestSpec);
        // For example, with a limit of 5 and 2 ads queued, one call asks for 3 ads.
        int count = toLoad;
        try {
            loaderDelegate.loadAds(RequestConverter.convert(adLoader.context, request), count);
        } catch (RemoteException e) {
            k80.e("Failed to load ads.", e);
        }

    }

    public abstract int getLimit();


    public final boolean hasNoAds() {
        return nativeAds.isEmpty();
    }


}
