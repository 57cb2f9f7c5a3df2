/*
 * Shows the settings screen: it fills its rows from preferences, connectivity, the current night
 * mode, the app locale, Play in-app update info and the installed version, and sends each row's
 * tap to a handler. Billing callbacks registered in observeBilling set the annual price and the
 * subscription row, and open dialogs on purchase results. appUpdateManager is created in
 * setupViews and then read by the update button, onResume and UpdateStarter, so it must be
 * assigned before any of them run.
 */
package com.torvozo.ui.setting

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import base.BaseActivity
import databinding.ActivitySettingBinding
import app.dialog.ExitPurchaseDialogFragment
import app.dialog.FailedInitDialog
import app.base.ClickDispatcher
import app.dialog.ActionClickListener2
import app.dialog.ClickHandler3
import app.dialog.ClickHandler4
import app.docfile.LanguageCatalog
import billing.BillingObserver
import billing.BillingRepository
import billing.ProductDetails
import com.android.billingclient.api.Purchase
import com.bumptech.glide.Glide
import com.pelvivik.alldocument.pdfreader.App
import com.torvozo.ui.language.LanguageActivity
import extensions.onClick
import extensions.hide
import extensions.show
import extensions.showDialog
import appsettings.AppPrefs
import network.NetworkCallbacks
import com.torvozo.pdfreader.pdfviewer.R

class SettingActivity : BaseActivity<ActivitySettingBinding>() {
    companion object {
        @JvmField
        val INITIAL_STATE = 0

        /** AppUpdateType.IMMEDIATE: the whole-screen update that Play resumes after a restart. */
        const val UPDATE_TYPE_IMMEDIATE = 1

        /** Request code of the update screen; nothing here reads its result. */
        const val UPDATE_REQUEST_CODE = 1
    }

    /**
     * Public so UpdateStarter can reach it; as a lateinit it stays unassigned until setupViews,
     * and reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var appUpdateManager: com.google.android.play.core.appupdate.AppUpdateManager
    /**
     * Neither this nor billingRepository is assigned in this class, so both must be set from
     * outside before setupViews or observeBilling reads them.
     */
    lateinit var sharedPref: AppPrefs
    lateinit var billingRepository: BillingRepository

    /**
     * Casts the app's generated component to ServiceScreenInjector; a component of any other type
     * throws ClassCastException here.
     */
    override fun inject() {
        (App.app.generatedComponent() as app.di.ServiceScreenInjector).injectSettingActivity(this)
    }

    override fun observeBilling() {
        billingRepository.setObserver(object : BillingObserver {
            override fun onBillingReady() {}

            // Looks up the annual product by the same id that subscribe buys; if no product has
            // that id, the price text is set to null and shows empty.
            override fun onProductsLoaded(listProductDetails: ArrayList<ProductDetails>) {
                val productYearly =
                    listProductDetails.firstOrNull { it.productId == "premium_user_annual" }
                binding.tvYearly.text = productYearly?.formattedPrice
            }

            // A completed purchase and an already-owned item both end in the same dialog.
            override fun onPurchasesUpdated() {
                showDialog(ExitPurchaseDialogFragment())
            }

            override fun onUserCancelled() {}

            // This writes layoutSubscription just as setupViews does, so whichever runs last
            // decides the row: an empty purchase list shows it and any purchase hides it.
            override fun onPurchasesLoaded(listPurchases: ArrayList<String>) {
                if (listPurchases.isEmpty()) binding.layoutSubscription.visibility = View.VISIBLE
                else binding.layoutSubscription.hide()
            }

            override fun onItemAlreadyOwned() {
                showDialog(ExitPurchaseDialogFragment())
            }

            override fun onError() {
                showDialog(FailedInitDialog())
            }
        })
    }

    override fun inflateBinding(): ActivitySettingBinding =
        ActivitySettingBinding.inflate(layoutInflater)

