/*
 * Shows an options dialog for one document: it builds its view binding by hand, reads a DocFile
 * (as JSON) and a ViewFileOptions from its arguments, and lets the user either edit viewing
 * options or start a file action such as merge, split, convert, rename, print, share, info or
 * delete. Every option edit writes into the field option, and updateOptionViews then copies option
 * onto the check icons and switches. When the dialog is dismissed, onDismiss passes the final
 * option to an OptionsListener found in onAttach. docFile and option are lateinit, so
 * initArguments must run before any click handler, updateOptionViews or onDismiss reads them.
 */
package app.dialog

import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.print.PrintAttributes
import android.print.PrintManager
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBindings
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.pelvivik.alldocument.pdfreader.mainfeature.customview.ImageViewTheme
import com.torvozo.pdfreader.pdfviewer.R
import com.torvozo.ui.home.page.detail.InformationActivity
import com.torvozo.ui.wellenia.ToolFileActivity
import com.torvozo.ui.wellenia.page.tool.split.SplitActivity
import app.base.BaseBindingActivity
import app.binding.BottomDialogOptionFileBinding
import app.docfile.toJson
import utils.FileOpener
import app.tools.PdfPrintAdapter
import app.print.ui.PrintGuideDialog
import dagger.hilt.android.AndroidEntryPoint
import model.DocFile
import model.ViewFileOptions
import model.pdftools.ToolCatalog
import appsettings.AppPrefs
import extensions.gone
import extensions.hide
import extensions.onClick
import extensions.putBooleanPref
import extensions.setIndicatorColor
import extensions.show
import extensions.showToast
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.io.MemoryUsageSetting
import java.io.File
import javax.inject.Inject

@AndroidEntryPoint
class ViewOptionDialog : HiltViewOptionDialog<BottomDialogOptionFileBinding>() {

    /**
     * Parsed from the docFileJson argument in initArguments; every file-action handler reads its
     * path, name or JSON form.
     */
    private lateinit var docFile: DocFile

    /**
     * Only used here to read and write the "first_print" flag that decides whether Print prints or
     * shows the guide first.
     */
    @Inject
    lateinit var sharedPref: AppPrefs

