/*
 * Drives the home screen: a native ad slot, a grid of tool shortcuts, a two-page pager of recent
 * and favorite files, and a 24-hour discount banner whose timeline is kept in shared preferences.
 * Pull-to-refresh posts a FileLoadStateEvent and resets DocFileProvider, and the EventBus
 * subscriber onLoad later closes the loading dialog and the refresh spinner. File actions come
 * back through listener callbacks that open dialogs or start tool activities. A locked file makes
 * onOptionSelected save the option and show the password dialog. onPasswordOk then sets the
 * one-shot passwordAccepted flag and calls onOptionSelected again with the saved option.
 */
package home

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import adapter.DetailPagerAdapter
import app.base.BindingFragment
import app.binding.FragmentHomeBinding
import app.config.TimeoutConfig
import app.dialog.DeleteFileDialog
import app.dialog.DiscountDialog
import app.dialog.PasswordDialog
import app.dialog.RemoveAdsDialog
import app.dialog.RenameFileDialog
import app.docfile.DocFileProvider
import app.docfiles.FavoriteFragment
import network.NetworkCallbacks
import app.print.ui.OptionsBottomSheet
import app.print.ui.PrintGuideDialog
import app.recent.RecentFragment
import app.tools.ToolAdapter
import appsettings.AppPrefs
import com.google.android.gms.ads.nativead.NativeAd
import ads2.NativeAdBinder
import billing.BillingObserver
import billing.ProductTabBinder
import cn.iwgang.countdownview.CountdownView
import billing.ProductDetails
import com.torvozo.ui.setting.SettingActivity
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.pelvivik.alldocument.pdfreader.App
import com.torvozo.pdfreader.pdfviewer.R
import com.torvozo.ui.home.MainDocActivity
import com.torvozo.ui.wellenia.ToolFileActivity
import com.torvozo.ui.wellenia.page.tool.split.SplitActivity
import dagger.hilt.android.AndroidEntryPoint
import event.FileLoadStateEvent
import extensions.dpToPx
import extensions.expandClickArea
import extensions.getLongPref
import extensions.hide
import extensions.putBooleanPref
import extensions.putLongPref
import extensions.setOnSafeClick
import extensions.show
import extensions.showDialog
import extensions.showToast
import extensions.visible
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import model.DocFile
import model.Option
import model.OptionType
import model.pdftools.ToolCatalog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class HomeFragment : BaseHiltFragment<FragmentHomeBinding>(),
    PasswordDialog.Callback,
    OptionsBottomSheet.OptionListener {

    /**
     * Set the first time initArguments runs, so the app-update info query is made at most once per
     * fragment instance.
     */
    private var updateChecked = false
    /**
     * Constant true, returned by usesEventBus.
     */
    private val enabled: Boolean = true

    @Inject
    lateinit var sharedPref: AppPrefs
    private lateinit var adapterTool: ToolAdapter
    /**
     * Taken from the App singleton when the fragment is constructed, so every screen that uses it
     * draws ads from the same pool.
     */
    private val adManager = App.instance.nativeAdsManagerWholeApp

    // Taps act only while the page is resumed (BindingFragment.started is set on pause)
    private val canProceed: Boolean
        get() = !started

    /**
     * Resolved on first access: it throws if the fragment is not attached yet or if the host is
     * not a MainDocActivity.
     */
    private val activityLazy by lazy { requireActivity() as MainDocActivity }

    /**
     * The last option chosen for a file, kept so the same tool can be launched again once the
     * password is accepted.
     */
    private var pendingOption: Option? = null
    /**
     * One-shot flag: only the next onOptionSelected call reads it, and that call resets it at
     * once.
     */
    private var passwordAccepted = false
    /**
     * Set only by pull-to-refresh, so the reload toast in onLoad appears for reloads the user
     * started and not for other loads.
     */
    private var reloadPending: Boolean = false

    override fun createBinding() = FragmentHomeBinding.inflate(layoutInflater)

    private lateinit var viewPagerAdapter: DetailPagerAdapter

    @Inject
    lateinit var nativeAdHelper: NativeAdBinder

    /**
     * Order matters: recent is page 0 and favorite is page 1, matching tabTitles index for index.
     */
    private lateinit var tabFragments: ArrayList<BindingFragment<*>>

    lateinit var tabTitles: ArrayList<String>

    /**
     * Registers a billing observer whose only active callback is onPurchasesLoaded, which toggles
     * the ad frame.
     */
    override fun setupViews() {
        getMainActivity().billingRepository.addObserver(object : BillingObserver {
            override fun onBillingReady() {}

            override fun onProductsLoaded(listProductDetails: ArrayList<ProductDetails>) {}

            override fun onPurchasesLoaded(listPurchases: ArrayList<String>) {
                // Any loaded purchase, whatever the product, hides the ad frame, and an empty list
                // shows it again.
                if (listPurchases.isNotEmpty()) {
                    binding.frAds.hide()
                } else {
                    binding.frAds.visible()
                }
                if (binding.lnGroupDiscount.isVisible) {
                }
            }

            override fun onPurchasesUpdated() {
            }

            override fun onUserCancelled() {
            }

            override fun onItemAlreadyOwned() {
            }

            override fun onError() {
            }
        })
    }

    override fun setupListeners() {
        binding.btnSearch.setOnClickListener {
            if (canProceed) {
                if (isAdded) {
                    // Runs only while the page is resumed and the fragment is still added, so a
                    // late tap cannot reach a detached fragment.
                    app.dialog.ActionClickListener(3, this@HomeFragment).onClick(it)
                }
            }
        }
        binding.btnSetting.setOnClickListener {
            if (canProceed) {
                val intent = Intent(requireContext(), SettingActivity::class.java)
                startActivity(intent)
            }
        }
        binding.btnVip.setOnClickListener {
            app.dialog.ClickHandler(3, this@HomeFragment).onClick(it)
        }

        // A refresh is ignored while the loading dialog is open, so a second pull cannot restart a
        // load in progress. Posting state 1 first opens the loading dialog through onLoad; the
        // provider is then reset and reloadPending marks the load as started by the user.
        binding.layoutMain.setOnRefreshListener {
            if (canProceed) {
                if (!dialogLoading.isShowing) {
                    EventBus.getDefault().post(FileLoadStateEvent(1))
                    DocFileProvider.reset()
                    reloadPending = true
                }
            }
        }
        binding.lnGroupDiscount.setOnSafeClick {
            val dialog = DiscountDialog()
            dialog.showDialog(this)
        }
        binding.lnGroupRemoveAds.setOnSafeClick {
            val dialog = RemoveAdsDialog()
            dialog.showDialog(this)
        }
    }

    override fun initArguments(savedInstanceState: Bundle?) {
        // The observer loads again each time the manager reports a new ad, and the direct call
        // below shows an ad that is already available.
        adManager.adLoaded.observe(this@HomeFragment) { loadNativeAd() }
        loadNativeAd()
        // Records that the app has been opened; the flag is written only while it is still false.
        if (!getSharedPref().isOpenApp()) {
            getSharedPref().prefs.putBooleanPref("open_app", true)
        }


        binding.ivSearch.expandClickArea()
        binding.ivSetting.expandClickArea()

        adapterTool = ToolAdapter()
        val nightMode = resources.configuration.uiMode

        // The grid shows only the shortcut subset of ToolCatalog, and ToolItemBinder handles item
        // taps.
        adapterTool.setItems(ToolCatalog.shortcutTools)
        binding.rcvTool.adapter = adapterTool
        adapterTool.bindAction = ToolItemBinder(this)


        if (!updateChecked) {
            updateChecked = true
            val appUpdateManager = AppUpdateManagerFactory.create(getMainActivity())
            val appUpdateInfoTask = appUpdateManager.appUpdateInfo

            appUpdateInfoTask.addOnSuccessListener { }
        }

        tabFragments = arrayListOf<BindingFragment<*>>(RecentFragment(), FavoriteFragment())

        viewPagerAdapter = DetailPagerAdapter(
            childFragmentManager,
            lifecycle,
            tabFragments
        )

        tabTitles = arrayListOf(getString(R.string.recent), getString(R.string.favorite))
        binding.vpData.setPageTransformer(null)
        // Keeping as many offscreen pages as there are tabs keeps both lists alive, and with
        // swiping disabled the page changes only through the tabs.
        binding.vpData.offscreenPageLimit = tabFragments.size
        binding.vpData.isUserInputEnabled = false
        binding.vpData.adapter = viewPagerAdapter

        TabLayoutMediator(binding.tabSelector, binding.vpData, ProductTabBinder(this)).attach()
        // The first child of the TabLayout is the strip that holds the tab views, so each tab gets
        // a 6dp margin on every side; requestLayout applies it.
        for (i in 0 until binding.tabSelector.tabCount) {
            val tabLayout = binding.tabSelector.getChildAt(0) as ViewGroup
            val tabView = tabLayout.getChildAt(i)
            val p = tabView.layoutParams as ViewGroup.MarginLayoutParams
            p.setMargins(
                dpToPx(
                    getMainActivity(),
                    6f
                ), dpToPx(getMainActivity(), 6f), dpToPx(
                    getMainActivity(),
                    6f
                ), dpToPx(getMainActivity(), 6f)
            )
            tabView.requestLayout()
        }

        // Event timeline: each run fills the first empty slot among time_1, time_2 and time_3.
        // When the third is filled, event_state goes from 0 to 1 and the countdown is 24h. For
        // example, with time_3 set 10h ago, count_down_event = 86400000 − 36000000 = 50400000 ms,
        // which is 14h left. Once more than a day has passed since time_3, the state is briefly
        // set to 2 and then reset to 0, and the cycle restarts with time_1 = now.
        val currentTime = System.currentTimeMillis()
        if ((currentTime - getSharedPref().prefs.getLongPref(
                "time_3"
            )) >= 24 * 60 * 60 * 1000 && getSharedPref().prefs.getInt("event_state", 0) == 1
        ) {
            getSharedPref().setEventState(2)
        }
        // Only one slot is written per run, so three separate runs are needed before the event can
        // start.
        if (getSharedPref().prefs.getLongPref("time_1") == 0L) {
            getSharedPref().prefs.putLongPref("time_1", currentTime)
        } else if (getSharedPref().prefs.getLongPref("time_2") == 0L) {
            getSharedPref().prefs.putLongPref("time_2", System.currentTimeMillis())
        } else if (getSharedPref().prefs.getLongPref("time_3") == 0L) {
            getSharedPref().prefs.putLongPref("time_3", currentTime)
        }

        val time1 = getSharedPref().prefs.getLongPref("time_1")
        val time2 = getSharedPref().prefs.getLongPref("time_2")
        val time3 = getSharedPref().prefs.getLongPref("time_3")
        val timeSinceTime3 = currentTime - time3

        // Strictly more than a day: at exactly 86400000 ms the check above has already set state 2
        // with no reset. The count is not written, and the banner stays hidden until the next run.
        if (timeSinceTime3 > 86400000L && time3 != 0L) {
            getSharedPref().prefs.putLongPref("time_1", currentTime)
            getSharedPref().prefs.putLongPref("time_2", 0)
            getSharedPref().prefs.putLongPref("time_3", 0)
            getSharedPref().setEventState(0)
            getSharedPref().prefs.putBooleanPref("event_showed", false)
        } else if (time1 != 0L && time2 != 0L && time3 != 0L && getSharedPref().prefs.getInt(
                "event_state",
                0
            ) == 0
        ) {
            getSharedPref().setEventState(1)
        }
        if (getSharedPref().prefs.getInt("event_state", 0) == 1) {
            // Remaining time of the 24-hour window, measured from when time_3 was recorded.
            getSharedPref().prefs.putLongPref("count_down_event", 86400000L - timeSinceTime3)
        }
        // The banner needs all three: a running event, a non-VIP user and
        // TimeoutConfig.prefetchEnabled.
        if (getSharedPref().prefs.getInt("event_state", 0) == 1 && !getSharedPref().isVip() && TimeoutConfig.prefetchEnabled) {
            binding.lnGroupDiscount.show()
            val timeCount = getSharedPref().prefs.getLongPref("count_down_event")

            // The countdown starts only when time is left, so a zero or negative count never
            // starts it.
            if (timeCount > 0) {
                binding.countdownView.start(timeCount)
            }
            binding.countdownView.setOnCountdownEndListener(CountdownView.OnCountdownEndListener {
                GlobalScope.launch(Dispatchers.Main) {

                }
            })

            // The discount dialog opens on its own only while event_showed is false; the reset
            // above clears it again for each new cycle.
            if (!getSharedPref().prefs.getBoolean("event_showed", false)) {
                DiscountDialog().showDialog(this@HomeFragment)
            }
        } else {
            binding.lnGroupDiscount.hide()
        }
        binding.lnGroupRemoveAds.hide()
    }

    /* -------------------- Native-ad -------------------- */

    private fun loadNativeAd() {
        // Hides the slot when the manager has nothing to offer, but a held ad still shows it again
        // below. A new ad is taken only when none is held, so later calls inflate a fresh view for
        // the same ad and replace the old one.
        if (adManager.hasNoAds()) binding.layoutAds.hide()

        if (nativeAd == null) nativeAd = adManager.takeAd()
        nativeAd?.let {
            val adView: NativeAdView = NativeAdBinder.NativeAdInflater.inflate(requireActivity(), 1)
            NativeAdBinder.bindNativeAdView(it, adView, 1)
            binding.layoutAds.removeAllViews()
            binding.layoutAds.addView(adView)
            binding.layoutAds.visibility = View.VISIBLE
        }
    }

    /**
     * Kept across calls so repeated adLoaded emissions reuse one ad instead of draining the shared
     * pool.
     */
    private var nativeAd: NativeAd? = null

    /* -------------------- Lifecycle / others -------------------- */

    @SuppressLint("InlinedApi")
    override fun onResume() {
        // For non-VIP users the current connectivity is reported to NetworkCallbacks.listener, and
        // when online the method returns with the ad views left as they are. VIP users and offline
        // sessions both fall through and hide both ad containers.
        super.onResume()

        if (!getSharedPref().isVip()) {
            val connectivityManager =
                App.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val isConnected =
                connectivityManager.activeNetworkInfo?.isConnectedOrConnecting == true
            NetworkCallbacks.listener?.onPremiumChanged(isConnected)
            if (isConnected) return
        }
        binding.frAds.hide()
        binding.layoutAds.hide()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any zip job in DocFileProvider when the fragment is destroyed.
        DocFileProvider.cancelZip()
    }

    /* -------------------- Click helpers & callbacks -------------------- */

    override fun onFlagChanged(document: DocFile, change: Boolean) {
        // Opens the print guide with the file as JSON and the change flag passed through as an
        // argument.
        PrintGuideDialog().apply {
            arguments = bundleOf(
                "docFileJson" to DocFileProvider.run { document.toJson2() },
                "bundle_change_to_print" to change
            )
        }.showDialog(this@HomeFragment)
    }

    /**
     * The file is checked with an empty password. A locked file stores the option and opens the
     * password dialog, unless onPasswordOk has just accepted its password; otherwise the option is
     * stored and its tool is launched.
     */
    override fun onOptionSelected(option: Option, docFile: DocFile) =
        DocFileProvider.run { docFile.checkPassword("") { locked ->
            val isLocked = locked && !passwordAccepted
            // Cleared before branching, so an accepted password opens exactly one tool. For
            // example, the first call on a locked file shows the dialog; onPasswordOk then calls
            // again with the flag set, the file still reports locked, but the tool launches and
            // the flag goes back to false.
            passwordAccepted = false
            if (isLocked) {
                pendingOption = option
                PasswordDialog.Factory.newInstance(DocFileProvider.run { docFile.toJson2() })
                    .showDialog(this@HomeFragment)
            } else {
                pendingOption = option
                // Option types not listed here launch nothing. Merge passes the file JSON together
                // with the merge tool, extract-image passes the JSON alone, and split passes the
                // DocFile object itself.
                when (option.type) {
                    OptionType.MERGE -> {
                        ToolFileActivity.newIntent(
                            requireContext(), DocFileProvider.run { docFile.toJson2() }, ToolCatalog.mergeTool
                        ).also { startActivity(it) }
                    }
                    OptionType.SPLIT -> {
                        SplitActivity.newIntent(requireContext(), docFile).also { startActivity(it) }
                    }
                    OptionType.EXTRACT_IMAGE-> {
                        ToolFileActivity.newIntent(
                            requireContext(),
                            DocFileProvider.run { docFile.toJson2() }
                        ).also { startActivity(it) }
                    }
                }
            }
        } }

    override fun onPasswordOkUri(pass: String) {}

    override fun onPasswordOk(docFile: DocFile) {
        val option = pendingOption
        // Without a saved option there is nothing to resume, so the password is reported as
        // incorrect.
        if (option != null) {
            passwordAccepted = true
            onOptionSelected(option, docFile)
        } else {
            showToast(R.string.password_incorrect)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onStateChanged(document: DocFile, change: Boolean) {
        // The selection is cleared whatever the flag is, and the delete dialog opens only when
        // change is true.
        document.isSelected = false
        if (change) {
            DeleteFileDialog().apply {
                arguments = bundleOf("docFileJson" to DocFileProvider.run { document.toJson2() })
            }.showDialog(this@HomeFragment)
        }
    }

    override fun onSortChanged(document: DocFile, position: Int) {
        // Opens the rename dialog with the file JSON and its adapter position.
        RenameFileDialog().apply {
            arguments = bundleOf(
                "docFileJson" to DocFileProvider.run { document.toJson2() },
                "position_adapter" to position
            )
        }.showDialog(this@HomeFragment)
    }

    override fun usesEventBus() = enabled

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoad(event: FileLoadStateEvent) {
        // State 1 shows the loading dialog and state 2 closes it. Any other state only stops the
        // refresh spinner and leaves the dialog as it is.
        when (event.state) {
            1 -> {
                dialogLoading.show {}
            }

            2 -> {
                dialogLoading.hide()
                binding.layoutMain.isRefreshing = false
                if (reloadPending) {
                    showToast(R.string.title_reload)
                    reloadPending = false
                }
            }

            else -> {
                binding.layoutMain.isRefreshing = false
            }
        }
    }

    fun getMainActivity(): MainDocActivity = activityLazy

    /**
     * JvmName is needed because the lateinit sharedPref property already generates a JVM
     * getSharedPref() getter, and the same JVM signature would clash.
     */
    @JvmName("sharedPrefValue") fun getSharedPref(): AppPrefs = sharedPref

    companion object {
        /**
         * JvmField exposes the value as a plain static field for Java callers.
         */
        @JvmField
        val DEFAULT_INDEX = 0
    }
}
