package analytics

import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.pelvivik.alldocument.pdfreader.App

/**
 * The one parameter bundle that the screens fill for their analytics events. It is shared, so a
 * caller clears it before putting its own keys.
 */
object AnalyticsParams {
    @JvmField
    val bundle = Bundle()
}

/** The shared event bundle (see [AnalyticsParams]). */
val eventBundle: Bundle
    get() = AnalyticsParams.bundle

/** Records that saving an edited document failed: a log line and the analytics event "save_error". */
fun logSaveError() {
    Log.e("EditDocument", "saving the document failed")
    val bundle = eventBundle
    bundle.clear()
    FirebaseAnalytics.getInstance(App.getAppContext()).logEvent("save_error", bundle)
}
