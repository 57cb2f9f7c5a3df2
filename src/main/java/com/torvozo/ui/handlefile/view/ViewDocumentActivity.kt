package com.torvozo.ui.handlefile.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.artifex.sonui.editor.NUIDocViewSPpt
import com.artifex.sonui.editor.SOEditText
import com.artifex.sonui.editor.SOTextView
import com.artifex.sonui.editor.Utilities
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.internal.ads.FolderHelper
import kotlinx.coroutines.CoroutineScope
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.pelvivik.alldocument.pdfreader.App
import com.pelvivik.alldocument.pdfreader.mainfeature.customview.ImageViewTheme
import com.torvozo.pdfreader.pdfviewer.R
import com.torvozo.ui.purchase.lifetimesubcription.PremiumActivity
import com.google.android.gms.ads.nativead.NativeAd
import ads2.BaseNativeAdLoader
import ads2.FixedNativeAdLoader
import ads2.NativeAdBinder
import analytics.AnalyticsParams
import base.BaseViewerActivity
import base.ViewDocLoadListener
import app.handlefile.view.ViewDocumentLoad
import app.dialog.DialogActionClickListener
import app.dialog.ClickHandler3
import app.dialog.DeleteFileDialog
import app.dialog.GoToPageDialogFragment
import app.dialog.ClickHandler
import app.dialog.ActionClickListener
import app.dialog.RateDialogFragment
import app.dialog.MainClickListener
import app.dialog.ClickDispatcher
import app.dialog.ViewOptionDialog
import event.CloseSlideEvent
import event.FileLoadStateEvent
import event.UpdateDocFileEvent
import extensions.DialogHelper
import extensions.gone
import extensions.getStringPref
import extensions.putLongPref
import extensions.putStringPref
import extensions.setOnSafeClick
import extensions.setThemeColors
import extensions.ViewUtils
import extensions.visible
import utils.FileOpener
import app.docfile.DocFileProvider
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import model.DocFile
import model.ViewFileOptions
import network.NetworkCallbacks
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the callback target for the go-to-page dialog, the view options dialog and the delete
 * dialog, so the results of all three come back through this activity.
 */
