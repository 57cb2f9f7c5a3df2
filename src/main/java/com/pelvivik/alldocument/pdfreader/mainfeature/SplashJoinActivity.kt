package com.pelvivik.alldocument.pdfreader.mainfeature

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.pelvivik.alldocument.pdfreader.App
import com.torvozo.pdfreader.pdfviewer.R
import com.torvozo.ui.home.MainDocActivity
import com.torvozo.ui.language.LanguageActivity

import app.binding.SplashBinding

import app.docfile.DocFileProvider

import app.config.TimeoutConfig

import app.remoteconfig.RemoteConfigInit

import ads.InterstitialAds

import appsettings.AppPrefs

import utils.FileUtils

import androidx.core.content.ContextCompat

import event.FileLoadStateEvent

import org.greenrobot.eventbus.Subscribe

import base.BaseActivity2
import base.RetryCallback

import org.greenrobot.eventbus.ThreadMode

import network.NetworkCallbacks

import java.util.TreeMap

class SplashJoinActivity : BaseActivity2() {

    /* ───────── Lifecycle / Initialization ───────── */

    override fun createBinding(): Any {
        // No parent is given, so the root is not attached here and its layout params come from the
        // later setContentView.
        val root = layoutInflater.inflate(
            com.torvozo.pdfreader.pdfviewer.R.layout.activity_splash,
            null,
            false
        )
        // Look up each required view; the id of the first missing one is reported
        var missingId = R.id.guideline7
        val guideline7: Guideline? = androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.guideline7)
        if (guideline7 != null) {
            missingId = R.id.img_splash
            val imgSplash: AppCompatImageView? = androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.img_splash)
            if (imgSplash != null) {
                missingId = R.id.ivLogo
                val ivLogo: AppCompatImageView? = androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.ivLogo)
                if (ivLogo != null) {
                    missingId = R.id.layout_splash
                    val layoutSplash: LinearLayout? = androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.layout_splash)
                    if (layoutSplash != null) {
                        missingId = R.id.tev_show_ads
                        val tevShowAds: TextView? = androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.tev_show_ads)
                        if (tevShowAds != null) {
                            missingId = R.id.tvContent
                            val tvContent: TextView? = androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.tvContent)
                            if (tvContent != null) {
                                return SplashBinding(
                                    root as ConstraintLayout,
                                    imgSplash,
                                    ivLogo,
                                    tevShowAds,
                                    tvContent
                                )
                            }
                        }
                    }
                }
            }
        }
        // Turns the id of the first missing view into its resource name for the error message.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initView(savedInstanceState: Bundle?) {

        // Preload ads
        InterstitialAds.preload(this)
        // Ads load at the start, so they have the whole splash time to become ready.
        App.app.nativeAdsManager!!.loadAds()
        App.app.nativeAdsManagerWholeApp.loadAds()

        // Load background and logo images
        try {
            val bgDrawable = com.torvozo.pdfreader.pdfviewer.R.drawable.bg_splash
            Glide.with(this)
                .load(bgDrawable)
                .into((getBinding() as SplashBinding).ivLogo)
        } catch (e: Exception) {
            // A failed image load is only logged, so the splash still continues.
            e.printStackTrace()
        }
        // Load loading GIF
        val requestManager = Glide.with(this)
        val gifUri = Uri.parse("file:///android_asset/loading.gif")
        (requestManager.asDrawable().load(gifUri)
            .error(com.torvozo.pdfreader.pdfviewer.R.drawable.bg_border_normal_all_no_color) as RequestBuilder<*>)
            .into((getBinding() as SplashBinding).imgSplash)

        // Check storage permissions
        val isStorageGranted = if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.R) {
            // Only the first two entries of STORAGE_PERMISSIONS are checked, and all of them must
            // be granted.
            MainDocActivity.STORAGE_PERMISSIONS
                .copyOf(2)
                .all { ContextCompat.checkSelfPermission(this, it!!) == PackageManager.PERMISSION_GRANTED }
        } else {
            // From Android 11 on, all-files access takes the place of the runtime storage
            // permissions.
            Environment.isExternalStorageManager()
        }

        // If storage is granted, refresh document provider; otherwise set fallback flag to proceed
        if (isStorageGranted) {
            DocFileProvider.reset()
        } else {
            // Without storage access, the loop skips the ad wait and goes straight to the network
            // and fallback checks.
            storageAccessRequested = true
        }

        // Show welcome message based on whether it's the first time opening the app
        if (sharedPref.isOpenApp()) {
            (getBinding() as SplashBinding).tvContent.setText(
                getString(com.torvozo.pdfreader.pdfviewer.R.string.welcome_app_name_1)
            )
        } else {
            (getBinding() as SplashBinding).tvContent.setText(
                getString(com.torvozo.pdfreader.pdfviewer.R.string.welcome_app_name)
            )
        }

        try {
            FileUtils.processDirectory(this.filesDir)
        } catch (e: Exception) {
            // A failure here is only logged, so the splash still continues.
            e.printStackTrace()
        }

        // Show loading message if already upgraded to VIP
        if (sharedPref.isVip()) {
            (getBinding() as SplashBinding).tevShowAds.setText(getString(com.torvozo.pdfreader.pdfviewer.R.string.loading_data))
        }
    }

    val fullscreen = true

    override fun isFullscreen(): Boolean = fullscreen

    override fun initData() {}

    override fun initListener() {}

    /* ───────── Navigation Logic ───────── */

    fun navigateNext(dataUri: Uri?) {
        // Set before finishing so that queued ticks exit instead of navigating again.
        splashExited = true
        finish()

        // Show the language screen until the app has been opened before
        if (!sharedPref.isOpenApp()) {
            val intent = Intent(this, LanguageActivity::class.java)
            intent.putExtra("is_start_app", true)
            intent.data = dataUri
            if (dataUri != null) {
                // Passes the read grant on, so the next screen can open the incoming URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            startActivity(intent)
        } else {
            // Proceed to the home screen
            val intent = Intent(this, MainDocActivity::class.java).apply {
                data = dataUri
                // Clears the task so that back from home does not return to the splash.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                if (dataUri != null) addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            startActivity(intent)
        }
    }

    /* ───────── Event Bus Handlers ───────── */

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoaded(event: FileLoadStateEvent) {
        // Scan state 2 switches the loop to the fallback branch, the same way missing storage
        // access does.
        if (DocFileProvider.scanState == 2) {
            storageAccessRequested = true
        }
    }


    /**
     * Handles a new intent delivered to this activity.
     *
     * Flow:
     * 1. Extract the URI from the received intent.
     * 2. Grant read permission for the URI to this app with grantUriPermission(...).
     * 3. If everything succeeds → call `navigateNext(uri)` to continue to the next screen with the URI.
     * 4. If an exception occurs:
     *    → Call `navigateNext(null)` to proceed without a file URI.
     *    → Store the error message as a Firebase Crashlytics custom key.
     *
     * Any collected keys are then reported to Crashlytics as a non-fatal exception and cleared.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        try {
            val uri: Uri? = intent?.data
            // Grant read permission to this app for the given URI
            grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            navigateNext(uri)
        } catch (th: Exception) {
            // On any failure the flow still moves on, only without the file URI.
            navigateNext(null)
            val errorMessage = "${th.message}"
            // Create a custom key dynamically based on the retry count
            val key = StringBuilder("step_").append(RemoteConfigInit.retryCount)
                .append("\\_new_intent_open_with").toString()

            // Set it in Crashlytics
            RemoteConfigInit.crashlytics.setCustomKey(key, errorMessage)
            // The count makes each key unique, for example step_0 and then step_1.
            RemoteConfigInit.retryCount++

            try {
                // Save it in defaultsCache
                RemoteConfigInit.values[key] = errorMessage
            } catch (e: Exception) {
            }
        }
        // Log the cached error messages in defaultsCache (if any)
        if (RemoteConfigInit.values.isNotEmpty()) {
            val nexCt = "onNewIntent"
            // Record the error to Crashlytics
            RemoteConfigInit.crashlytics.recordException(Exception(nexCt))

            // Loop through the defaultsCache and log each key-value pair for debugging
            for ((key, value) in TreeMap(RemoteConfigInit.values)) {
                Log.d(RemoteConfigInit::class.java.simpleName, "key $key - value $value")
            }

            // Cleared after reporting so the same errors are not recorded again on the next
            // intent.
            RemoteConfigInit.values.clear()
            // Reset the retry count
            RemoteConfigInit.retryCount = 0
        }
    }

    /* ───────── Handler and Ad Logic ───────── */
    var handler: Handler? = null
    lateinit var sharedPref: AppPrefs
    var elapsedTextEfTime = 0f
    var storageAccessRequested = false
    var splashExited = false
    val spaLoopCheck: Runnable = Runnable {
        // Any tick still queued after navigation or after an ad is shown must do nothing, or
        // navigateNext would finish and start screens twice.
        if (splashExited) return@Runnable

        val showFallback: Boolean
        if (!storageAccessRequested) {
            // Check to see if an interstitial ad is available
            val isInterstitialReady = InterstitialAds.isInterstitialAdReady()
            if (isInterstitialReady) {
                (getBinding() as SplashBinding).tevShowAds.text = getString(R.string.loading_data)
            }
            showFallback = false
        } else {
            // Check the internet connection
            val cm = App.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val nof = cm.activeNetworkInfo
            NetworkCallbacks.listener?.onPremiumChanged(nof != null && nof.isConnectedOrConnecting)
            // The listener is told the network state before the decision is made.
            val isConnected = nof != null && nof.isConnectedOrConnecting

            // With no network the splash exits at once. If an interstitial was shown within
            // longTimeoutMillis, or the user is VIP, it also exits at once. Otherwise it exits at
            // once only when the app was opened before and retry is disabled. A missing display
            // time defaults to 0, so it counts as old.
            showFallback = if (isConnected) {
                // Check if VIP or interstitial ad is recent
                val interstitialDisplay =
                    (System.currentTimeMillis() - App.app.sharedPref.prefs.getLong(
                        "interstitial_display",
                        0L
                    ) > TimeoutConfig.longTimeoutMillis) && !getSharedPreferences(
                        "preference_file_key",
                        Context.MODE_PRIVATE
                    ).getBoolean("vip", false)
                if (interstitialDisplay) {
                    val isFirstLaunch = !sharedPref.isOpenApp()
                    !isFirstLaunch && !TimeoutConfig.retryEnabled
                } else {
                    true
                }
            } else {
                true
            }
        }

        if (showFallback) {
            navigateNext(intent.data)
            return@Runnable
        }

        // Each tick adds 100 to the counter, so it counts roughly milliseconds. From 3000 on,
        // every tick tries to show a ready interstitial. Past 5000 it navigates anyway. At exactly
        // 5000 the ad check still runs and the counter moves to 5100, so the forced exit comes one
        // tick later.
        if (elapsedTextEfTime > 5000) {
            navigateNext(intent.data)
        } else if (elapsedTextEfTime >= 3000) {
            val interstitialReady = InterstitialAds.isInterstitialAdReady()
            if (interstitialReady) {
                // Set before showing the ad so the loop stops while the ad is on screen.
                splashExited = true
                InterstitialAds.showInterstitial(
                    this,
                    RetryCallback(this),
                    false
                )
                return@Runnable
            }
        }

        // The loop reposts itself while no exit has happened. It depends on the handler created in
        // onStart.
        elapsedTextEfTime += 100
        handler?.postDelayed(this.spaLoopCheck, 100)
    }

    override fun onStart() {
        super.onStart()
        this.handler = Handler(Looper.getMainLooper())
        // The counter is not reset here, so after a stop and restart the loop resumes from the
        // time already counted.
        this.handler?.postDelayed(this.spaLoopCheck, 0)
    }

    override fun onStop() {
        // Removes every pending tick so the loop never runs while the activity is stopped.
        this.handler?.removeCallbacksAndMessages(null)
        super.onStop()
    }
}
