/*
 * Holds process-wide state: preferences, DAOs, billing, ad loaders and flags, and it exposes
 * itself through static accessors that are valid once onCreate has run. onCreate first publishes
 * the instance, then applies the theme, registers as the network listener, starts Mobile Ads and
 * sets the locale. It then waits for remote config to schedule notifications and configure the
 * cloud API client. Billing results set the VIP flag. Connectivity changes reported through
 * onPremiumChanged are posted to EventBus.
 */
package com.pelvivik.alldocument.pdfreader

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.content.Context
import android.os.Build
import android.os.RemoteException
import utils.CursorUtils
import app.di.GeneratedApplication
import billing.ProductDetails
import com.cloudmersive.client.invoker.Configuration
import com.cloudmersive.client.invoker.auth.ApiKeyAuth
import com.google.android.gms.ads.MobileAds
import com.torvozo.common.ads.appopen.AppOpenManager
import appsettings.AppPrefs
import app.docfile.DocFileProvider
import billing.BillingObserver
import billing.BillingRepository
import ads2.FixedNativeAdLoader
import ads2.PremiumNativeAdLoader
import app.db.dao.FavoriteDao
import app.db.dao.RecentDao
import app.remoteconfig.RemoteConfigInit
import collections.AppUtils as AES
import event.NetworkChangedEvent
import extensions.getStringPref
import extensions.putBooleanPref
import extensions.putStringPref
import network.NetworkCallbacks
import network.NetworkListener
import notification.FileRepository
import androidx.appcompat.app.AppCompatDelegate
import java.util.Locale
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

class App : GeneratedApplication(), NetworkListener {

    /**
     * Read in onCreate without being assigned here, so it must be set before then or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sharedPref: AppPrefs
    lateinit var locale: Locale
    lateinit var notificationCenter: FileRepository
    lateinit var billingRepository: BillingRepository
    lateinit var recentDAO: RecentDao
    lateinit var favoriteDAO: FavoriteDao

    @JvmField
    var adsReady: Boolean = false
    // The same flag seen from the screens: false keeps AppOpenManager from showing its ad.
    var canShowAppOpenAd: Boolean get() = !adsReady; set(value) { adsReady = !value }
    @JvmField
    var billingReady: Boolean = false
    /**
     * Null until onCreate creates it.
     */
    @JvmField
    var nativeAdsManager: PremiumNativeAdLoader? = null
    lateinit var nativeAdsManagerWholeApp: FixedNativeAdLoader
    // Set when MainDocActivity was started with a document to open
    @JvmField
    var openFromIntent: Boolean = false

    // A non-empty key is stored AES-encrypted as hex; an empty one means the stored key is restored.
    fun configureCloudApiKey(plainKey: String) {
        var key = plainKey
        // An empty key means the value saved earlier is decrypted and used instead of being
        // replaced.
        if (key.isNotEmpty()) {
            val prefs = sharedPref
            val encoded = SecretKeySpec(AES.KEY, "AES").encoded
            val bytes = key.toByteArray()
            val spec = SecretKeySpec(encoded, "AES")
            val cipher = Cipher.getInstance("AES")
            cipher.init(Cipher.ENCRYPT_MODE, spec)
            val encrypted: ByteArray? = cipher.doFinal(bytes)
            var encryptedKey = ""
            // If doFinal gives null, an empty string is stored as the key.
            if (encrypted != null) {
                val buffer = StringBuffer(encrypted.size * 2)
                for (b in encrypted) {
                    // Each byte becomes two uppercase hex digits; for the byte -17 (0xEF), shr 4
                    // with the mask gives 14, which is 'E', and the low nibble gives 15, which is
                    // 'F'.
                    buffer.append("0123456789ABCDEF"[(b.toInt() shr 4) and 0xf])
                    buffer.append("0123456789ABCDEF"[b.toInt() and 0xf])
                }
                encryptedKey = buffer.toString()
            }
            prefs.prefs.putStringPref("preference_cloud_api_key", encryptedKey)
        } else {
            val prefs = sharedPref
            try {
                key = AES.decrypt(prefs.prefs.getStringPref("preference_cloud_api_key"))
            } catch (ignored: Exception) {
                // A missing or undecryptable stored value leaves the client with an empty key.
                key = ""
            }
        }
        val apiClient = Configuration.getDefaultApiClient()
        val apiKeyAuth = apiClient.getAuthentication("Apikey") as ApiKeyAuth
        // 5 × 60 × 1000 = 300000 ms, so there is a five-minute limit on each of connect, read and
        // write.
        val timeout = 5 * 60 * 1000
        val httpClient = apiClient.httpClient
        httpClient.setConnectTimeout(timeout.toLong(), TimeUnit.MILLISECONDS)
        httpClient.setReadTimeout(timeout.toLong(), TimeUnit.MILLISECONDS)
        httpClient.setWriteTimeout(timeout.toLong(), TimeUnit.MILLISECONDS)
        apiKeyAuth.apiKey = key
    }

