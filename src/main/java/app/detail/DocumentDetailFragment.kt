/*
 * Shows a seven-tab pager of document lists under a toolbar that switches between normal, search
 * and selection modes, with a native ad slot below. The mode flags live in the activity-scoped
 * MainViewModel: isFirstLaunch turns on the search UI, and isNightMode turns on the selection UI.
 * The fragment-scoped DetailViewModel holds the current page index (fileCount), the selected files
 * (filteredFiles) and the filter (docFilter). The page index flows both ways: a swipe writes
 * fileCount, and the fileCount observer moves the pager. Reloads come from search typing, applied
 * filters and EventBus load events; deletion goes through a confirm dialog, runs on the IO
 * dispatcher, then finishes on the main thread.
 */
package app.detail

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import adapter.DetailPagerAdapter
import ads2.NativeAdBinder
import app.base.BindingFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.pelvivik.alldocument.pdfreader.App
import com.torvozo.pdfreader.pdfviewer.R
import com.torvozo.ui.home.MainDocActivity
import com.torvozo.ui.home.page.detail.viewmodel.DetailViewModel
import com.torvozo.ui.home.viewmodel.MainViewModel
import app.binding.DetailBinding
import app.dialog.DeleteFileDialog2 as DeleteFileDialog
import app.docfile.DocFileProvider
import app.docfile.FileTypeCatalog
import app.docs.list.DocListFragment
import event.ChangeScreenEvent
import event.FileLoadStateEvent
import event.RemoveMutilFileEvent
import extensions.DialogHelper
import extensions.ViewUtils
import extensions.showDialog as show
import app.print.ui.SortFilterDialogFragment
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.DocType
import model.Filter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import appsettings.AppPrefs
import tabs.TabConfigStrategy