    override fun setupListeners() {
        binding.btnBack.setOnClickListener { finish() }
        binding.btnRate.setOnClickListener { rateApp() }
        binding.btnFeedback.setOnClickListener { sendFeedBack() }
        binding.btnPolicy.setOnClickListener { openPrivacyPolicy() }
        binding.btnLanguage.setOnClickListener {
            startActivity(Intent(this, LanguageActivity::class.java))
        }
        binding.btnShare.setOnClickListener { shareApp() }
        binding.btnBuy.setOnClickListener { subscribe() }
        // Each tap queries the update info again; on success UpdateStarter starts the immediate
        // flow, and a failed query does nothing.
        binding.btnUpdate.setOnClickListener {
            appUpdateManager.appUpdateInfo.addOnSuccessListener(UpdateStarter(this@SettingActivity))
        }

        // performClick toggles the switch, so a tap on the row goes through the same
        // checked-change listener as a tap on the switch.
        binding.btnDarkMode.onClick { binding.swDarkMode.performClick() }
        // The rows are restyled at once; the night mode changes through SettingSwitchListener.
        binding.swDarkMode.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) enableUiMode()
            else disableUiMode()
            // The night mode follows the switch and is kept for the next start.
            app.dialog.SettingSwitchListener(1, this).onCheckedChanged(binding.swDarkMode, isChecked)
        }
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // VIP users never see the subscription row; others see it only if a network is connected
        // or connecting at this moment.
        if (!sharedPref.isVip()) {
            val connectivityManager =
                App.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
            val isAvailable =
                activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
            // notify the registered listener about the current connection state
            NetworkCallbacks.listener?.onPremiumChanged(isAvailable)
            if (isAvailable) binding.layoutSubscription.visibility = View.VISIBLE
            else binding.layoutSubscription.hide()
        } else binding.layoutSubscription.hide()
        // Keeps only the night bits of uiMode; for example 0x21 masked with 0x30 gives 0x20, which
        // selects the dark branch.
        val currentNightMode =
            resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        when (currentNightMode) {
            Configuration.UI_MODE_NIGHT_YES -> {
                // Night mode is active, we're using dark theme
                binding.swDarkMode.isChecked = true

                // These are the same drawables enableUiMode sets, so a restyle has to change both
                // places.
                binding.btnRate.setBackgroundResource(R.drawable.bg_border_small_all_with_line_gray_dark_mode)
                binding.btnFeedback.setBackgroundResource(R.drawable.bg_border_small_all_with_line_gray_dark_mode)
                binding.btnPolicy.setBackgroundResource(R.drawable.bg_border_small_all_with_line_gray_dark_mode)
                binding.btnShare.setBackgroundResource(R.drawable.bg_border_small_all_with_line_gray_dark_mode)
                binding.btnLanguage.setBackgroundResource(R.drawable.bg_border_small_all_with_line_gray_dark_mode)
                binding.btnDarkMode.setBackgroundResource(R.drawable.bg_border_small_all_with_line_gray_dark_mode)
            }

            else -> {
                // Night mode is not active, we're using the light theme
                binding.swDarkMode.isChecked = false

                // Only the light branch recolors layoutTitle, matching disableUiMode; the dark
                // branch leaves the layout's own color.
                binding.layoutTitle.setBackgroundColor(getColor(R.color.main_color))

                binding.btnRate.setBackgroundResource(R.drawable.bg_border_small_all_with_line_gray)
                binding.btnFeedback.setBackgroundResource(R.drawable.bg_border_small_all_with_line_gray)
                binding.btnPolicy.setBackgroundResource(R.drawable.bg_border_small_all_with_line_gray)
                binding.btnShare.setBackgroundResource(R.drawable.bg_border_small_all_with_line_gray)
                binding.btnLanguage.setBackgroundResource(R.drawable.bg_border_small_all_with_line_gray)
                binding.btnDarkMode.setBackgroundResource(R.drawable.bg_border_small_all_with_line_gray)

            }
        }
        // The loop does not stop at the first match: each matching entry starts a load into
        // imgLan, and Glide's newer request on the same view replaces the older, so the last match
        // shows. The earth flag is loaded only when no entry matches.
        var flag = false
        for (i in LanguageCatalog.language) {
            if (i.locale.language == App.app.locale.language) {
                Glide.with(this).load(i.iconId).into(binding.imgLan)
                flag = true
            }
        }
        if (!flag) Glide.with(this).load(R.drawable.ic_flag_earth).into(binding.imgLan)
        // From here on, the update button, onResume and UpdateStarter can use the manager.
        appUpdateManager = com.google.android.play.core.appupdate.AppUpdateManagerFactory.create(this)
        appUpdateManager.appUpdateInfo.addOnSuccessListener {
            // The button is shown only for availability value 2 and hidden for every other value;
            // if the query fails, it keeps its layout visibility.
            if (it.updateAvailability() == 2) {
                binding.btnUpdate.show()
            } else binding.btnUpdate.hide()
        }
        try {
            // Looks up this app's own package with no extra flags; if that throws
            // NameNotFoundException, the version row is hidden.
            val pInfo: PackageInfo = this.packageManager.getPackageInfo(this.packageName, 0)
            val version = pInfo.versionName
            binding.tvVersion.text = version
        } catch (e: PackageManager.NameNotFoundException) {
            binding.tvVersion.hide()
            e.printStackTrace()
        }
    }

    /** Opens the rating dialog. */
    private fun rateApp() = ClickHandler3(3, this).onClick(binding.btnRate)

    /** Opens FeedbackActivity with no feedback type chosen. */
    private fun sendFeedBack() = ClickHandler4(3, this).onClick(binding.btnFeedback)

    /** Opens the privacy policy page in the browser. */
    private fun openPrivacyPolicy() = ClickDispatcher(4, this).onClick(binding.btnPolicy)

    /** Shares the app's store link. */
    private fun shareApp() = ActionClickListener2(3, this).onClick(binding.btnShare)

    /** Starts the purchase of the annual subscription. */
    private fun subscribe() = billingRepository.purchase(this, "premium_user_annual")

    /**
     * Gives the six rows the dark border drawable, as the night branch of setupViews does;
     * layoutTitle is left unchanged.
     */
    private fun enableUiMode() {
        // dark mode
        binding.btnRate.background =
            ContextCompat.getDrawable(this, R.drawable.bg_border_small_all_with_line_gray_dark_mode)
        binding.btnFeedback.background =
            ContextCompat.getDrawable(
                this,
                R.drawable.bg_border_small_all_with_line_gray_dark_mode
            )
        binding.btnPolicy.background =
            ContextCompat.getDrawable(this, R.drawable.bg_border_small_all_with_line_gray_dark_mode)
        binding.btnShare.background =
            ContextCompat.getDrawable(this, R.drawable.bg_border_small_all_with_line_gray_dark_mode)
        binding.btnLanguage.background =
            ContextCompat.getDrawable(
                this,
                R.drawable.bg_border_small_all_with_line_gray_dark_mode
            )
        binding.btnDarkMode.background =
            ContextCompat.getDrawable(
                this,
                R.drawable.bg_border_small_all_with_line_gray_dark_mode
            )
    }

    /**
     * Light counterpart of enableUiMode: it first resets layoutTitle to main_color, then gives the
     * six rows the plain gray border.
     */
    private fun disableUiMode() {
        // light mode
        binding.layoutTitle.setBackgroundColor(getColor(R.color.main_color))
        binding.btnRate.background =
            ContextCompat.getDrawable(
                this,
                R.drawable.bg_border_small_all_with_line_gray
            )
        binding.btnFeedback.background =
            ContextCompat.getDrawable(
                this,
                R.drawable.bg_border_small_all_with_line_gray
            )
        binding.btnPolicy.background =
            ContextCompat.getDrawable(this, R.drawable.bg_border_small_all_with_line_gray)
        binding.btnShare.background =
            ContextCompat.getDrawable(this, R.drawable.bg_border_small_all_with_line_gray)
        binding.btnLanguage.background =
            ContextCompat.getDrawable(
                this,
                R.drawable.bg_border_small_all_with_line_gray
            )
        binding.btnDarkMode.background =
            ContextCompat.getDrawable(this, R.drawable.bg_border_small_all_with_line_gray)
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume; when the availability is 3, it relaunches the immediate flow with
        // the same type and request code that UpdateStarter uses.
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { info: com.google.android.play.core.appupdate.AppUpdateInfo ->
                if (info.updateAvailability() == 3) {
                    appUpdateManager.startUpdateFlowForResult(info, UPDATE_TYPE_IMMEDIATE, this, UPDATE_REQUEST_CODE)
                }
            }
    }
}
