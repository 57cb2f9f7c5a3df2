/*
 * Builds a screen with a toolbar, a native ad slot and four tabs whose pages sit in a ViewPager2.
 * createBinding inflates the layout and checks each required view in turn, then setupViews styles
 * the toolbar and tab strip, fills the ad slot and links tabs to pages through TabLayoutMediator.
 * The ad slot is filled once at setup and again on every ad-loaded event from the app-wide ad
 * manager. The first ad taken is kept in nativeAd, so later fills redraw that same ad.
 */
package com.torvozo.ui.handlefile.create

import ads2.NativeAdBinder
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import adapter.DetailPagerAdapter
import app.base.BindingFragment
import app.binding.CreateFileBinding
import app.binding.ToolbarBinding
import app.listener.NightModeCheckListener
import app.newfile.CreateFileFragment
import app.newfile.NewFileFragment
import app.ui.createfile.HiltCreateFileActivity
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import androidx.viewbinding.ViewBindings
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.pelvivik.alldocument.pdfreader.App
import com.torvozo.pdfreader.pdfviewer.R
import extensions.DialogHelper
import extensions.ViewUtils
import javax.inject.Inject
import ui.dialog.ToolbarBinder

class CreateFileActivity : HiltCreateFileActivity<CreateFileBinding>() {
    private val toolbarHelper = ToolbarBinder()
    private val adManager = App.instance.nativeAdsManagerWholeApp
    private var nativeAd: NativeAd? = null
    @Inject
    lateinit var nativeAdHelper: NativeAdBinder
    private lateinit var arrayTabFragment: ArrayList<BindingFragment<*>>
    lateinit var nameTabs: ArrayList<String>
    private lateinit var viewPagerAdapter: DetailPagerAdapter

    // Inflates the layout and binds its required views, failing on the first missing one.
    override fun createBinding(): CreateFileBinding {
        val view = layoutInflater.inflate(R.layout.fragment_create_file, null, false)
        // missingId is advanced just before each lookup, so when a lookup fails it still holds the
        // ID that lookup was for.
        var missingId = R.id.layoutAds
        val layoutAds = ViewBindings.findChildViewById(view, R.id.layoutAds) as FrameLayout?
        if (layoutAds != null) {
            missingId = R.id.layoutShimmer
            // The shimmer view must be present, but it is not passed into the binding.
            if (ViewBindings.findChildViewById(view, R.id.layoutShimmer) as ShimmerFrameLayout? != null) {
                missingId = R.id.tabSelector
                val tabSelector = ViewBindings.findChildViewById(view, R.id.tabSelector) as TabLayout?
                if (tabSelector != null) {
                    missingId = R.id.toolbar
                    val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbar)
                    if (toolbarView != null) {
                        // The toolbar is an included layout, so it gets its own binding from the
                        // found view.
                        val toolbar = ToolbarBinding.bind(toolbarView)
                        missingId = R.id.vpData
                        val vpData = ViewBindings.findChildViewById(view, R.id.vpData) as ViewPager2?
                        if (vpData != null) {
                            // The root is cast to ConstraintLayout, so the layout's root must be
                            // of that type.
                            return CreateFileBinding(
                                view as ConstraintLayout, layoutAds, tabSelector, toolbar, vpData
                            )
                        }
                    }
                }
            }
        }
        // The resource name, such as the full name for vpData, makes the exception point at the
        // absent view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupViews() {
        binding.toolbar.apply {
            toolbarHelper.setupBinding(this, this@CreateFileActivity)
            val title = getString(R.string.create_document)
            ToolbarBinder.showText(toolbarHelper, title)
        }
        ViewUtils.applyRootStyle(
            binding.tabSelector,
            R.color.main_color,
            0,
            6
        )

        // Each ad-loaded event tries again to fill the slot.
        adManager.adLoaded.observe(this) {
            loadNativeAd()
        }


        // Also fills the slot at once, in case an ad is already waiting.
        loadNativeAd()

        // Page order here must match the order of tab names in nameTabs: pdf, word, excel, power
        // point.
        arrayTabFragment = arrayListOf(
            CreateFileFragment(),
            NewFileFragment.Companion.newInstance(2),
            NewFileFragment.Companion.newInstance(3),
            NewFileFragment.Companion.newInstance(4),
        )

        nameTabs = arrayListOf(
            getString(R.string.pdf),
            getString(R.string.word),
            getString(R.string.excel),
            getString(R.string.power_point),
        )

        viewPagerAdapter = DetailPagerAdapter(supportFragmentManager, lifecycle, arrayTabFragment)
        // With four pages and a limit of four, every page stays created while the user switches
        // tabs.
        binding.vpData.offscreenPageLimit = nameTabs.size
        binding.vpData.adapter = viewPagerAdapter
        // The mediator creates one tab per adapter page, and the listener sets up each tab.
        TabLayoutMediator(
            binding.tabSelector, binding.vpData, NightModeCheckListener(this)
        ).attach()
        // The tab strip's first child holds the tab views, and each tab gets 3dp left and right
        // margins, 6dp top and 0 bottom.
        for (i in 0 until binding.tabSelector.tabCount) {
            val margin = (binding.tabSelector.getChildAt(0) as ViewGroup).getChildAt(i)
            val params = margin.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(
                DialogHelper.dpToPx(this, 3F),
                DialogHelper.dpToPx(this, 6F),
                DialogHelper.dpToPx(this, 3F),
                0
            )
            // The new margins take effect only after a fresh layout pass.
            margin.requestLayout()
        }
    }

    /**
     * No arguments are read for this screen.
     */
    override fun initArguments(bundle: Bundle?) {
    }

    override fun setupListeners() {
        // The back action closes the activity.
        toolbarHelper.attachBackHandler(this, null) {
            finish()
        }
    }

    fun loadNativeAd() {
        // If the manager reports no ads but an ad is already held, the slot is hidden here and
        // then shown again below.
        if (adManager.hasNoAds()) ViewUtils.hide(binding.layoutAds)
        // An ad is taken only once, and later calls reuse the stored one.
        if (nativeAd == null) nativeAd = adManager.takeAd()
        nativeAd?.let { ad ->
            val adView = NativeAdBinder.NativeAdInflater.inflate(this, 1)

            NativeAdBinder.bindNativeAdView(ad, adView, 1)

            // Clearing first stops repeated calls from stacking several ad views in the slot.
            binding.layoutAds.removeAllViews()
            binding.layoutAds.addView(adView)
            binding.layoutAds.visibility = View.VISIBLE
        }
    }

    companion object
}
