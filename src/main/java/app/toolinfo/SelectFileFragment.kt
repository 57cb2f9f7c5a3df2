/*
 * Drives the screen where the user picks input files for a chosen tool, with a search bar,
 * file-type chips and a two-page pager of file lists. The tool and start case come in through the
 * arguments bundle, and initArguments then resets the shared ToolViewModel's selection state. It
 * also builds the tabs, labels the action button and adds the chips. Chip changes and search text
 * feed the view model's selectedTypes and search, while its LiveData toggles the search bar and
 * the convert button. initArguments must assign searchEdit and closeSearchImageView before the
 * listeners and observers that read them run.
 */
package app.toolinfo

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
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import adapter.DetailPagerAdapter
import app.base.BindingFragment
import app.binding.FragmentSelectFileBinding
import app.dialog.CompressLoadingFragment
import app.dialog.RewardDialogFragment
import app.docfile.DocFileProvider
import app.remoteconfig.RemoteConfigInit
import appsettings.AppPrefs
import com.artifex.sonui.editor.SOFileDatabase
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.FirebaseAnalytics
import com.pelvivik.alldocument.pdfreader.App
import com.torvozo.pdfreader.pdfviewer.R
import com.torvozo.ui.purchase.lifetimesubcription.PremiumActivity
import com.torvozo.ui.wellenia.ToolFileActivity
import com.torvozo.ui.wellenia.viewmodel.ToolViewModel
import dagger.hilt.android.AndroidEntryPoint
import extensions.applyStyle
import extensions.DialogHelper
import extensions.dpToPx
import extensions.gone
import extensions.hideKeyboard
import extensions.onClick
import extensions.showDialog
import extensions.visible
import javax.inject.Inject
import model.ToolFile
import navigation.navigateBack
import toolselect.ToolSelectFragment
import toolselect.ToolSelectFragmentAlt

@AndroidEntryPoint
class SelectFileFragment: HiltJobBaseFragment<FragmentSelectFileBinding>(), CompressLoadingFragment.CompressListener {

    /**
     * newInstance writes the tool and start case under the same keys initArguments reads back;
     * passing case 1 makes handleBack finish the activity instead of navigating back.
     */
    companion object Factory {
        const val DEFAULT_CASE = 0
        fun newInstance(toolFile: ToolFile, case: Int) = SelectFileFragment().apply {
            arguments = bundleOf(
                Pair("bundle_tool_file", toolFile),
                Pair("bundle_case_start", case)
            )
        }
    }

    @Inject lateinit var sharedPref: AppPrefs

    val viewModel by activityViewModels<ToolViewModel>()
    private lateinit var tabTitles: ArrayList<String>
    private lateinit var arrayTabFragment: ArrayList<BindingFragment<*>>
    private lateinit var viewPagerAdapter: DetailPagerAdapter
    private lateinit var searchEdit: EditText
    private lateinit var closeSearchImageView: ImageView
    /**
     * Copied from the arguments; only the value 1 changes behaviour, in handleBack.
     */
    private var beginCase = DEFAULT_CASE

    /**
     * The cast throws a ClassCastException if this fragment is hosted by any other activity, on
     * first use from the convert button.
     */
    private val toolFileActivity: ToolFileActivity by lazy { requireActivity() as ToolFileActivity }

    override fun createBinding(): FragmentSelectFileBinding {
        return FragmentSelectFileBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        // isLoading is used here as the search-mode flag: true opens the search bar, false
        // restores the title and search button. Each change also clears the query.
        viewModel.isLoading.observe(viewLifecycleOwner) {
            searchEdit.setText("")
            if (it) {
                binding.layoutSearch.visibility = View.VISIBLE
                binding.btnSearch.gone()
                binding.tevTitle.gone()
                val inputMgr = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                // The focus request is delayed so it lands after the forced keyboard has started
                // to show.
                Handler(Looper.getMainLooper()).postDelayed({ searchEdit.requestFocus() }, 400)
            } else {
                binding.layoutSearch.gone()
                binding.btnSearch.visibility = View.VISIBLE
                binding.tevTitle.visibility = View.VISIBLE
                hideKeyboard(requireContext(), searchEdit)
            }
        }
        viewModel.canSubmit.observe(viewLifecycleOwner) { allow ->
            if (allow) binding.btnConvert.visible()
            else binding.btnConvert.gone()
        }
        viewModel.searchResults.observe(viewLifecycleOwner) {
            // When a search yields nothing, the pager moves to page 1, the all-files tab, half a
            // second later.
            if (it.isEmpty()) binding.vpData.postDelayed({ binding.vpData.setCurrentItem(1, true) }, 500)
        }
    }

