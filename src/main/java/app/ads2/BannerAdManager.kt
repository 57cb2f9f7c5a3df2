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
import kotlin.math.max
import kotlin.math.min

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
        // Falls back to the constructor's context when there is no application context.
        val context = context.applicationContext ?: this.context
        val res = context.resources
        val metrics = res?.displayMetrics
        // Stays -1 when resources, metrics or configuration are missing, which selects the fixed
        // size below.
        val dpHeight =
            if (res != null && metrics != null && res.configuration != null)
                Math.round(metrics.heightPixels / metrics.density)
            else -1
        adSize = if (dpHeight == -1) {
            AdSize.k
        } else {
            // Caps the height at 15% of the screen height and at 90 dp, e.g. 640 dp tall gives 96,
            // capped to 90.
            val maxHeight = min(90, Math.round(dpHeight * 0.15f))
            // Scales the standard banner ratios to the width, e.g. 360 dp wide gives 360 / 320 *
            // 50 = 56.
            val idealHeight = when {
                width > 655 -> Math.round(width / 728.0f * 90.0f)
                width > 632 -> 81
                width > 526 -> Math.round(width / 468.0f * 60.0f)
                width > 432 -> 68
                else -> Math.round(width / 320.0f * 50.0f)
            }
            // Never below 50 dp, even when the cap is lower, e.g. 300 dp tall gives a cap of 45
            // but a height of 50.
            val height = max(min(idealHeight, maxHeight), 50)
            AdSize(width, height)
        }
        adSize?.d = true
        adView = AdView(this.context).apply {
            adListener = PlaceholderSwitcher(container, null)
            container.addView(this)
        }
        adView?.adUnitId = "ca-app-pub-0000000000000000/0000000000"
        // Both branches above assign adSize, so it is non-null here.
        adView?.setAdSize(adSize!!)
        adView?.loadAd(AdRequest.Builder().build())
    }
}
