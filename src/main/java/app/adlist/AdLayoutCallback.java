/*
 * Swaps a loading shimmer for a filled native ad once the ad arrives. The constructor captures the
 * adapter, the ad container, the shimmer placeholder and the ad row. When the ad loads,
 * onNativeAdLoaded casts the container to NativeAdView and has the adapter populate it. It then
 * hides the shimmer and shows the ad row.
 */
package app.adlist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.nativead.NativeAd;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAdView;

import kotlin.jvm.internal.Intrinsics;

import extensions.ViewUtils;

public final class AdLayoutCallback implements NativeAd.OnNativeAdLoadedListener {

    public final AdsListAdapter owner;
    public final ViewGroup layoutAds;
    public final ShimmerFrameLayout shimmerLayout;
    public final LinearLayout adLayout;

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        AdsListAdapter owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        ViewGroup layoutAds = this.layoutAds;
        Intrinsics.checkNotNullParameter(layoutAds, "$layoutAds");

        // The container arrives typed as a plain ViewGroup, but populateNativeAd needs a
        // NativeAdView. Any other view type throws ClassCastException here.
        NativeAdView requireNativeAdView = (NativeAdView) layoutAds;

        owner.populateNativeAd(requireNativeAdView, nativeAd, true);

        ShimmerFrameLayout shimmer = this.shimmerLayout;
        Intrinsics.checkNotNullExpressionValue(shimmer, "layoutReplace");

        // The placeholder is hidden only after populateNativeAd has filled the view, so the ad row
        // never becomes visible empty.
        ViewUtils.gone(shimmer);
        View adView = this.adLayout;
        Intrinsics.checkNotNullExpressionValue(adView, "layoutAdLn");

        adView.setVisibility(View.VISIBLE);
    }

    public AdLayoutCallback(AdsListAdapter owner, ViewGroup layoutAds, ShimmerFrameLayout shimmerLayout, LinearLayout adLayout) {
        this.owner = owner;
        this.layoutAds = layoutAds;
        this.shimmerLayout = shimmerLayout;
        this.adLayout = adLayout;
    }
}
