/*
 * Inflates one of four native ad layouts picked by an Int layout type and fills a Google Mobile
 * Ads NativeAd into the resulting NativeAdView. NativeAdInflater.inflate picks the template and
 * hides any shimmer placeholder. bindNativeAdView then registers each asset view by ID, copies the
 * ad's assets in, sets visibility from which assets are present and which layout type is in use,
 * and hands the ad to the view last. Callers should pass bindNativeAdView the same layout type
 * they used to inflate, so the visibility rules match the template.
 */
package ads2

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import appsettings.AppPrefs
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.torvozo.pdfreader.pdfviewer.R
import extensions.ViewUtils
import com.google.android.gms.ads.nativead.NativeAd

class NativeAdBinder(appPrefs: AppPrefs) {
    object NativeAdInflater {
        // Layout types: 0 = small, 1 = normal, 2 = media, anything else = big template
        @JvmStatic
        fun inflate(activity: Activity, answerAdLayout: Int): NativeAdView {
            val someView = when (answerAdLayout) {
                0 -> activity.layoutInflater.inflate(R.layout.native_ads_template_small, null)
                1 -> activity.layoutInflater.inflate(R.layout.native_ads_template_normal, null)
                2 -> activity.layoutInflater.inflate(R.layout.native_ads_template_media, null)
                else -> activity.layoutInflater.inflate(R.layout.native_ads_big_template, null)
            }
            // findViewById returns null when the chosen template has no shimmer view, so the null
            // check lets every template share this path.
            val layoutShimmer = someView.findViewById<View>(R.id.layoutShimmer)
            if (layoutShimmer != null) {
                ViewUtils.makeGone(layoutShimmer)
            }

            // The cast throws if the template's root element is not a NativeAdView.
            return someView as NativeAdView
        }
    }

    companion object {
        // shimmerStatus uses the same layout types as NativeAdInflater.inflate
        @JvmStatic
        fun bindNativeAdView(adsModel: NativeAd?, adsV: NativeAdView, shimmerStatus: Int) {
            // The nullable cast accepts templates without a media view, and the safe calls below
            // then skip it.
            adsV.mediaView = adsV.findViewById(R.id.ad_media) as MediaView?
            adsV.headlineView = adsV.findViewById(R.id.ad_headline)
            adsV.bodyView = adsV.findViewById(R.id.ad_body)
            adsV.callToActionView = adsV.findViewById(R.id.ad_call_to_action)
            adsV.iconView = adsV.findViewById(R.id.ad_app_icon)
            adsV.priceView = adsV.findViewById(R.id.ad_price)
            adsV.starRatingView = adsV.findViewById(R.id.ad_stars)
            adsV.storeView = adsV.findViewById(R.id.ad_store)
            adsV.advertiserView = adsV.findViewById(R.id.ad_advertiser)
            (adsV.headlineView as TextView).text = adsModel!!.headline
            val mediaContent = adsModel.mediaContent
            if (mediaContent != null) {
                adsV.mediaView?.setMediaContent(mediaContent)
            }
            if (adsModel.price == null) {
                adsV.priceView?.visibility = View.GONE
            } else if (shimmerStatus != 0 && shimmerStatus != 2) {
                // A missing price view makes the TextView cast throw, and the empty catch swallows
                // it, so a template may omit this asset. The later try blocks do the same for
                // their views.
                try {
                    adsV.priceView?.visibility = View.VISIBLE
                    (adsV.priceView as TextView).text = adsModel.price
                } catch (ignored: Exception) {
                }
            }
            if (adsModel.store == null) {
                adsV.storeView?.visibility = View.GONE
            } else {
                try {
                    if (shimmerStatus != 0 && shimmerStatus != 2) {
                        adsV.storeView?.visibility = View.VISIBLE
                    }
                    (adsV.storeView as TextView).text = adsModel.store
                } catch (ignored: Exception) {
                }
            }
            if (adsModel.starRating == null) {
                adsV.starRatingView?.visibility = View.INVISIBLE
            } else {
                try {
                    (adsV.starRatingView as RatingBar).rating = adsModel.starRating!!.toFloat()
                    adsV.starRatingView?.visibility = View.VISIBLE
                } catch (ignored: Exception) {
                }
            }
            try {
                if (adsModel.body == null) {
                    adsV.bodyView?.visibility = View.INVISIBLE
                } else {
                    adsV.bodyView?.visibility = View.VISIBLE
                    (adsV.bodyView as TextView).text = adsModel.body
                }
                if (adsModel.icon == null) {
                    adsV.iconView?.visibility = View.GONE
                } else {
                    (adsV.iconView as ImageView).setImageDrawable(adsModel.icon?.drawable)
                    adsV.iconView?.visibility = View.VISIBLE
                }
            } catch (ignored: Exception) {
            }

            // This runs after the asset checks, so the body is always shown and price, store and
            // rating are always hidden, whatever the branches above set.
            adsV.bodyView?.visibility = View.VISIBLE
            adsV.priceView?.let { ViewUtils.makeGone(it) }
            adsV.storeView?.let { ViewUtils.makeGone(it) }
            adsV.starRatingView?.let { ViewUtils.makeGone(it) }
            try {
                if (adsModel.callToAction == null) {
                    adsV.callToActionView?.visibility = View.INVISIBLE
                } else {
                    adsV.callToActionView?.visibility = View.VISIBLE
                    (adsV.callToActionView as TextView).text = adsModel.callToAction
                }
            } catch (ignored: Exception) {
            }
            try {
                if (adsModel.advertiser == null) {
                    adsV.advertiserView?.visibility = View.INVISIBLE
                } else {
                    // Only the big template (any type other than 0, 1 or 2) makes the advertiser
                    // visible. For type 1 the text is still set, but visibility stays as the
                    // layout declares.
                    if (shimmerStatus != 1 && shimmerStatus != 0 && shimmerStatus != 2) {
                        adsV.advertiserView?.visibility = View.VISIBLE
                    }
                    (adsV.advertiserView as TextView).text = adsModel.advertiser
                }
            } catch (ignored: Exception) {
            }
            // Called after every asset view is registered and filled, so the SDK sees the finished
            // view for the ad's impression and click handling.
            adsV.setNativeAd(adsModel)
        }
    }
}
