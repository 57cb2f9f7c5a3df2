/*
 * Splits one PDF that arrives as a parcelable DocFile and lets the user preview or save the
 * result. SplitViewModel holds the document, page count, chosen mode and preview list. The
 * activity keeps the two editable range lists and their adapters, and it passes itself to the item
 * binder and range handlers. Presenter keeps one coroutine job at a time: it loads the pages at
 * start, then runs SplitJob on confirm, and starting a job cancels the one before it. The loading
 * flag drives the dialog. confirm hands SplitJob's result to a save callback or a preview
 * callback, and the preview first renders each written file's pages on IO.
 */
package com.torvozo.ui.wellenia.page.tool.split

import adapters.RangeAdapter
import adapters.SplitAdapter
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BindingAdapter
import app.split.task.PdfPagesLoader
import app.split.task.SplitJob
import app.ui.split.CustomRangeRemovedHandler
import app.ui.split.HiltSplitActivity
import app.ui.split.RangeRemovedHandler
import app.ui.split.SplitItemBinder
import binding.ItemSplitBinding
import binding.SplitActivityBinding
import com.torvozo.pdfreader.pdfviewer.R
import com.torvozo.ui.wellenia.page.tool.split.viewmodel.SplitViewModel
import extensions.DialogHelper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.DocFile
import model.Range
import model.Image
import model.Split
import model.SplitPdfFile
import ui.dialog.LoadingDialog
import java.io.File

/**
 * Splits one PDF. The user picks a mode (custom ranges, fixed number of pages per file, delete
 * pages, every page on its own) and fills its panel; SplitJob writes the files, then Split opens
 * their folder after an interstitial (SplitSaveCallback) and Preview shows them with their pages
 * (SplitDocumentCallback, SplitFragment). The document comes in the "bundle_file_selected" extra.
 */
class SplitActivity : HiltSplitActivity<SplitActivityBinding>() {

    companion object {
        @JvmField
        val FLAGS = 0

        /** The width of a page in the preview, in pixels. */
        const val PREVIEW_WIDTH = 240

        /**
         * The extra key must match the one initArguments reads; the DocFile travels as a
         * Parcelable.
         */
        @JvmStatic
        fun newIntent(context: Context, docFile: DocFile): Intent =
            Intent(context, SplitActivity::class.java).putExtra("bundle_file_selected", docFile)
    }

    @JvmField
    var adapterView: BindingAdapter<Split, *>? = null

    @JvmField
    var adapterCustomRange: RangeAdapter? = null

    @JvmField
    var adapterRemoveRange: RangeAdapter? = null

    /**
     * These are the live lists behind the range adapters; each starts with one range from page 1
     * to 1, and confirm copies them into the chosen Split.
     */
    @JvmField
    val customRanges = ArrayList<Range>()

    @JvmField
    val removeRanges = ArrayList<Range>()

    private val splitViewModel: SplitViewModel by lazy { ViewModelProvider(this)[SplitViewModel::class.java] }

    private val presenter = Presenter()

    fun getViewModel(): SplitViewModel = splitViewModel

    fun getPresenter(): Presenter = presenter

    /** Runs the loading and split jobs of this screen; cancel() stops the running one. */
    inner class Presenter {
        /**
         * The only job kept; a new run or a cancel replaces it.
         */
        var job: Job? = null

        /**
         * A still-running job is cancelled first, so a load and a split, or two splits, never run
         * side by side; the block runs on lifecycleScope, so on the main thread unless it switches
         * context.
         */
        fun run(block: suspend () -> Unit) {
            job?.cancel()
            job = lifecycleScope.launch { block() }
        }

        /**
         * Loading is hidden here too, because a cancelled load block rethrows before reaching its
         * own hideLoading.
         */
        fun cancel() {
            job?.cancel()
            job = null
            splitViewModel.hideLoading()
        }
    }

    override fun createBinding(): SplitActivityBinding = SplitActivityBinding.inflate(layoutInflater)

