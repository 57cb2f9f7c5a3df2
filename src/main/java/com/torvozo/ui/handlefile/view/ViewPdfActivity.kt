package com.torvozo.ui.handlefile.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import androidx.core.content.ContextCompat
import app.base.BaseBindingActivity
import app.binding.PdfViewerBinding
import app.dialog.ActionClickListener3
import app.dialog.GoToPageDialogFragment
import app.docfile.DocFileProvider
import com.torvozo.pdfreader.pdfviewer.R
import extensions.DialogHelper
import extensions.setOnSafeClick
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.dialog.ToolbarBinder

/**
 * Shows a PDF (the intent's data URI) with the PDF view: a toolbar with the file name and back,
 * and a bottom bar to go to a page or to take a snapshot of the visible pages.
 */
class ViewPdfActivity : BaseBindingActivity<PdfViewerBinding>(), GoToPageDialogFragment.PageSelectListener {
    private val toolbarHelper = ToolbarBinder()

    // Colour resource of the status bar; the snapshot screen gets the same one as "color_id".
    var statusBarColor = R.color.main_color

    override fun createBinding(): PdfViewerBinding = PdfViewerBinding.inflate(layoutInflater)

    override fun initArguments(bundle: Bundle?) {
    }

    override fun setupViews() {
        window.statusBarColor = ContextCompat.getColor(this, statusBarColor)
        toolbarHelper.setupBinding(binding.contentLayout, this)
        val uri = intent.data
        // The display name comes from the content resolver; when it cannot be read, the last
        // path segment is shown.
        val title = try {
            uri?.let { DocFileProvider.getDisplayName(it) }.orEmpty()
        } catch (e: Exception) {
            ""
        }
        ToolbarBinder.showText(toolbarHelper, title.ifEmpty { uri?.lastPathSegment.orEmpty() })
        // A document that cannot be opened (missing, damaged or password-protected) shows the
        // opening error and closes the screen.
        binding.pdfView.fromUri(uri)
            .onError {
                DialogHelper.showToast(R.string.sodk_editor_error_opening, this)
                finish()
            }
            .load()
    }

    override fun setupListeners() {
        toolbarHelper.attachBackHandler(this, null) {
            finish()
        }
        binding.pdfContainer.btnGotoPage.setOnClickListener(ActionClickListener3(2, this))
        binding.pdfContainer.btnSnap.setOnSafeClick {
            val view = binding.pdfView
            var bitmap: Bitmap? = null
            try {
                // createBitmap throws for a view measuring 0 wide or high; bitmap then stays null.
                bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
            } catch (_: Exception) {
            }
            if (bitmap != null) {
                // The snapshot is written on Dispatchers.IO, off the main thread.
                CoroutineScope(Dispatchers.IO).launch { ViewPdfSnapshotSaver(bitmap, this@ViewPdfActivity).saveSnapshot() }
            } else {
                DialogHelper.showToast(R.string.error_snap, this)
            }
        }
    }

    override fun onPageSelected(pageNumber: Int) {
        // The dialog asks for a page number from 1; the PDF view counts pages from 0.
        binding.pdfView.jumpTo(pageNumber - 1)
    }
}