    /**
     * Builds the binding without the generated inflate helper: each child is looked up by ID, and
     * the method returns only if every lookup succeeds.
     */
    override fun createBinding(): BottomDialogOptionFileBinding {
        // Inflated with a null parent, so no layout params come from a container; the root is
        // later cast to ScrollView and any other root type throws ClassCastException.
        val view = layoutInflater.inflate(R.layout.bottom_dialog_option_file, null, false)
        // Every required child view must exist; the first missing one is reported by its resource name
        var id = R.id.cslGroup
        // Each lookup stores its ID in id before searching, and on null the elvis return@run
        // leaves the block with id still naming the failing view.
        run {
            val cslGroup = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.iv1
            val iv1 = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@run
            id = R.id.ivCheckContinuePage
            val ivCheckContinuePage = ViewBindings.findChildViewById<ImageViewTheme>(view, id) ?: return@run
            id = R.id.ivCheckPageByPage
            val ivCheckPageByPage = ViewBindings.findChildViewById<ImageViewTheme>(view, id) ?: return@run
            id = R.id.ivCheckViewHorizontal
            val ivCheckViewHorizontal = ViewBindings.findChildViewById<ImageViewTheme>(view, id) ?: return@run
            id = R.id.ivCheckViewVertical
            val ivCheckViewVertical = ViewBindings.findChildViewById<ImageViewTheme>(view, id) ?: return@run
            id = R.id.ivContinuePage
            // Views looked up but not kept are still required: a missing one fails the build just
            // like the kept views do.
            ViewBindings.findChildViewById<ImageViewTheme>(view, id) ?: return@run
            id = R.id.ivConvert
            ViewBindings.findChildViewById<ImageViewTheme>(view, id) ?: return@run
            id = R.id.ivDelete
            ViewBindings.findChildViewById<ImageViewTheme>(view, id) ?: return@run
            id = R.id.ivFav
            val ivFav = ViewBindings.findChildViewById<ImageViewTheme>(view, id) ?: return@run
            id = R.id.ivGone
            ViewBindings.findChildViewById<ImageViewTheme>(view, id) ?: return@run
            id = R.id.ivHintPrint
            val ivHintPrint = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@run
            id = R.id.ivInfo
            ViewBindings.findChildViewById<ImageViewTheme>(view, id) ?: return@run
            id = R.id.ivKeepScreen
            ViewBindings.findChildViewById<ImageViewTheme>(view, id) ?: return@run
            id = R.id.ivMergeFile
            ViewBindings.findChildViewById<ImageViewTheme>(view, id) ?: return@run
            id = R.id.ivNightMode
            ViewBindings.findChildViewById<ImageViewTheme>(view, id) ?: return@run
            id = R.id.ivPageByPage
            ViewBindings.findChildViewById<ImageViewTheme>(view, id) ?: return@run
            id = R.id.ivPrint
            ViewBindings.findChildViewById<ImageViewTheme>(view, id) ?: return@run
            id = R.id.ivRemoveAds
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.ivRename
            ViewBindings.findChildViewById<ImageViewTheme>(view, id) ?: return@run
            id = R.id.ivShare
            ViewBindings.findChildViewById<ImageViewTheme>(view, id) ?: return@run
            id = R.id.ivSlideShow
            ViewBindings.findChildViewById<ImageViewTheme>(view, id) ?: return@run
            id = R.id.ivSplit
            ViewBindings.findChildViewById<ImageViewTheme>(view, id) ?: return@run
            id = R.id.ivTitle
            val ivTitle = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.ivVertical
            ViewBindings.findChildViewById<ImageViewTheme>(view, id) ?: return@run
            id = R.id.ivViewHorizontal
            ViewBindings.findChildViewById<ImageViewTheme>(view, id) ?: return@run
            id = R.id.lnGroup1
            val lnGroup1 = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.lnGroup2
            val lnGroup2 = ViewBindings.findChildViewById<ScrollView>(view, id) ?: return@run
            id = R.id.lnGroupPage
            val lnGroupPage = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.rlContinuePage
            val rlContinuePage = ViewBindings.findChildViewById<RelativeLayout>(view, id) ?: return@run
            id = R.id.rlConvert
            val rlConvert = ViewBindings.findChildViewById<RelativeLayout>(view, id) ?: return@run
            id = R.id.rlDelete
            val rlDelete = ViewBindings.findChildViewById<RelativeLayout>(view, id) ?: return@run
            id = R.id.rlFav
            val rlFav = ViewBindings.findChildViewById<RelativeLayout>(view, id) ?: return@run
            id = R.id.rlInfo
            val rlInfo = ViewBindings.findChildViewById<RelativeLayout>(view, id) ?: return@run
            id = R.id.rlKeepScreen
            val rlKeepScreen = ViewBindings.findChildViewById<RelativeLayout>(view, id) ?: return@run
            id = R.id.rlMergeFile
            val rlMergeFile = ViewBindings.findChildViewById<RelativeLayout>(view, id) ?: return@run
            id = R.id.rlNightMode
            val rlNightMode = ViewBindings.findChildViewById<RelativeLayout>(view, id) ?: return@run
            id = R.id.rlPageByPage
            val rlPageByPage = ViewBindings.findChildViewById<RelativeLayout>(view, id) ?: return@run
            id = R.id.rlPrint
            val rlPrint = ViewBindings.findChildViewById<RelativeLayout>(view, id) ?: return@run
            id = R.id.rlRename
            val rlRename = ViewBindings.findChildViewById<RelativeLayout>(view, id) ?: return@run
            id = R.id.rlShare
            val rlShare = ViewBindings.findChildViewById<RelativeLayout>(view, id) ?: return@run
            id = R.id.rlSlideShow
            val rlSlideShow = ViewBindings.findChildViewById<RelativeLayout>(view, id) ?: return@run
            id = R.id.rlSplit
            val rlSplit = ViewBindings.findChildViewById<RelativeLayout>(view, id) ?: return@run
            id = R.id.rlViewHorizontal
            val rlViewHorizontal = ViewBindings.findChildViewById<RelativeLayout>(view, id) ?: return@run
            id = R.id.rlViewVertical
            val rlViewVertical = ViewBindings.findChildViewById<RelativeLayout>(view, id) ?: return@run
            id = R.id.swKeepScreen
            val swKeepScreen = ViewBindings.findChildViewById<SwitchMaterial>(view, id) ?: return@run
            id = R.id.swNightMode
            val swNightMode = ViewBindings.findChildViewById<SwitchMaterial>(view, id) ?: return@run
            id = R.id.tabSelector
            val tabSelector = ViewBindings.findChildViewById<TabLayout>(view, id) ?: return@run
            id = R.id.tvContinuePage
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.tvConvert
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.tvDelete
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.tvFav
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.tvInfo
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.tvKeepScreen
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.tvMergeFile
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.tvNightMode
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.tvPageByPage
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.tvPrint
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.tvRename
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.tvShare
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.tvSlideShow
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.tvSplit
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.tvTitle
            val tvTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.tvViewHorizontal
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.tvViewVertical
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            // This return leaves createBinding itself, which is legal because run is inline, so
            // the throw after the block runs only on failure.
            return BottomDialogOptionFileBinding(
                view as ScrollView,
                cslGroup,
                iv1,
                ivCheckContinuePage,
                ivCheckPageByPage,
                ivCheckViewHorizontal,
                ivCheckViewVertical,
                ivFav,
                ivHintPrint,
                ivTitle,
                lnGroup1,
                lnGroup2,
                lnGroupPage,
                rlContinuePage,
                rlConvert,
                rlDelete,
                rlFav,
                rlInfo,
                rlKeepScreen,
                rlMergeFile,
                rlNightMode,
                rlPageByPage,
                rlPrint,
                rlRename,
                rlShare,
                rlSlideShow,
                rlSplit,
                rlViewHorizontal,
                rlViewVertical,
                swKeepScreen,
                swNightMode,
                tabSelector,
                tvTitle,
            )
        }
        // Example: if R.id.ivFav is absent, id still holds R.id.ivFav, so the message carries that
        // view's full resource name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Wires the tab switch and every row; view-mode rows change option and refresh, while
     * file-action rows open another screen or dialog and dismiss.
     */
    override fun setupListeners() {
        binding.tabSelector.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Tab 0 shows lnGroup1 and tab 1 shows lnGroup2, each hiding the other; a null tab
                // or any other position changes nothing.
                when (tab?.position) {
                    0 -> {
                        binding.lnGroup1.show()
                        binding.lnGroup2.hide()
                    }

                    1 -> {
                        binding.lnGroup2.show()
                        binding.lnGroup1.hide()
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
        // The flag is set before dismiss so that onDismiss hands the listener an option with
        // isOpenSlide true.
        binding.rlSlideShow.setOnClickListener {
            option.isOpenSlide = true
            dismiss()
        }

        // Continuous and page-by-page share one boolean, so exactly one of their two check icons
        // is activated after updateOptionViews.
        binding.rlContinuePage.setOnClickListener {
            option.isContinuePage = true
            updateOptionViews()
        }

        binding.rlPageByPage.setOnClickListener {
            option.isContinuePage = false
            updateOptionViews()
        }

        // Vertical and horizontal likewise share isViewVertical; choosing one clears the other.
        binding.rlViewVertical.setOnClickListener {
            option.isViewVertical = true
            updateOptionViews()
        }

        binding.rlViewHorizontal.setOnClickListener {
            option.isViewVertical = false
            updateOptionViews()
        }

        // The row forwards to the switch, so row taps and direct switch taps both reach the
        // switch's change listener.
        binding.rlNightMode.onClick {
            binding.swNightMode.performClick()
        }

        binding.swNightMode.setOnCheckedChangeListener { _, isChecked ->
            option.isNightMode = isChecked
            // The viewers take night mode from the app's dark theme, which this switch sets
            DarkThemeSwitchListener(this).onCheckedChanged(binding.swNightMode, isChecked)
            // The switch already holds isChecked, so setting it again in updateOptionViews does
            // not fire this listener a second time and no loop starts.
            updateOptionViews()
        }

        binding.rlKeepScreen.onClick {
            binding.swKeepScreen.performClick()
        }

        // Only option changes here; the keep-screen choice takes effect through the listener that
        // receives option on dismiss.
        binding.swKeepScreen.setOnCheckedChangeListener { _, isChecked ->
            option.isKeepScreen = isChecked
            updateOptionViews()
        }

        // Dismisses first, then opens the tool screen with the merge tool preselected and the file
        // passed as JSON.
        binding.rlMergeFile.onClick {
            dismiss()
            startActivity(
                ToolFileActivity.newIntent(
                    requireContext(),
                    docFileJson = docFile.toJson(),
                    selectedTool = ToolCatalog.mergeTool
                )
            )

        }

        // Unlike merge, this passes the DocFile object itself and dismisses after starting the
        // activity.
        binding.rlSplit.onClick {
            startActivity(
                SplitActivity.newIntent(
                    requireContext(),
                    docFile = docFile
                )
            )
            dismiss()
        }

        // Opens the same tool screen as merge, but without a selectedTool.
        binding.rlConvert.onClick {
            startActivity(
                ToolFileActivity.newIntent(
                    requireContext(),
                    docFileJson = docFile.toJson()
                )
            )
            dismiss()
        }

        // The rename dialog gets the file as JSON and a null "position_adapter" entry, then this
        // dialog closes.
        binding.rlRename.onClick {
            val renameDialog = RenameFileDialog()
            renameDialog.arguments = bundleOf(
                "docFileJson" to docFile.toJson(),
                "position_adapter" to null
            )
            renameDialog.show(requireActivity().supportFragmentManager, "RenameFileDialog")
            dismiss()
        }

        // Only flips the icon's activated state, which starts from docFile.isFavorite in
        // initArguments; nothing else in this handler stores it.
        binding.rlFav.setOnClickListener {
            binding.ivFav.isActivated = !binding.ivFav.isActivated
        }

        // Opening the guide from the hint icon also sets "first_print", so a later Print tap
        // prints directly; this dialog stays open.
        binding.ivHintPrint.onClick {
            sharedPref.prefs.putBooleanPref("first_print", true)
            val hintBottomDialog = PrintGuideDialog.Factory.newInstance(docFile)
            hintBottomDialog.show(
                requireActivity().supportFragmentManager,
                "HintPrintBottomDialog"
            )
        }

        // The first Print tap only sets "first_print" and shows the guide; every tap after that
        // prints. Both paths then dismiss.
        binding.rlPrint.onClick {
            if (sharedPref.prefs.getBoolean("first_print", false)) {
                try {
                    val file = File(docFile.path)
                    val context = (requireActivity() as BaseBindingActivity<*>).originalBaseContext
                    // Opens the PDF with an empty password and main-memory-only buffering just to
                    // count its pages; use closes the document before printing starts.
                    val pageCount = PDDocument.load(file, "", MemoryUsageSetting.setupMainMemoryOnly()).use { it.numberOfPages }
                    // If originalBaseContext is null, the cast of null to PrintManager throws, and
                    // the catch below turns it into the same error toast.
                    val printManager =
                        context?.getSystemService(Context.PRINT_SERVICE) as PrintManager
                    val adapter = PdfPrintAdapter(requireContext(), file, pageCount)
                    printManager.print(file.name, adapter, PrintAttributes.Builder().build())
                } catch (e: Exception) {
                    // Any failure, such as an unreadable or encrypted file, shows one error toast
                    // and no print job starts.
                    showToast(R.string.sodk_editor_error_opening)
                }
            } else {
                sharedPref.prefs.putBooleanPref("first_print", true)
                val hintBottomDialog = PrintGuideDialog.Factory.newInstance(docFile)
                hintBottomDialog.show(
                    requireActivity().supportFragmentManager,
                    "HintPrintBottomDialog"
                )
            }
            dismiss()
        }

        // Dismisses, then hands the file at docFile.path to FileOpener.
        binding.rlShare.onClick {
            dismiss()
            FileOpener.open(requireContext(), File(docFile.path))
        }

        // Dismisses, then opens the information screen for this DocFile.
        binding.rlInfo.onClick {
            dismiss()
            startActivity(
                InformationActivity.IntentHelper.createIntent(
                    requireActivity(),
                    docFile
                )
            )

        }

        // The delete dialog gets the file as JSON under the same "docFileJson" key that this
        // dialog reads.
        binding.rlDelete.onClick {
            val deleteDialog = DeleteFileDialog()
            deleteDialog.arguments = bundleOf(
                "docFileJson" to docFile.toJson()
            )
            deleteDialog.show(requireActivity().supportFragmentManager, "DeleteFileDialog")
            dismiss()

        }
    }

    /**
     * Left empty; all view setup needs the arguments, so it is done in initArguments.
     */
    override fun setupViews() {

    }

    /**
     * Loads the file and options from the arguments, fills the header and tab colours, picks which
     * rows this file type shows, then syncs the option views once.
     */
    override fun initArguments(savedInstanceState: Bundle?) {
        attachContainer(binding.cslGroup)
        docFile =
            Gson().fromJson(arguments?.getString("docFileJson"), DocFile::class.java)
        // The !! makes a missing "view_file_option_bundle" argument throw at once rather than
        // leaving option unset.
        option = arguments?.getParcelable<ViewFileOptions>("view_file_option_bundle")!!
        // Rebuilds option from its five fields, so the dialog edits a new ViewFileOptions object
        // rather than the one read from the arguments.
        option = ViewFileOptions(
            option.isContinuePage,
            option.isViewVertical,
            option.isKeepScreen,
            option.isNightMode,
            option.isOpenSlide,
        )
        binding.tvTitle.text = docFile.fileName
        // A null iconSource keeps the layout's default image; otherwise its value is converted to
        // an Int and used as a drawable resource ID.
        docFile.iconSource?.let { binding.ivTitle.setImageResource(it.toInt()) }
        binding.tabSelector.setIndicatorColor(R.color.primary8, 0, 2)
        // Only the night bits of uiMode are compared; example: night bits equal to
        // UI_MODE_NIGHT_YES pick white_low for normal text and red for selected text.
        when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_NO -> {
                binding.tabSelector.setTabTextColors(
                    ContextCompat.getColor(requireContext(), R.color.primary3),
                    ContextCompat.getColor(requireContext(), R.color.main_color)
                )
            }

            Configuration.UI_MODE_NIGHT_YES -> {
                binding.tabSelector.setTabTextColors(
                    ContextCompat.getColor(requireContext(), R.color.white_low),
                    ContextCompat.getColor(requireContext(), R.color.red)
                )
            }

            // An undefined night mode uses the same colours as the light case.
            Configuration.UI_MODE_NIGHT_UNDEFINED -> {
                binding.tabSelector.setTabTextColors(
                    ContextCompat.getColor(requireContext(), R.color.primary3),
                    ContextCompat.getColor(requireContext(), R.color.main_color)
                )
            }
        }
        // Sets the favourite icon's starting state, which the favourite row then toggles.
        binding.ivFav.isActivated = docFile.isFavorite
        // Type 4 offers the slide show; type 3 offers print, merge and split
        when (docFile.idType) {
            // A type-4 file hides both print and the page-layout group, so only its slide-show row
            // is forced visible.
            4 -> {
                binding.rlSlideShow.visibility = View.VISIBLE
                binding.rlPrint.gone()
                binding.lnGroupPage.gone()
            }

            // Type 3 keeps lnGroupPage and leaves it at its layout visibility.
            3 -> {
                binding.rlSlideShow.gone()
                binding.rlPrint.visibility = View.VISIBLE
                binding.rlMergeFile.visibility = View.VISIBLE
                binding.rlSplit.visibility = View.VISIBLE
            }

            else -> {
                // Every other type hides print and the page group and leaves slide show, merge and
                // split at their layout visibility.
                binding.rlPrint.gone()
                binding.lnGroupPage.gone()
            }
        }
        // Brings the checks and switches in line with the copied option before the user touches
        // anything.
        updateOptionViews()
    }

    /**
     * Holds the options being edited; it is public and lateinit, so it must not be read before
     * initArguments has run.
     */
    lateinit var option: ViewFileOptions

    /**
     * Stays null when neither the host nor the parent fragment implements OptionsListener, and
     * then dismissal reports nothing.
     */
    private var listener: OptionsListener? = null
    /**
     * Tries the host context first; if that cast throws, it tries the parent fragment, and a null
     * parent simply gives a null listener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            this.listener = context as OptionsListener?
        } catch (e: Exception) {
            try {
                // A parent fragment that exists but does not implement the interface throws here;
                // the error is only printed.
                this.listener = getParentFragment() as OptionsListener?
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
        }
    }

    /**
     * Reports option before the base dismissal runs, on every dismissal, whether from an action
     * row, slide show or closing the dialog.
     */
    override fun onDismiss(dialog: DialogInterface) {
        listener?.onOptionsChosen(option)
        super.onDismiss(dialog)
    }


    /**
     * Copies option onto the views: each paired choice activates one check icon and deactivates
     * its partner, and both switches mirror their booleans.
     */
    fun updateOptionViews() {
        binding.swNightMode.isChecked = option.isNightMode
        binding.ivCheckContinuePage.isActivated = option.isContinuePage
        binding.ivCheckPageByPage.isActivated = !option.isContinuePage
        binding.ivCheckViewVertical.isActivated = option.isViewVertical
        binding.ivCheckViewHorizontal.isActivated = !option.isViewVertical
        binding.swKeepScreen.isChecked = option.isKeepScreen
    }

    /**
     * Implemented by the host activity or parent fragment to receive the options chosen when the
     * dialog closes.
     */
    interface OptionsListener {
        fun onOptionsChosen(option: ViewFileOptions)
    }

    companion object Factory {
        @JvmField
        val INITIAL_MODE = 0

        /**
         * Stores the two arguments under the exact keys initArguments reads; option goes into the
         * bundle as a Parcelable and docFileJson must be Gson JSON of a DocFile.
         */
        fun newInstance(docFileJson: String, option: ViewFileOptions): ViewOptionDialog {
            val fragment = ViewOptionDialog()
            fragment.arguments = bundleOf(
                "docFileJson" to docFileJson,
                "view_file_option_bundle" to option
            )
            return fragment
        }

    }

}