    override fun initArguments(savedInstanceState: Bundle?) {
        // API 33 added the typed getParcelableExtra; older versions use the deprecated untyped
        // one.
        val docFile: DocFile? = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("bundle_file_selected", DocFile::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("bundle_file_selected")
        }
        // Without a document the screen closes; setupViews then returns early on the null docFile.
        if (docFile == null) {
            finish()
            return
        }
        splitViewModel.docFile = docFile
        splitViewModel.inputFile = File(docFile.path)
    }

    override fun setupViews() {
        if (splitViewModel.docFile == null) return
        binding.tvTitle.text = splitViewModel.getInputFile().name
        // Every mode starts unselected (the last argument is false); SplitItemBinder, given this
        // activity, reacts to a choice.
        val modes = arrayListOf(
            Split(Split.CUSTOM_RANGE, R.string.split_custom_range, R.drawable.ic_tool_split, false),
            Split(Split.FIXED_RANGE, R.string.split_fixed_range, R.drawable.ic_tool_split, false),
            Split(Split.DELETE_PAGE, R.string.split_delete_page, R.drawable.ic_tool_split, false),
            Split(Split.ALL_PAGE, R.string.split_all_page, R.drawable.ic_tool_split, false)
        )
        val splitAdapter = SplitAdapter()
        // The binder is cast to the three-argument function the adapter calls with the Split, its
        // item binding and an Int.
        @Suppress("UNCHECKED_CAST")
        splitAdapter.bindAction = SplitItemBinder(this) as Function3<Split, ItemSplitBinding, Int, Unit>
        adapterView = splitAdapter
        binding.rcvSplit.layoutManager = LinearLayoutManager(this)
        binding.rcvSplit.adapter = splitAdapter
        splitAdapter.setItems(modes)

        // Each list starts with one range, page 1 to 1, named from the range string plus its
        // number.
        customRanges.add(Range(getString(R.string.range) + " 1", 1, 1))
        val customAdapter = RangeAdapter(CustomRangeRemovedHandler(this))
        adapterCustomRange = customAdapter
        binding.rcvCustomRange.layoutManager = LinearLayoutManager(this)
        binding.rcvCustomRange.adapter = customAdapter
        customAdapter.setItems(customRanges)

        removeRanges.add(Range(getString(R.string.range) + " 1", 1, 1))
        val removeAdapter = RangeAdapter(RangeRemovedHandler(this))
        adapterRemoveRange = removeAdapter
        binding.rcvRemoveRange.layoutManager = LinearLayoutManager(this)
        binding.rcvRemoveRange.adapter = removeAdapter
        removeAdapter.setItems(removeRanges)

        // Nothing can be confirmed before a mode is chosen (SplitItemBinder enables the button).
        binding.layoutSplit1.visibility = View.GONE
        binding.layoutSplit2.visibility = View.GONE
        binding.layoutSplit3.visibility = View.GONE
        binding.confirmButton.isEnabled = false
        binding.confirmButton.alpha = 0.5f

        // The dialog follows the loading flag; null counts as not loading.
        splitViewModel.loading.observe(this) { loading ->
            if (loading == true) dialogLoading.show() else dialogLoading.dismissLoading()
        }
        // Page data is read into the view model on the IO dispatcher.
        presenter.run {
            splitViewModel.showLoading()
            try {
                withContext(Dispatchers.IO) { PdfPagesLoader(splitViewModel).load() }
            } catch (e: Exception) {
                // Cancellation is rethrown so the coroutine ends; any other failure shows a toast
                // and still hides loading.
                if (e is CancellationException) throw e
                e.printStackTrace()
                DialogHelper.showToast(R.string.sodk_editor_error_opening, this@SplitActivity)
            }
            splitViewModel.hideLoading()
        }
    }