class ViewDocumentActivity : BaseViewerActivity(),
    GoToPageDialogFragment.PageSelectListener,
    ViewOptionDialog.OptionsListener, DeleteFileDialog.DocumentDeletedListener {

    // region View references
    private lateinit var btnSetting: FrameLayout
    private lateinit var btnClear: ImageView
    lateinit var edtSearch: SOEditText
    lateinit var layoutToolbar: ConstraintLayout
    lateinit var layoutLoadAd: FrameLayout
    lateinit var frToolbar: FrameLayout
    private lateinit var lnBottomBar: LinearLayout
    lateinit var tvTitle: SOTextView
    /**
     * These buttons are nullable because they are looked up inside the guarded block of initViews;
     * if a lookup there throws, they stay null and every later use goes through a safe call.
     */
    var btnEdit: ImageViewTheme? = null
    var btnSnap: ImageViewTheme? = null
    var btnShare: ImageViewTheme? = null
    var btnPrint: ImageViewTheme? = null
    var btnMore: ImageViewTheme? = null
    // endregion

    // region State
    private var savedPage = 0
    /**
     * Set in loadDocument and replaced in onOptionsChosen; applyOptions and the More button both
     * read it, so it must be set before either runs.
     */
    private lateinit var options: ViewFileOptions
    private var dataUri: Uri? = null
    /**
     * Only read in the shown code: while true, onCreate and onLoad do not start ViewDocumentLoad.
     */
    var isLoading = false
    /**
     * Holds a colour resource id, not a colour value, so every use resolves it through getColor
     * first.
     */
    var toolbarColor = 0
    var docInfo: DocFile? = null
    private lateinit var btnGotoPage: FrameLayout
    private lateinit var rootView: RelativeLayout
    private lateinit var btnSearch: FrameLayout
    var layoutSearch: FrameLayout? = null
    lateinit var btnDone: FrameLayout
    /**
     * Created anew on each CloseSlideEvent; onDestroy removes the pending callbacks of the latest
     * one.
     */
    private var handler: Handler? = null
    // Search options, set from the search settings popup (MatchCheckListener, WholeCheckListener).
    @JvmField var matchCase = false
    @JvmField var wholeWord = false
    // endregion

    // region Ad
    private var nativeAd: NativeAd? = null
    lateinit var nativeAdHelper: NativeAdBinder
    val adManager: FixedNativeAdLoader = App.instance.nativeAdsManagerWholeApp
    /**
     * Makes the work in onLoadCompleted run once per activity instance, even if the viewer reports
     * completion more than once.
     */
    private var isDocLoaded = false

    // endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pairs with the unregister in onDestroy; an EventBus subscriber that is still registered
        // stays referenced by the bus.
        EventBus.getDefault().register(this)

        dataUri = intent.data

        // Masks uiMode down to the night bits; for example, with night mode on the value equals
        // UI_MODE_NIGHT_YES and main_color_dark is chosen.
        toolbarColor = if (resources.configuration.uiMode and
            Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        ) R.color.main_color_dark else R.color.primary10

        window.statusBarColor = ContextCompat.getColor(this, toolbarColor)

        try {
            // On a fresh launch savedInstanceState is null, so the page falls back to 0 and no
            // jump happens.
            savedPage = savedInstanceState?.getInt("bundle_page_save") ?: 0
            App.instance.canShowAppOpenAd = false

            // initViews must run before loadDocument and setupListeners, which touch lateinit
            // views; an uninitialised access throws and is caught below, which closes the viewer.
            initViews()
            loadDocument()

            // Loading starts only when scanState equals 2 and isLoading is false; onLoad repeats
            // the same check, so a later FileLoadStateEvent can start it if the condition was not
            // met during creation.
            if (DocFileProvider.scanState == 2 && !isLoading) {
                dataUri?.let { uri ->
                    lifecycleScope.launchWhenCreated { ViewDocumentLoad().viewDocumentLoad(this@ViewDocumentActivity, uri) }
                }
            }

            setupListeners()

        } catch (e: Exception) {
            // The shared AnalyticsParams bundle is cleared first so keys from an earlier event are
            // not sent with crash_pdf.
            val bundle = AnalyticsParams.bundle
            bundle.clear()
            bundle.putString("crash", "onCreate")
            FirebaseAnalytics.getInstance(App.getAppContext()).logEvent("crash_pdf", bundle)
            focusFinish()
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSlideEvent(event: CloseSlideEvent) {
        // Locks portrait after a slideshow, jumps to the page carried by the event, and forces a
        // relayout of the viewer 2000 ms later on the main looper.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        handler = Handler(Looper.getMainLooper())
        handler?.postDelayed({ mNUIView?.forceLayout() }, 2000)
        mNUIView?.gotoPage(event.page)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoad(event: FileLoadStateEvent) {
        if (DocFileProvider.scanState == 2 && !isLoading) {
            dataUri?.let { uri -> lifecycleScope.launchWhenCreated { ViewDocumentLoad().viewDocumentLoad(this@ViewDocumentActivity, uri) } }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateDocFile(event: UpdateDocFileEvent) {
        // A null docFile leaves docInfo null and clears the title text.
        val docFile = event.docFile
        docInfo = docFile
        tvTitle.text = docFile?.fileName
    }

    private fun initViews() {
        tvTitle = findViewById(R.id.footer_text)
        rootView = findViewById(R.id.root)
        btnGotoPage = findViewById(R.id.btn_goto_page)
        val ivGoToPage: ImageView = findViewById(R.id.ivGoToPage)
        btnSearch = findViewById(R.id.btn_search)
        val ivSearch: ImageView = findViewById(R.id.ivSearch)
        val ivOption: ImageView = findViewById(R.id.ivOption)
        layoutSearch = findViewById(R.id.layout_search)
        btnDone = findViewById(R.id.btn_done)
        val ivDone: ImageView = findViewById(R.id.ivDone)
        btnSetting = findViewById(R.id.btn_setting)
        edtSearch = findViewById(R.id.search_text_input_1)
        btnClear = findViewById(R.id.search_text_clear)

        val layoutShimmer: ShimmerFrameLayout = findViewById(R.id.layoutShimmer)
        layoutLoadAd = findViewById(R.id.layoutAds)
        layoutToolbar = findViewById(R.id.toolbar)
        frToolbar = findViewById(R.id.frToolbar)

        // Views bound above this block must exist; a failed lookup inside it ends the activity,
        // but the theme colours below are still applied to the views already bound.
        try {
            val headerLayout = findViewById<LinearLayout>(R.id.header)
            val footerLead = findViewById<View>(R.id.footer_lead)
            btnEdit = findViewById(R.id.btnEdit)
            btnSnap = findViewById(R.id.btnSnap)
            btnShare = findViewById(R.id.btnShare)
            btnPrint = findViewById(R.id.btnPrint)
            btnMore = findViewById(R.id.btnMore)
            lnBottomBar = findViewById(R.id.bottomBarView)

            headerLayout.gone()
            footerLead.gone()
            btnPrint?.gone()

            docInfo?.let { setTypeDoc(it.idType) }
            backButton = findViewById(R.id.imv_back)

            // When fileImage is true the search button is hidden; otherwise it is made visible.
            if (mNUIView.fileImage) {
                btnSearch.gone()
            } else {
                btnSearch.visibility = View.VISIBLE
            }

            if (mNUIView.isOtherNuiView) {
                btnEdit?.gone()
            }
        } catch (_: Exception) {
            focusFinish()
        }

        tvTitle.setThemeColors(textColor = R.color.primary3)
        rootView.setThemeColors(backgroundColor = R.color.primary10)
        layoutToolbar.setThemeColors(backgroundColor = toolbarColor)
    }



    /**
     * Assigned inside the guarded block of initViews, so its click listener is attached through a
     * safe call.
     */
    private var backButton: ImageView? = null

    @SuppressLint("ClickableViewAccessibility")
    private fun setupListeners() {
        // Each listener class receives a numeric action code and this activity; what each code
        // triggers is decided inside those classes.
        backButton?.setOnClickListener(DialogActionClickListener(3, this))
        btnGotoPage.setOnClickListener(ActionClickListener(2, this))
        btnSearch.setOnClickListener(MainClickListener(2, this))
        btnDone.setOnClickListener(ClickHandler(1, this))
        btnSetting.setOnClickListener(ClickDispatcher(3, this))
        btnClear.setOnClickListener(ClickHandler3(1, this))

        // Reopens the same Uri through DialogHelper.openDocument and then finishes, so this viewer
        // does not remain beneath the reopened document.
        btnEdit?.setOnSafeClick {
            DialogHelper.openDocument(this, dataUri!!, true, false, docInfo, false, 44)
            finish()
        }

        btnMore?.setOnSafeClick {
            val doc = docInfo
            if (doc != null) {
                // The options dialog receives docInfo as JSON together with the current options,
                // so it needs a non-null docInfo.
                val docJson = DocFileProvider.toJson(doc)
                DialogHelper.showDialog(this, ViewOptionDialog.newInstance(docJson, options))
            } else {
                DialogHelper.showToast(R.string.sodk_editor_error_opening, this)
            }
        }

        btnShare?.setOnSafeClick {
            val doc = docInfo
            if (doc != null) {
                // With docInfo known, the file at its path is shared; otherwise an ACTION_SEND
                // chooser carries the Uri as a stream, with the MIME type taken from the content
                // resolver.
                FileOpener.shareFile(this, File(doc.path))
            } else {
                val uri = dataUri!!
                try {
                    val intent = Intent()
                    intent.action = Intent.ACTION_SEND
                    intent.putExtra(Intent.EXTRA_STREAM, uri)
                    intent.type = contentResolver.getType(uri)
                    startActivity(Intent.createChooser(intent, "share_via"))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        btnSnap?.setOnSafeClick {
            // The bitmap matches the container's measured size; for example, a 1080×1920 container
            // needs 1080×1920×4 = 8,294,400 bytes in ARGB_8888. A zero size makes createBitmap
            // throw, which leaves bitmap null and shows the error toast.
            val view: RelativeLayout = findViewById(R.id.doc_inner_container)
            var bitmap: Bitmap? = null
            try {
                bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
            } catch (_: Exception) {
            }
            if (bitmap != null) {
                // Saving runs on the IO dispatcher so that writing the bitmap stays off the main
                // thread.
                CoroutineScope(Dispatchers.IO).launch { ViewDocumentSnapshotSaver(bitmap, this@ViewDocumentActivity).saveSnapshot() }
            } else {
                DialogHelper.showToast(R.string.error_snap, this)
            }
        }

        mNUIView.nuiView.setViewDocLoad(object : ViewDocLoadListener {
            override fun onLoadFailed() {
                DialogHelper.showToast(R.string.sodk_editor_error_opening, this@ViewDocumentActivity)
                focusFinish()
            }

            // The saved page is restored 1500 ms after loading completes; lifecycleScope cancels
            // the delayed jump if the activity is destroyed first.
            override fun onLoadCompleted() {
                if (!isDocLoaded) {
                    isDocLoaded = true
                    if (savedPage > 0) {
                        lifecycleScope.launch { delay(1500); gotoPage(savedPage) }
                    }
                    trackViewAndRate(this@ViewDocumentActivity)
                }
            }
        })
    }

    private fun loadDocument() {

        // The observer reruns loadAd whenever the shared manager reports a loaded ad; the direct
        // call that follows shows an ad that is already available without waiting for an emission.
        adManager.adLoaded.observe(this) { loadAd() }
        loadAd()

        layoutSearch?.let { search ->
            val searchToolbar: LinearLayout = search.findViewById(R.id.search_toolbar)
            val searchInputWrapper: LinearLayout = search.findViewById(R.id.search_input_wrapper)
            val edt: SOEditText = search.findViewById(R.id.search_text_input_1)
            val imgPre: AppCompatImageView = search.findViewById(R.id.img_previous)
            val imgNext: AppCompatImageView = search.findViewById(R.id.img_next)

            // The search bar colours follow the system night mode; any failure is printed and
            // leaves the layout's default colours.
            when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_YES -> {
                    try {
                        searchToolbar.setBackgroundColor(getColor(R.color.main_color_dark))
                        searchInputWrapper.backgroundTintList = getColorStateList(R.color.dark_search)
                        edt.backgroundTintList = getColorStateList(R.color.dark_search)
                        edt.setTextColor(getColorStateList(R.color.dark_title))
                        ViewUtils.setTintColor(imgPre, R.color.white)
                        ViewUtils.setTintColor(imgNext, R.color.white)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                else -> {
                    try {
                        searchToolbar.setBackgroundColor(getColor(toolbarColor))
                        searchInputWrapper.backgroundTintList = getColorStateList(R.color.light_field)
                        edt.backgroundTintList = getColorStateList(R.color.light_field)
                        edt.setTextColor(getColorStateList(R.color.light_title))
                        ViewUtils.setTintColor(imgPre, R.color.primary3)
                        ViewUtils.setTintColor(imgNext, R.color.primary3)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        // When no saved JSON exists, fromJson yields null and ViewFileOptions(0) is used instead.
        options = Gson().fromJson(sharedPref.prefs.getStringPref("option_view_save"), ViewFileOptions::class.java)
            ?: ViewFileOptions(0)
        // The dark-theme preference overrides whatever night mode was saved with the options.
        options.isNightMode = sharedPref.prefs.getBoolean("is_dark_them", false)

        val uriStr = dataUri!!.toString()
        if (uriStr.startsWith("file://")) {
            val path = dataUri!!.path
            docInfo = if (path != null) DocFileProvider.fromFile(File(path)) else null
        }
        // setTypeDoc runs here again because docInfo is first known at this point.
        docInfo?.let { setTypeDoc(it.idType) }

        // Runs last, after options and docInfo are settled.
        applyOptions(this)
    }

    private fun loadAd() {
        val ad: BaseNativeAdLoader = adManager
        // Having no ads only hides the slot and does not return, so an already cached nativeAd is
        // still bound and made visible again below.
        if (ad.hasNoAds()) {
            layoutLoadAd.gone()
        }
        if (nativeAd == null) nativeAd = ad.takeAd()
        val nativeAdInstance = nativeAd ?: return
        // The same layout argument 1 is passed to inflate and to bind, so the inflated view
        // matches the binding.
        val adView = NativeAdBinder.NativeAdInflater.inflate(this, 1)
        NativeAdBinder.bindNativeAdView(nativeAdInstance, adView, 1)
        layoutLoadAd.run {
            // Clearing the container first keeps repeated calls from stacking ad views.
            removeAllViews()
            addView(adView)
            visibility = View.VISIBLE
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private fun applyOptions(activity: ViewDocumentActivity) {
        val viewOptions = activity.options
        // The keep-screen flag and the orientation are set on every call, so switching an option
        // off also reverts it.
        if (viewOptions.isKeepScreen) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        if (viewOptions.isViewVertical) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        // The slideshow starts only when the inner view is an NUIDocViewSPpt; other document views
        // ignore isOpenSlide.
        if (viewOptions.isOpenSlide) {
            val nuiViewC = activity.mNUIView
            if (nuiViewC != null && nuiViewC.nuiView is NUIDocViewSPpt) {
                (activity.mNUIView.nuiView as NUIDocViewSPpt).onClickSlideshow()
            }
        }
    }

    // Counts opened documents; once a day after enough views (and when online) opens the premium
    // screen, otherwise may show the rate dialog.
    private fun trackViewAndRate(activity: ViewDocumentActivity) {
        val prefs = activity.sharedPref.prefs
        // The total view counter grows by one per completed first load of a viewer instance.
        prefs.putLongPref("view_file_count", prefs.getLong("view_file_count", 0L) + 1L)
        val viewFileRate = activity.sharedPref.getViewFileRate() + 1L
        activity.sharedPref.prefs.putLongPref("view_file_rate", viewFileRate)
        // showRate is true only when getViewFileRate() returns 0 or 15 after the increment and
        // "rate_app" is false; any other value, or a true "rate_app", hides the dialog.
        val showRate = !((activity.sharedPref.getViewFileRate() != 0L && activity.sharedPref.getViewFileRate() != 15L) ||
            activity.sharedPref.prefs.getBoolean("rate_app", false))
        // A rate value above 15 is stored back as 1, so the cycle starts again.
        if (activity.sharedPref.getViewFileRate() > 15L) {
            activity.sharedPref.prefs.putLongPref("view_file_rate", 1L)
        }
        // The premium check starts once the count exceeds 4: the fifth view brings it to 5. After
        // the reset to 1, views two to five are needed to reach it again.
        if (activity.sharedPref.prefs.getLong("view_file_count", 0L) > 4L) {
            val connectivityManager =
                App.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            // A connecting network also counts as connected.
            val isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
            // The listener is told the connection state on every check past the threshold, whether
            // or not the premium screen then opens.
            NetworkCallbacks.listener?.onPremiumChanged(isConnected)
            // The premium screen opens at most once per distinct value of FolderHelper.today() stored in
            // "date_current". When it opens, the view count drops to 1 and the return skips the
            // rate dialog.
            if (isConnected && activity.sharedPref.prefs.getStringPref("date_current") != FolderHelper.today()) {
                activity.sharedPref.prefs.putLongPref("view_file_count", 1L)
                activity.sharedPref.prefs.putStringPref("date_current", FolderHelper.today())
                activity.startActivity(Intent(activity, PremiumActivity::class.java))
                return
            }
        }
        if (showRate) {
            DialogHelper.showDialog(activity, RateDialogFragment())
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onOptionsChosen(option: ViewFileOptions) {
        // The new options are applied first, so a requested slideshow still starts now;
        // isOpenSlide is cleared only in the saved copy, so reopening a document does not start
        // one from loadDocument.
        options = option
        applyOptions(this)
        option.isOpenSlide = false
        sharedPref.prefs.putStringPref("option_view_save", Gson().toJson(option))
    }

    /**
     * Fades the toolbar and the bottom bar to full opacity over 1000 ms; only the bottom bar's
     * animation has the listener, which makes both visible and leaves view mode as it starts.
     */
    private fun showToolbar() {
        val toolBar = frToolbar
        toolBar.animate().setDuration(1000).alpha(1f)

        val bottomBar = lnBottomBar
        bottomBar.animate()
            .setDuration(1000)
            .alpha(1f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    frToolbar.visible()
                    lnBottomBar.visible()
                    if (mNUIView != null) {
                        mNUIView.nuiView.setViewMode(false)
                    }
                }
            })
    }

    override fun onBackPressed() {
        Utilities.hideKeyboard(this, currentFocus)
        // Back handling goes in order: leave view mode by showing the bars; otherwise close search
        // through the clear button's handler; otherwise close the viewer.
        if (mNUIView?.nuiView?.isViewMode == true) {
            showToolbar()
            return
        }
        if (layoutSearch?.isVisible == true) {
            // The text is reset only when something is typed, and then the clear button's own
            // click handler runs.
            if (edtSearch.text.toString() != "") edtSearch.setText("")
            btnClear.callOnClick()
        } else {
            focusFinish()
        }
    }

    /**
     * The shown document no longer exists, so the viewer closes.
     */
    override fun onDocumentDeleted(docFile: DocFile?) {
        focusFinish()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // Drops the delayed forceLayout so that it cannot run after destruction.
        handler?.removeCallbacksAndMessages(null)
        try {
            // An exception from the base teardown is swallowed and answered with focusFinish.
            super.onDestroy()
        } catch (_: Exception) {
            focusFinish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the viewer's target page under the key onCreate reads back into savedPage.
        mNUIView?.let { outState.putInt("bundle_page_save", it.nuiView.targetPageNumber) }
    }

    override fun onResume() {
        super.onResume()
        val lightStatusBar = !sharedPref.prefs.getBoolean("is_dark_them", false)
        // Status bar icons are dark on a light theme and light when the dark-theme preference is
        // set, and this is reapplied on every resume.
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = lightStatusBar
        try {
            val fileType = docInfo?.idType
            // For documents whose idType is 2 the fx_bar is hidden; lookup failures are ignored.
            if (fileType == 2) {
                val fxBar = findViewById<LinearLayout>(R.id.fx_bar)
                fxBar.gone()
            }
        } catch (_: Exception) {}
    }

    /** Number of pages of the open document (the go-to-page dialog's upper bound). */
    fun getPageCount(): Int = mNUIView.pageCount

    /** Clears the search results shown in the document. */
    fun clearSearch() = mNUIView.clearSearchResult()

    override fun onPageSelected(pageNumber: Int) {
        // The chosen number is lowered by one before gotoPage, so with getPageCount as the upper
        // bound the range 1..pageCount maps to 0..pageCount-1; for example, 5 becomes 4.
        gotoPage(pageNumber - 1)
    }

    companion object {
        const val ZERO = 0
    }
}
