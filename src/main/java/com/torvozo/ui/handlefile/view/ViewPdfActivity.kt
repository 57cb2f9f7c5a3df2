package com.torvozo.ui.handlefile.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.base.BaseBindingActivity
import app.binding.PdfViewerBinding
import app.dialog.ActionClickListener3
import app.dialog.DeleteFileDialog
import app.dialog.GoToPageDialogFragment
import app.dialog.PasswordDialog
import app.dialog.RateDialogFragment
import app.dialog.ViewOptionDialog
import app.docfile.DocFileProvider
import appsettings.AppPrefs
import com.google.android.gms.internal.ads.FolderHelper
import com.google.gson.Gson
import com.pelvivik.alldocument.pdfreader.App
import com.shockwave.pdfium.PdfDocument
import com.shockwave.pdfium.PdfPasswordException
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.text.PDFTextStripper
import com.torvozo.pdfreader.pdfviewer.R
import com.torvozo.ui.purchase.lifetimesubcription.PremiumActivity
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import event.UpdateDocFileEvent
import extensions.DialogHelper
import extensions.getStringPref
import extensions.putLongPref
import extensions.putStringPref
import extensions.setOnSafeClick
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.DocFile
import model.ViewFileOptions
import network.NetworkCallbacks
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.dialog.ToolbarBinder
import utils.FileOpener
import java.io.File
import java.util.regex.Pattern

/**
 * Shows a PDF (the intent's data URI) with the PDF view: a toolbar with the file name and back, and
 * a bottom bar with the page number (go to a page), search, the table of contents, a snapshot of
 * the visible pages, share and the More sheet (display options, file actions, print). A protected
 * PDF asks for its password; a tap on the page enters reading mode, back leaves it.
 */