    override fun setupListeners() {
        binding.btnBack.setOnClickListener { finish() }
        binding.btnAddCustomRange.setOnClickListener {
            // A new range spans pages 1 to 1 and is numbered by list size plus one: the third tap
            // after start makes the list's fourth range, numbered 4.
            customRanges.add(Range(getString(R.string.range) + " " + (customRanges.size + 1), 1, 1))
            adapterCustomRange?.setItems(customRanges)
        }
        binding.btnAddRemoveRange.setOnClickListener {
            removeRanges.add(Range(getString(R.string.range) + " " + (removeRanges.size + 1), 1, 1))
            adapterRemoveRange?.setItems(removeRanges)
        }
        // Split saves through SplitSaveCallback, which gets SplitJob's result.
        binding.confirmButton.setOnClickListener { confirm { ok -> SplitSaveCallback(this).invoke(ok) } }
        findViewById<View>(R.id.btnPreview).setOnClickListener {
            // Preview runs the same split and then renders the results before
            // SplitDocumentCallback; a failed split skips rendering and passes false straight on.
            confirm { ok ->
                lifecycleScope.launch {
                    if (ok) {
                        // Loading stays shown while the pages render, which also blocks a second tap.
                        splitViewModel.showLoading()
                        withContext(Dispatchers.IO) { fillPreview() }
                        splitViewModel.hideLoading()
                    }
                    SplitDocumentCallback(this@SplitActivity).invoke(ok)
                }
            }
        }
    }

    /**
     * Hands the chosen mode and its values to SplitJob, which reports to onResult: Split saves the
     * files and opens their folder (SplitSaveCallback), Preview shows them (SplitDocumentCallback).
     * An invalid entry shows invalid_field.
     */
    fun confirm(onResult: (Boolean) -> Unit) {
        // With no mode chosen, nothing happens.
        val split = splitViewModel.currentSplit ?: return
        // The lists are copied so a range added while the job runs doesn't reach it; the Range
        // objects themselves are shared.
        split.ranges = ArrayList(customRanges)
        split.removeRanges = ArrayList(removeRanges)
        split.everyText = binding.edtFixedRange.text.toString().trim()
        if (split.mode == Split.FIXED_RANGE) {
            // A fixed split needs a whole number from 1 to the page count. With 10 pages, "3"
            // passes, while "0", "12" or "3a" report false to SplitDocumentCallback without
            // starting SplitJob.
            val every = split.everyText.toIntOrNull()
            if (every == null || every < 1 || every > splitViewModel.pageCount) {
                SplitDocumentCallback(this).invoke(false)
                return
            }
        }
        // Runs on the presenter, cancelling a running load or an earlier split.
        presenter.run { SplitJob(splitViewModel, onResult).split() }
    }

    /**
     * The preview's list (SplitViewModel.splits): each file the split wrote, in name order, with
     * its pages drawn by the platform's renderer.
     */
    private fun fillPreview() {
        // Cleared first so a second preview doesn't append to the first.
        splitViewModel.splits.clear()
        // A null listing leaves the preview empty; sorting by name fixes an order that listFiles
        // does not guarantee.
        val files = splitViewModel.getDirectorySplit().listFiles()?.sortedBy { it.name } ?: return
        for (file in files) {
            val split = SplitPdfFile(file.name)
            // Each use block closes its resource; PdfRenderer allows one open page at a time, so
            // each page closes before the next one opens.
            ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
                PdfRenderer(descriptor).use { renderer ->
                    for (i in 0 until renderer.pageCount) {
                        renderer.openPage(i).use { page ->
                            val bitmap = Bitmap.createBitmap(PREVIEW_WIDTH, PREVIEW_WIDTH * page.height / page.width, Bitmap.Config.ARGB_8888)
                            // The white fill comes first because render draws the page content
                            // over whatever the bitmap already holds.
                            bitmap.eraseColor(Color.WHITE)
                            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                            // The Image keeps the page index and the file path together with the
                            // bitmap.
                            split.images.add(Image(i, file.path, null, bitmap, 0))
                        }
                    }
                }
            }
            splitViewModel.splits.add(split)
        }
    }

    override fun onDestroy() {
        // A running load or split stops together with the screen.
        presenter.job?.cancel()
        super.onDestroy()
    }
}
