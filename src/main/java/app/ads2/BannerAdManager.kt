package app.ads2

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import android.widget.FrameLayout
import appsettings.AppPrefs
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import extensions.ViewUtils

/**
 * Shows an adaptive-height banner in the given container, or hides the container for VIP users.
 */
class BannerAdManager(val context: Context, val prefs: AppPrefs) {
    var adView: AdView? = null
    var adSize: AdSize? = null

    fun showBanner(container: FrameLayout) {
        if (prefs.isVip()) {
            ViewUtils.hide(container)
            return
        }
        val windowManager = context.getSystemService("window") as WindowManager
        val display = windowManager.defaultDisplay
        val displayMetrics = DisplayMetrics()
        display.getMetrics(displayMetrics)
        val density = displayMetrics.density
        val containerWidth = container.width.toFloat()
        // Falls back to the screen width while the container has not been laid out yet
        val width =
            ((if (containerWidth == 0f) displayMetrics.widthPixels.toFloat() else containerWidth) / density).toInt()
        // An anchored adaptive banner as wide as the container (or the screen)
        adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this.context, width)
        adView = AdView(this.context).apply {
            adListener = PlaceholderSwitcher(container, null)
            container.addView(this)
        }
        adView?.adUnitId = "ca-app-pub-0000000000000000/0000000000"
        // adSize was assigned above, so it is non-null here.
        adView?.setAdSize(adSize!!)
        adView?.loadAd(AdRequest.Builder().build())
    }
}