    override fun setupListeners() {
        // System back, the back button and the search close button all route through handleBack,
        // so an open search is closed before the screen is left.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBack()
                }
            }
        )
        binding.btnBack.setOnClickListener {
            handleBack()
        }
        binding.layoutSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Every keystroke re-runs the search; returning false leaves the SearchView's
                // default handling in place.
                newText?.let { viewModel.search(it) }
                return false
            }

        })
        binding.chipGroup.setOnCheckedStateChangeListener { group, checkedIds ->
            updateSelectedTypes(group, checkedIds)
        }
        binding.lnReplaceOrigin.setOnClickListener {  }
        binding.tvUpgrade.onClick {
            val intent = PremiumActivity.Navigator.createIntent(requireActivity())
            startActivity(intent)
        }
        closeSearchImageView.setOnClickListener {
            handleBack()
        }
        binding.btnSearch.setOnClickListener {
            viewModel.isLoading.value = true
        }
        binding.btnConvert.onClick {
            val isVip = sharedPref.isVip
            // The analytics bundle is shared, so it is cleared before reuse to avoid sending keys
            // from earlier events.
            val bundle = RemoteConfigInit.analyticsBundle
            bundle.clear()
            bundle.putBoolean("convertFileRequest", true)
            val check = if (isVip) "premium_request_convert" else "not_premium_request_convert"
            FirebaseAnalytics.getInstance(App.instance).logEvent(check, bundle)
            // Only a purchased tool runs the action directly; otherwise the reward dialog is shown
            // instead.
            val isPurchase = viewModel.hasPurchasedTool()
            if (isPurchase) {
                toolFileActivity.performToolAction()
            } else {
                DialogHelper.showDialog(toolFileActivity, RewardDialogFragment())
            }
        }
    }

    override fun initArguments(arguments: Bundle?) {
        // The parameter is ignored and the fragment's own arguments are read; the !! makes a
        // missing tool or case key throw.
        viewModel.selectedTool = this.arguments?.getParcelable<ToolFile>("bundle_tool_file")!!
        beginCase = this.arguments?.getInt("bundle_case_start")!!

        try {
            // The database is copied only when non-null; an exception leaves the view model's
            // previous value in place.
            if (SOFileDatabase.getDatabase() != null) {
                viewModel.fileDatabase = SOFileDatabase.getDatabase()
            }
        } catch (e: Exception) {
        }
        // Marks the file matching currentDocFile by path as selected and clears every other flag;
        // with no current file, all are cleared.
        DocFileProvider.getDocFiles().forEach {
            viewModel.currentDocFile?.let { f ->
                it.isSelected = f.path == it.path
            } ?: run {
                it.isSelected = false
            }
        }

        // Resets selection state left in the activity-scoped view model by an earlier tool.
        viewModel.currentDoc = null
        viewModel.selectedFile.value = null
        viewModel.fileSize = 0f
        viewModel.canSubmit.value = false
        viewModel.selectedFiles = ArrayList()

        // tool types are compared by their enum ordinal
        val toolOrdinal = viewModel.selectedTool?.type?.let { it - 1 }
        // For example, a tool type of 6 or 7 gives ordinal 5 or 6, so isProcessing becomes true.
        viewModel.isProcessing = toolOrdinal == 5 || toolOrdinal == 6

        binding.tvContentUpgrade.isSelected = true
        binding.tevTitle.text = getString(viewModel.selectedTool!!.name)
        binding.lnReplaceOrigin.gone()
        // A type of 3 gives ordinal 2 and the button reads compress; ordinals without a case keep
        // the layout's text.
        when(viewModel.selectedTool!!.type - 1) {
            2 -> binding.btnConvert.text = getString(R.string.compress)
            5 -> binding.btnConvert.text = getString(R.string.create_zip)
            6 -> binding.btnConvert.text = getString(R.string.merge_pdf)
            7 -> binding.btnConvert.text = getString(R.string.btn_next)
        }

        // Page 0 is the recent-files list and page 1 the all-files list, matching the order of
        // tabTitles.
        arrayTabFragment = arrayListOf(ToolSelectFragmentAlt(), ToolSelectFragment())
        viewPagerAdapter = DetailPagerAdapter(
            childFragmentManager,
            lifecycle,
            arrayTabFragment
        )
        binding.vpData.adapter = viewPagerAdapter
        tabTitles = arrayListOf(
            getString(R.string.recent_file_s),
            getString(R.string.all_file_title),
        )

        TabLayoutMediator(binding.tabSelector, binding.vpData) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
        val tabsCount: Int = binding.tabSelector.getTabCount()
        for (i in 0 until tabsCount) {
            // The TabLayout's first child is the strip holding the tab views, so child i there is
            // tab i.
            val tab: View = (binding.tabSelector.getChildAt(0) as ViewGroup).getChildAt(i)
            val p: ViewGroup.MarginLayoutParams = tab.layoutParams as ViewGroup.MarginLayoutParams
            // Adds 3dp side margins and a 6dp top margin to each tab.
            p.setMargins(requireActivity().dpToPx(3f), requireActivity().dpToPx(6f), requireActivity().dpToPx(3f), 0)
            tab.requestLayout()
        }
        // The SearchView's inner text field and close button are looked up by AppCompat's ids, so
        // they can be styled and the close button can call handleBack.
        searchEdit = binding.layoutSearch.findViewById(androidx.appcompat.R.id.search_src_text)
        closeSearchImageView = binding.layoutSearch.findViewById(androidx.appcompat.R.id.search_close_btn)
        searchEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, requireContext().resources.getDimension(R.dimen.size_small))
        searchEdit.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))

        // Set up chips
        var array = arrayListOf(
            getString(R.string.word),
            getString(R.string.excel),
            getString(R.string.power_point),
            getString(R.string.screenshot),
            getString(R.string.txt),
            getString(R.string.pdf)
        )
        // Type 1 (ordinal 0) shows four chips and types 2, 3, 4, 5, 7 and 8 show only PDF; any
        // other type, or a null tool, keeps all six.
        when(viewModel.selectedTool?.type?.let { it - 1 }) {
            0 -> {
                array = arrayListOf(
                    getString(R.string.word),
                    getString(R.string.excel),
                    getString(R.string.power_point),
                    getString(R.string.screenshot)
                )
            }
            1, 2, 3, 4, 6, 7 -> {
                array = arrayListOf(
                    getString(R.string.pdf)
                )
            }
        }
        array.forEach {
            val chip = layoutInflater.inflate(R.layout.chip, null, false) as Chip
            chip.text = it
            // Every chip starts checked, so by default all offered types are included in the
            // search.
            chip.isChecked = true
            chip.isCheckable = true
            binding.chipGroup.addView(chip)
        }
        // The initial filter is pushed explicitly so selectedTypes matches the chips that start
        // checked.
        updateSelectedTypes(binding.chipGroup, binding.chipGroup.checkedChipIds)

        binding.layoutTitle.applyStyle(R.color.main_color)
        binding.chipGroup.applyStyle()
        binding.tabSelector.applyStyle(R.color.main_color)
    }

    /**
     * Maps each checked chip's label back to a type number, with 0 for an unknown label. For
     * example, Word and PDF checked give [1, 3].
     */
    private fun updateSelectedTypes(group: ChipGroup, checkedIds: List<Int>) {
        val selectedTypes: ArrayList<Int> = ArrayList()
        checkedIds.forEach { id ->
            val chip = group.findViewById<Chip>(id)
            val type = when(chip.text.toString()) {
                getString(R.string.word) -> 1
                getString(R.string.pdf) -> 3
                getString(R.string.power_point) -> 4
                getString(R.string.excel) -> 2
                getString(R.string.screenshot) -> 6
                getString(R.string.txt) -> 5
                else -> 0
            }
            selectedTypes.add(type)
        }
        // The list is cleared and refilled in place rather than replaced, so anything holding this
        // list sees the new types.
        viewModel.selectedTypes.also {
            it.clear()
            it.addAll(selectedTypes)
        }
        // Re-runs the current query so the lists reflect the new type filter.
        viewModel.search(viewModel.searchText)
    }

    override fun onDestroy() {
        // The doc-file list outlives this fragment, so selection flags are cleared and any running
        // zip is cancelled on destroy.
        DocFileProvider.getDocFiles().forEach { it.isSelected = false }
        DocFileProvider.cancelZip()
        super.onDestroy()
    }

    fun handleBack() {
        if (viewModel.isLoading.value == true) viewModel.isLoading.value = false
        else {
            // With start case 1 the fragment was opened as the activity's entry screen, so back
            // finishes the activity.
            if (beginCase == 1) requireActivity().finish()
            else navigateBack()
        }
    }

    override fun onResume() {
        super.onResume()
        // The banner is only hidden for VIP users and is never shown again here.
        if (sharedPref.isVip) binding.cslUpgrade.gone()
    }
}