class ViewPdfActivity : BaseBindingActivity<PdfViewerBinding>(), GoToPageDialogFragment.PageSelectListener,
    ViewOptionDialog.OptionsListener, DeleteFileDialog.DocumentDeletedListener, PasswordDialog.Callback,
    GeneratedComponentManager<Any> {
    private val toolbarHelper = ToolbarBinder()

    // Colour resource of the status bar; the snapshot screen gets the same one as "color_id".
    var statusBarColor = R.color.main_color

    val sharedPref: AppPrefs get() = App.instance.sharedPref
    var docInfo: DocFile? = null
    lateinit var options: ViewFileOptions
    private var password: String? = null
    private var savedPage = 0
    private var isDocLoaded = false
    private lateinit var tvPage: TextView
    private lateinit var layoutSearch: View
    private lateinit var edtSearch: EditText
    private lateinit var tvSearchResult: TextView

    // Search options, set from the search settings popup; the matches found, one page index each.
    @JvmField var matchCase = false
    @JvmField var wholeWord = false
    private var pageTexts: List<String>? = null
    private var searchedText = ""
    var matchPages: List<Int> = emptyList()
    var matchIndex = -1

    @Volatile private var componentManager: ActivityComponentManager? = null

    override fun generatedComponent(): Any {
        synchronized(this) {
            val manager = componentManager ?: ActivityComponentManager(this).also { componentManager = it }
            return manager.generatedComponent()
        }
    }

    override fun createBinding(): PdfViewerBinding = PdfViewerBinding.inflate(layoutInflater)

    override fun isEventBusEnabled() = true

    override fun initArguments(bundle: Bundle?) {
        // Read under the key onSaveInstanceState writes, so a recreated screen returns to its page.
        savedPage = bundle?.getInt("bundle_page_save") ?: 0
    }

    override fun setupViews() {
        window.statusBarColor = ContextCompat.getColor(this, statusBarColor)
        toolbarHelper.setupBinding(binding.contentLayout, this)
        tvPage = findViewById(R.id.tv_page)
        layoutSearch = findViewById(R.id.layout_search)
        edtSearch = findViewById(R.id.edt_search)
        tvSearchResult = findViewById(R.id.tv_search_result)
        val uri = intent.data
        // The display name comes from the content resolver; when it cannot be read, the last
        // path segment is shown.
        val title = try {
            uri?.let { DocFileProvider.getDisplayName(it) }.orEmpty()
        } catch (e: Exception) {
            ""
        }
        ToolbarBinder.showText(toolbarHelper, title.ifEmpty { uri?.lastPathSegment.orEmpty() })
        if (uri?.scheme == "file") {
            docInfo = uri.path?.let { DocFileProvider.fromFile(File(it)) }
        }
        // With nothing saved the options are the defaults of ViewFileOptions(0).
        options = Gson().fromJson(sharedPref.prefs.getStringPref("option_view_save"), ViewFileOptions::class.java)
            ?: ViewFileOptions(0)
        // Night mode comes from the app's dark theme, as in the document viewer.
        options.isNightMode = sharedPref.prefs.getBoolean("is_dark_them", false)
        applyOptions()
        loadDocument()
    }

    /**
     * Opens the document at savedPage, laid out as the options say. A document that cannot be
     * opened (missing or damaged) shows the opening error and closes the screen; a protected one
     * asks for its password.
     */
    private fun loadDocument() {
        binding.pdfView.fromUri(intent.data)
            .password(password)
            .defaultPage(savedPage)
            .pageSnap(!options.isContinuePage)
            .pageFling(!options.isContinuePage)
            .autoSpacing(!options.isContinuePage)
            .nightMode(options.isNightMode)
            .onPageChange { page, pageCount -> tvPage.text = getString(R.string.pdf_page_of, page + 1, pageCount) }
            .onTap { enterReadingMode() }
            .onLoad { onDocumentLoaded() }
            .onError {
                if (it is PdfPasswordException) {
                    askPassword()
                } else {
                    DialogHelper.showToast(R.string.sodk_editor_error_opening, this)
                    finish()
                }
            }
            .load()
    }

    private fun onDocumentLoaded() {
        tvPage.text = getString(R.string.pdf_page_of, binding.pdfView.currentPage + 1, binding.pdfView.pageCount)
        // Later loads (a changed layout option) neither count as a view nor ask for a rating.
        if (!isDocLoaded) {
            isDocLoaded = true
            trackViewAndRate()
        }
    }

    private fun askPassword() {
        val dialog = PasswordDialog.Factory.newInstance(docInfo?.let { DocFileProvider.toJson(it) })
        // Without a file the dialog checks the password on the URI.
        if (docInfo == null) dialog.arguments?.putParcelable("uri_file_bundle", intent.data)
        DialogHelper.showDialog(this, dialog)
    }

    override fun onPasswordOk(docFile: DocFile) {
        password = docFile.password
        loadDocument()
    }

    /** The URI check hands back the password that opened the document (under the name uri). */
    override fun onPasswordOkUri(uri: String) {
        password = uri
        loadDocument()
    }

    override fun setupListeners() {
        toolbarHelper.attachBackHandler(this, this) { onBack() }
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
        findViewById<View>(R.id.btn_share).setOnSafeClick { share() }
        findViewById<View>(R.id.btn_more).setOnSafeClick {
            val doc = docInfo
            if (doc != null) {
                DialogHelper.showDialog(this, ViewOptionDialog.newInstance(DocFileProvider.toJson(doc), options))
            } else {
                DialogHelper.showToast(R.string.sodk_editor_error_opening, this)
            }
        }
        findViewById<View>(R.id.btn_toc).setOnSafeClick { showTableOfContents() }
        setupSearch()
    }

    private fun share() {
        val doc = docInfo
        if (doc != null) {
            FileOpener.shareFile(this, File(doc.path))
        } else {
            // With no file, the URI is shared directly, with the MIME type the resolver gives.
            val uri: Uri = intent.data ?: return
            val send = Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uri).setType(contentResolver.getType(uri))
            startActivity(Intent.createChooser(send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION), getString(R.string.share_document)))
        }
    }

    /** The outline as a list, entries under others indented; the chosen one opens its page. */
    private fun showTableOfContents() {
        val entries = ArrayList<Pair<String, Int>>()
        fun add(bookmarks: List<PdfDocument.Bookmark>, depth: Int) {
            bookmarks.forEach {
                entries.add("  ".repeat(depth) + it.title to it.pageIdx.toInt())
                add(it.children, depth + 1)
            }
        }
        add(binding.pdfView.tableOfContents, 0)
        if (entries.isEmpty()) {
            DialogHelper.showToast(R.string.pdf_no_contents, this)
            return
        }
        AlertDialog.Builder(this)
            .setTitle(R.string.pdf_contents)
            .setItems(entries.map { it.first }.toTypedArray()) { _, which -> binding.pdfView.jumpTo(entries[which].second) }
            .show()
    }

    private fun setupSearch() {
        findViewById<View>(R.id.btn_search).setOnClickListener {
            binding.contentLayout.root.visibility = View.INVISIBLE
            layoutSearch.visibility = View.VISIBLE
            edtSearch.requestFocus()
        }
        edtSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) search(edtSearch.text.toString())
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
        findViewById<View>(R.id.btn_search_next).setOnClickListener { stepMatch(1) }
        findViewById<View>(R.id.btn_search_previous).setOnClickListener { stepMatch(-1) }
        // Clear with nothing typed closes the search, as Done does.
        findViewById<View>(R.id.btn_search_clear).setOnClickListener {
            if (edtSearch.text.isEmpty()) closeSearch() else clearSearch()
        }
        findViewById<View>(R.id.btn_search_done).setOnClickListener { closeSearch() }
        findViewById<View>(R.id.btn_search_option).setOnClickListener { anchor ->
            val popup = LayoutInflater.from(this).inflate(R.layout.popup_search_text_option, null)
            val matchCheck = popup.findViewById<CheckBox>(R.id.check_match)
            val wholeCheck = popup.findViewById<CheckBox>(R.id.check_whole)
            matchCheck.isChecked = matchCase
            wholeCheck.isChecked = wholeWord
            // A changed option searches the typed text again.
            matchCheck.setOnClickListener { matchCase = matchCheck.isChecked; searchAgain() }
            wholeCheck.setOnClickListener { wholeWord = wholeCheck.isChecked; searchAgain() }
            PopupWindow(popup, -2, -2, true).showAsDropDown(anchor, 0, -anchor.height + 4)
        }
    }

    private fun searchAgain() {
        if (searchedText.isNotEmpty()) search(searchedText)
    }

    /**
     * Finds the text in the pages' text, as the options say, and opens the page of the first
     * match. The pages' text is read once, off the main thread.
     */
    private fun search(text: String) {
        searchedText = text
        if (text.isEmpty()) {
            clearSearch()
            return
        }
        lifecycleScope.launch {
            val texts = pageTexts ?: withContext(Dispatchers.IO) { readPageTexts() }.also { if (it.isNotEmpty()) pageTexts = it }
            val pattern = searchPattern(text, matchCase, wholeWord)
            matchPages = texts.indices.flatMap { page ->
                val matcher = pattern.matcher(texts[page])
                generateSequence { if (matcher.find()) page else null }.toList()
            }
            matchIndex = if (matchPages.isEmpty()) -1 else 0
            showMatch()
        }
    }

    private fun readPageTexts(): List<String> = try {
        contentResolver.openInputStream(intent.data!!)!!.use { stream ->
            PDDocument.load(stream, password.orEmpty()).use { document ->
                val stripper = PDFTextStripper()
                (1..document.numberOfPages).map { page ->
                    stripper.startPage = page
                    stripper.endPage = page
                    stripper.getText(document)
                }
            }
        }
    } catch (e: Exception) {
        emptyList()
    }

    private fun stepMatch(step: Int) {
        if (edtSearch.text.toString() != searchedText) {
            search(edtSearch.text.toString())
        } else if (matchPages.isNotEmpty()) {
            matchIndex = (matchIndex + step + matchPages.size) % matchPages.size
            showMatch()
        }
    }

    private fun showMatch() {
        if (matchIndex < 0) {
            tvSearchResult.setText(R.string.pdf_search_no_result)
        } else {
            tvSearchResult.text = getString(R.string.pdf_search_result, matchIndex + 1, matchPages.size)
            binding.pdfView.jumpTo(matchPages[matchIndex])
        }
    }

    /** Forgets the matches and empties the search field. */
    fun clearSearch() {
        searchedText = ""
        matchPages = emptyList()
        matchIndex = -1
        edtSearch.setText("")
        tvSearchResult.text = ""
    }

    private fun closeSearch() {
        clearSearch()
        layoutSearch.visibility = View.GONE
        binding.contentLayout.root.visibility = View.VISIBLE
        DialogHelper.hideKeyboard(this, edtSearch)
    }

    /** Reading mode: the page alone, without the toolbar and the bottom bar; back leaves it. */
    private fun enterReadingMode(): Boolean {
        if (layoutSearch.visibility == View.VISIBLE) return false
        binding.contentLayout.root.visibility = View.GONE
        binding.pdfContainer.root.visibility = View.GONE
        return true
    }

    val isReadingMode: Boolean get() = binding.pdfContainer.root.visibility == View.GONE

    /** Back first leaves reading mode, then closes the search, and only otherwise closes the screen. */
    private fun onBack() {
        when {
            isReadingMode -> {
                binding.contentLayout.root.visibility = View.VISIBLE
                binding.pdfContainer.root.visibility = View.VISIBLE
            }
            layoutSearch.visibility == View.VISIBLE -> closeSearch()
            else -> finish()
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private fun applyOptions() {
        if (options.isKeepScreen) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        requestedOrientation = if (options.isViewVertical) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }

    /** The More sheet's choices: applied, kept in the app's settings, and the page laid out again when its layout changed. */
    override fun onOptionsChosen(option: ViewFileOptions) {
        val relayout = option.isContinuePage != options.isContinuePage
        options = option
        applyOptions()
        sharedPref.prefs.putStringPref("option_view_save", Gson().toJson(option))
        if (relayout && binding.pdfView.pageCount > 0) {
            savedPage = binding.pdfView.currentPage
            loadDocument()
        }
    }

    override fun onPageSelected(pageNumber: Int) {
        // The dialog asks for a page number from 1; the PDF view counts pages from 0.
        binding.pdfView.jumpTo(pageNumber - 1)
    }

    override fun onDocumentDeleted(docFile: DocFile?) {
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateDocFile(event: UpdateDocFileEvent) {
        val docFile = event.docFile ?: return
        docInfo = docFile
        ToolbarBinder.showText(toolbarHelper, docFile.fileName)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("bundle_page_save", binding.pdfView.currentPage)
    }

    /**
     * Counts opened documents as the document viewer does: after more than 4 views and while
     * online, the premium screen opens once a day; otherwise the rate dialog shows when the rate
     * count reaches 15 (it then starts again from 1) until the app is rated.
     */
    private fun trackViewAndRate() {
        val prefs = sharedPref.prefs
        prefs.putLongPref("view_file_count", prefs.getLong("view_file_count", 0L) + 1L)
        prefs.putLongPref("view_file_rate", sharedPref.getViewFileRate() + 1L)
        val showRate = (sharedPref.getViewFileRate() == 0L || sharedPref.getViewFileRate() == 15L) &&
            !prefs.getBoolean("rate_app", false)
        if (sharedPref.getViewFileRate() > 15L) {
            prefs.putLongPref("view_file_rate", 1L)
        }
        if (prefs.getLong("view_file_count", 0L) > 4L) {
            val connectivityManager = App.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = connectivityManager.activeNetworkInfo
            val isConnected = network != null && network.isConnectedOrConnecting
            NetworkCallbacks.listener?.onPremiumChanged(isConnected)
            if (isConnected && prefs.getStringPref("date_current") != FolderHelper.today()) {
                prefs.putLongPref("view_file_count", 1L)
                prefs.putStringPref("date_current", FolderHelper.today())
                startActivity(Intent(this, PremiumActivity::class.java))
                return
            }
        }
        if (showRate) {
            DialogHelper.showDialog(this, RateDialogFragment())
        }
    }

    /**
     * The pattern of the searched text: any case unless matchCase; with wholeWord, only where no
     * letter or digit stands right before or after it.
     */
    private fun searchPattern(text: String, matchCase: Boolean, wholeWord: Boolean): Pattern {
        val quoted = Pattern.quote(text)
        val regex = if (wholeWord) "(?<![\\p{L}\\p{N}_])$quoted(?![\\p{L}\\p{N}_])" else quoted
        return Pattern.compile(regex, if (matchCase) 0 else Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE)
    }
}