class DocumentDetailFragment : BaseFragment<DetailBinding>(),
    DeleteFileDialog.DeleteConfirmListener,
    SortFilterDialogFragment.OnFilterAppliedListener {

    /**
     * Scoped to this fragment, while mainViewModel is shared with the host activity, so mode flags
     * set elsewhere in that activity reach these observers.
     */
    private val detailViewModel: DetailViewModel by viewModels()
    val mainViewModel: MainViewModel by activityViewModels()

    private val adsEnabled = true

    lateinit var nativeAdHelper: NativeAdBinder

    /**
     * App-wide ad source: takeAd hands out an ad, and its adLoaded LiveData tells this fragment
     * when one becomes ready.
     */
    private val appRepository = App.app.nativeAdsManagerWholeApp
    /**
     * Holds the ad once taken, so later loadNativeAd calls rebind the same ad instead of taking a
     * new one each time.
     */
    private var nativeAd: NativeAd? = null

    /**
     * The cast throws ClassCastException if this fragment is hosted by any other activity.
     */
    private val mainDocActivity by lazy { requireActivity() as MainDocActivity }
    /**
     * Tab titles in the same index order as arrayTabFragment; its size also sets the pager's
     * offscreen limit.
     */
    lateinit var nameTabs: ArrayList<String>//array name of tabLayout title
    private lateinit var viewPagerAdapter: DetailPagerAdapter
    private lateinit var arrayTabFragment: ArrayList<BindingFragment<*>>
    private lateinit var docType: DocType
    private lateinit var searchEdit: EditText
    private lateinit var closeSearchImageView: ImageView
    /**
     * Read by loadNativeAd, which onViewCreated calls, so it must be assigned before then or the
     * lateinit access throws.
     */
    lateinit var sharedPref: AppPrefs


    override fun inflateBinding(): DetailBinding {
        return DetailBinding.bind(layoutInflater.inflate(R.layout.fragment_doc_detail, null))
    }

    override fun observeViewModels() {
        // Quan sát sự thay đổi page ticker -> Load lên UI bằng cách set current item
        detailViewModel.fileCount.observe(this) {
            binding.vpData.currentItem = it
        }

        // True means selection mode: pull-to-refresh is disabled and back is shown. False resets
        // every isSelected flag and empties the selection.
        mainViewModel.isNightMode.observe(this) {
            binding.layoutRefresh.isEnabled = !it
            if (it) {
                ViewUtils.show(binding.btnBack)
            } else {
                val listAll = detailViewModel.listAll
                // The view model's listAll instance is kept and refilled with the same items after
                // their flags are reset.
                val tempListAll = ArrayList(listAll)
                tempListAll.forEach {
                    it.isSelected = false
                }
                listAll.clear()
                listAll.addAll(tempListAll)
                // Emptying the selection also makes the filteredFiles observer hide the delete
                // button.
                detailViewModel.filteredFiles.value = ArrayList()

                // docType is set to FileTypeCatalog.allFiles in onViewCreated, so the id decides
                // which of the three titles appears.
                if (docType.id == 9) {
                    binding.title.text = getString(R.string.recent_file_s)
                } else if (docType.id == 7) {
                    binding.title.text = getString(R.string.main_favorite)
                } else {
                    binding.title.text = getString(R.string.sodk_editor_my_documents)
                }
                ViewUtils.hide(binding.btnBack)
            }
        }

        // In selection mode the title shows the count, e.g. three picked files give the selected
        // string followed by "(3)". The delete button is visible only while the selection is
        // non-empty.
        detailViewModel.filteredFiles.observe(this) {
            if (mainViewModel.isNightMode.value == true) {
                binding.title.text = "${getString(R.string.selected)} (${it.size})"
            }
            if (it.size == 0) {
                ViewUtils.hide(binding.btnDelete)
            } else {
                ViewUtils.show(binding.btnDelete)
            }
        }

        // isFirstLaunch acts as the search-mode flag. Clearing the field fires onQueryTextChange
        // with "", which resets docFilter.textSearch and reloads the lists.
        mainViewModel.isFirstLaunch.observe(this) {
            searchEdit.setText("")
            if (it) {
                binding.layoutSearch.visibility = View.VISIBLE
                binding.btnBack.visibility = View.VISIBLE
    
                ViewUtils.hide(binding.btnSearch)
                ViewUtils.hide(binding.filter)
                ViewUtils.hide(binding.title)
    
                val inputMethodManager =
                    requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    
                // The 400 ms delay lets the SearchView, made visible just above, be laid out
                // before it takes focus.
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.layoutSearch.apply {
                        requestFocus()
                    }
        
                }, 400)
            } else {
                ViewUtils.hide(binding.layoutSearch)
                // Back stays visible while selection mode is on, because back also leaves
                // selection.
                if (mainViewModel.isNightMode.value != true) {
                    ViewUtils.hide(binding.btnBack)
                }
                binding.btnSearch.visibility = View.VISIBLE
                binding.filter.visibility = View.VISIBLE
                binding.title.visibility = View.VISIBLE
                DialogHelper.hideKeyboard(requireContext(), searchEdit)
            }
        }
    }

    override fun setupListeners() {
        binding.vpData.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Phát hiện sự thay đổi vị trí trang khi người dùng vuốt trên ViewPager2
                detailViewModel.fileCount.value = position
            }
        })
        // Only resets the provider; the spinner is stopped later by onLoad when a
        // FileLoadStateEvent with state 0 or 2 arrives.
        binding.layoutRefresh.setOnRefreshListener {
            DocFileProvider.reset()
        }


        // Passes the selected-file count to the dialog as "number_file"; this fragment is its
        // DeleteConfirmListener, and onConfirmDelete does the work.
        ViewUtils.setOnClick(binding.btnDelete) {
            val files = detailViewModel.filteredFiles.value
            if (files != null) {
                val number = files.size
                val deleteFileDialog = DeleteFileDialog().apply {
                    arguments = bundleOf("number_file" to number)
                }
                deleteFileDialog.show(this@DocumentDetailFragment)
            }
        }
        // Opens with the current docFilter and favourites hidden; the chosen filter comes back
        // through onFilterApplied.
        ViewUtils.setOnClick(binding.filter) {
            val filterBundle = detailViewModel.docFilter
            val sortFragment = SortFilterDialogFragment().apply {
                arguments = bundleOf("filter_bundle" to filterBundle, "show_fav_bundle" to false)
            }
            sortFragment.show(this)
        }
        // Clears the query without submitting; the resulting onQueryTextChange("") reloads with
        // empty search text.
        closeSearchImageView.setOnClickListener {
            binding.layoutSearch.setQuery("", false)
        }
        binding.btnSearch.setOnClickListener { mainViewModel.isFirstLaunch.value = true }
        // Leaves both modes, which runs their observers at once because LiveData setValue notifies
        // active observers synchronously. It then drops the selection and clears the search text.
        binding.btnBack.setOnClickListener {
            mainViewModel.isFirstLaunch.value = false
            mainViewModel.isNightMode.value = false
            detailViewModel.cancelSelected()
            detailViewModel.setTextSearch("")
        }
        binding.layoutSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?) = false

            // Each change, keystrokes included, stores the text in docFilter and reloads; a null
            // text is ignored. Returning false leaves SearchView's default handling in place.
            override fun onQueryTextChange(newText: String?): Boolean {
                if (newText != null) {
                    detailViewModel.apply { docFilter.textSearch = newText }
                    loadInitData()
                }
                return false
            }
        })
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        docType = FileTypeCatalog.allFiles
        // Starts outside search mode, so the isFirstLaunch observer shows the title, filter and
        // search button.
        mainViewModel.isFirstLaunch.value = false

        ViewUtils.applyRootStyle(binding.tabSelector, R.color.main_color, 0, 2)
        ViewUtils.applyRootStyle(binding.cslTool, R.color.main_color, 0, 2)

        // Both views are SearchView's internal appcompat children, looked up by id to restyle the
        // text and handle the clear button.
        searchEdit =
            binding.layoutSearch.findViewById(androidx.appcompat.R.id.search_src_text) as EditText
        closeSearchImageView =
            binding.layoutSearch.findViewById(androidx.appcompat.R.id.search_close_btn) as ImageView
        searchEdit.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, this@DocumentDetailFragment.resources.getDimension(R.dimen.size_small))
            setTextColor(ContextCompat.getColor(mainDocActivity, R.color.black))
        }

        // newInstance's argument equals the tab index: 0 all files, 1 pdf, 2 word, 3 excel, 4
        // presentation, 5 txt, 6 screenshots, matching nameTabs.
        arrayTabFragment = arrayListOf(
            DocListFragment.Factory.newInstance(0),
            DocListFragment.Factory.newInstance(1),
            DocListFragment.Factory.newInstance(2),
            DocListFragment.Factory.newInstance(3),
            DocListFragment.Factory.newInstance(4),
            DocListFragment.Factory.newInstance(5),
            DocListFragment.Factory.newInstance(6)
        )
        nameTabs = arrayListOf(
            getString(R.string.all_file_title),
            getString(R.string.pdf),
            getString(R.string.word),
            getString(R.string.excel),
            getString(R.string.type_pp_title),
            getString(R.string.txt),
            getString(R.string.screenshot)
        )

        viewPagerAdapter = DetailPagerAdapter(childFragmentManager, lifecycle, arrayTabFragment)
        // A limit equal to the tab count keeps all seven pages alive, so switching tabs does not
        // recreate them.
        binding.vpData.offscreenPageLimit = nameTabs.size
        binding.vpData.adapter = viewPagerAdapter
        TabLayoutMediator(binding.tabSelector, binding.vpData,
            TabConfigStrategy(this@DocumentDetailFragment)
        ).attach()

        // After attach the tabs exist; the TabLayout's first child is the strip that holds the tab
        // views, and each gets 3 dp side margins and a 6 dp top margin.
        for (i in 0 until binding.tabSelector.tabCount) {

            val tab =
                (binding.tabSelector.getChildAt(0) as ViewGroup).getChildAt(i)
            val p = tab.layoutParams as ViewGroup.MarginLayoutParams
            p.setMargins(
                DialogHelper.dpToPx(mainDocActivity, 3f),
                DialogHelper.dpToPx(mainDocActivity, 6f),
                DialogHelper.dpToPx(mainDocActivity, 3f), 0
            )
            tab.requestLayout()
        }

        // Set page mặc định từ docType
        if (docType.id == 0) {
            // Ids 1, 2 and 3 are reordered: id 3 opens page 1, id 1 page 2 and id 2 page 3. Ids 0,
            // 4, 5 and 6 open the page with the same number, and any other id leaves fileCount
            // untouched.
            detailViewModel.fileCount.value = 0
        }

        if (docType.id == 3) {
            detailViewModel.fileCount.value = 1
        }

        if (docType.id == 1) {
            detailViewModel.fileCount.value = 2
        }

        if (docType.id == 2) {
            detailViewModel.fileCount.value = 3
        }

        if (docType.id == 4) {
            detailViewModel.fileCount.value = 4
        }

        if (docType.id == 5) {
            detailViewModel.fileCount.value = 5
        }

        if (docType.id == 6) {
            detailViewModel.fileCount.value = 6
        }
        // Reacts to ads that finish loading later; the direct call below covers an ad that is
        // already available. Repeated calls only rebind the cached ad.
        appRepository.adLoaded.observe(this) {
            loadNativeAd()
        }
        loadNativeAd()
    }

    /**
     * Reloads with the filter from the dialog as given.
     */
    override fun onFilterApplied(filter: Filter) {
        detailViewModel.loadInitData(filter)
    }

    /**
     * The selection list is captured before the coroutine starts. Files are deleted one by one on
     * the IO dispatcher; then, on the main thread, the selection is cleared, RemoveMutilFileEvent
     * is posted and the provider is reset. An empty list skips the loop but still runs those
     * steps, and a null selection does nothing.
     */
    override fun onConfirmDelete() {
        detailViewModel.filteredFiles.value?.let {
            CoroutineScope(Dispatchers.IO).launch {
                for (file in it) {
                    DocFileProvider.deleteDocFile(file, false)
                }
                withContext(Dispatchers.Main) {
                    detailViewModel.filteredFiles.value = arrayListOf()
                    EventBus.getDefault().post(RemoveMutilFileEvent())
                    DocFileProvider.reset()
                }
            }
        }
    }

    /**
     * Delivered on the main thread; sets the page index and the search mode together.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeMain(event: ChangeScreenEvent) {
        detailViewModel.fileCount.value = event.page
        mainViewModel.isFirstLaunch.value = event.search
    }

    /**
     * State 0 only stops the spinner, state 2 reloads first and then stops it, and any other state
     * is ignored. The launch on Dispatchers.Main runs the work after this handler returns.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoad(event: FileLoadStateEvent) {
        CoroutineScope(Dispatchers.Main).launch {
            when (event.state) {
                0 -> {
                    binding.layoutRefresh.isRefreshing = false
                }

                2 -> {
                    loadInitData()
                    binding.layoutRefresh.isRefreshing = false
                }
            }
        }
    }

    /**
     * docFilter carries the current search text, so reloads keep the active query.
     */
    private fun loadInitData() {
        detailViewModel.loadInitData(detailViewModel.docFilter)
    }

    /**
     * Once the "document_opened_key" preference is true, the slot is hidden and no ad is taken.
     * Otherwise an ad is taken only when none is cached; with none available the slot is left as
     * it is. removeAllViews keeps repeated calls from stacking ad views.
     */
    private fun loadNativeAd() {
        if (sharedPref.prefs.getBoolean("document_opened_key", false)) {
            ViewUtils.hide(binding.layoutAds)
            return
        }

        if (nativeAd == null) {
            nativeAd = appRepository.takeAd()
        }

        // Inflate the ad view
        nativeAd?.let { nativeAd ->
            val adView = NativeAdBinder.NativeAdInflater.inflate(requireActivity(), 2)
            NativeAdBinder.bindNativeAdView(nativeAd, adView, 2)
            binding.layoutAds.removeAllViews()
            binding.layoutAds.addView(adView)
            binding.layoutAds.visibility = View.VISIBLE
        }
    }

    override fun isAdsEnabled(): Boolean {
        return adsEnabled
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
