/*
 * Keeps a queue of native ads filled up to a limit that each subclass chooses. The constructor
 * builds one AdLoader: each loaded ad is added to the queue, and adLoaded is set to true. takeAd
 * hands out queued ads and calls loadAds to refill the queue. loadAds requests only the ads that
 * are missing.
 */
package ads2;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.pelvivik.alldocument.pdfreader.App;

import java.util.ArrayList;

public abstract class BaseNativeAdLoader {
    public final AdLoader adLoader;
    public final ArrayList<NativeAd> nativeAds= new ArrayList<>();
    public final MutableLiveData<Boolean> adLoaded=new MutableLiveData<>();
    public int loadAttempts;

    public int toLoad;

    public BaseNativeAdLoader(Context context, String adId) {

        AdLoader.Builder builder= new AdLoader.Builder(context,adId);
        // Queue every loaded native ad
        builder.forNativeAd(nativeAd -> {
                nativeAds.add(nativeAd);
                adLoaded.setValue(true);
            });
        builder.withAdListener(new AdListener() {

            @Override
            public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Failures also post true, so adLoaded marks the end of a load attempt, not a
                // success; hasNoAds tells the two apart.
                adLoaded.setValue(true);
            }
        });
        builder.withNativeAdOptions(new NativeAdOptions.Builder().build());
        this.adLoader=builder.build();


    }


    @Nullable
    public NativeAd takeAd() {
        if(nativeAds.isEmpty()){
            loadAds();
            return null;
        }

            // Takes the oldest ad first and starts a refill at once; on an empty queue the caller
            // gets null while a load begins.
            NativeAd nativeAd=nativeAds.get(0);
            nativeAds.remove(nativeAd);
            loadAds();
            return nativeAd;


    }

    public void loadAds(){
        boolean loading = adLoader.isLoading();
        // Skips the request while one is still running, for VIP users, or when the queue size
        // equals getLimit().
        if(loading || App.Companion.getApp().getSharedPref().isVip() || nativeAds.size()==getLimit())
            return;
        this.loadAttempts=0;
        // Request only as many ads as are missing up to the limit
        toLoad=getLimit()-nativeAds.size();
        AdRequest request= new AdRequest.Builder().build();
        // With a limit of 5 and 2 queued ads, this asks the loader for 3 ads in one request.
        int count = toLoad;
        adLoader.loadAds(request, count);

    }

    public abstract int getLimit();


    public final boolean hasNoAds() {
        return nativeAds.isEmpty();
    }


}