    override fun onCreate() {
        super.onCreate()
        // Both statics are set before anything else, so the accessors work for the code that
        // follows.
        app = this
        instance = this
        nativeAdsManager = PremiumNativeAdLoader(this)
        nativeAdsManagerWholeApp = FixedNativeAdLoader(this)

        val prefs = sharedPref
        // The saved dark-theme choice forces night mode; otherwise the system setting is followed.
        if (prefs.prefs.getBoolean("is_dark_them", false)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }

        // After this, ClickHandler's premium check reaches onPremiumChanged here.
        NetworkCallbacks.setListener(this)

        // Mobile Ads start-up, done at most once per process
        MobileAds.initialize(this)

        val prefs2 = sharedPref
        // On first launch the flag is only recorded, so the app-open manager is created only from
        // the second launch on.
        if (prefs2.prefs.getBoolean("accept_ads", false)) {
            AppOpenManager()
        } else {
            prefs2.prefs.putBooleanPref("accept_ads", true)
        }

        val userCountry = sharedPref.locale.language
        // The saved language setting wins; the locale's language is the fallback.
        val languageCode = sharedPref.prefs.getString("language_setting", userCountry)
        locale = Locale(languageCode.toString())
        RemoteConfigInit.init {
            val appContext = this@App
            val alarmManager = appContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // Below API 31, exact alarms need no permission, so notifications are scheduled
            // without asking.
            if (Build.VERSION.SDK_INT < 31 || alarmManager.canScheduleExactAlarms()) {
                val repository = appContext.notificationCenter
                val alarmHour = CursorUtils.getAlarmHour()
                val alarmMinute = CursorUtils.getAlarmMinute()
                val repositoryPrefs = repository.prefs
                val editor = repositoryPrefs.edit()
                editor.putInt("alarmHour", alarmHour)
                editor.putInt("alarmMinute", alarmMinute)
                editor.apply()
                repositoryPrefs.edit().putInt("notificationContent", CursorUtils.getNotificationContent()).apply()
                repositoryPrefs.edit().putInt("notificationTime", CursorUtils.getNotificationTime()).apply()
                // Scheduling comes after the alarm time and content values are stored.
                repository.scheduleNotification()
            }
            // Runs whether or not notifications were scheduled; an empty remote key restores the
            // stored one.
            appContext.configureCloudApiKey(RemoteConfigInit.cloudKey)
        }

        billingRepository.addObserver(object : BillingObserver {
            override fun onProductsLoaded(listProductDetails: ArrayList<ProductDetails>) {
            }

            override fun onPurchasesLoaded(listPurchases: ArrayList<String>) {
                // Any loaded purchase grants VIP, and an empty list removes it.
                sharedPref.setVip(listPurchases.isNotEmpty())
            }

            override fun onItemAlreadyOwned() {
            }

            override fun onUserCancelled() {
            }

            override fun onError() {
            }

            override fun onBillingReady() {
            }

            override fun onPurchasesUpdated() {
            }
        })
        // Hands the DAOs to DocFileProvider's static fields, so it can be used after onCreate.
        DocFileProvider.favoriteDAO = favoriteDAO
        DocFileProvider.recentDAO = recentDAO
    }

    override fun onPremiumChanged(isConnected: Boolean) {
        // Forwards the connectivity state to EventBus subscribers as a NetworkChangedEvent.
        org.greenrobot.eventbus.EventBus.getDefault().post(NetworkChangedEvent(isConnected))
    }

    class AppAccess {

        companion object {
            fun instance(): App {
                return app
            }

            // The same accessor under the name Java callers use
            @JvmStatic
            fun getApp(): App {
                return app
            }

            @JvmStatic
            fun getAppContext(): Context {
                // Gives the application context, not the App itself.
                val applicationContext = instance().applicationContext
                return applicationContext
            }
        }
    }

    companion object {
        /**
         * app and instance hold the same object, and reading either before onCreate throws.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var app: App

        // The same instance under the name other callers use
        lateinit var instance: App

        // Other spellings of the same accessor used by callers
        fun getAppContext(): Context {
            return app.applicationContext
        }
    }
}
