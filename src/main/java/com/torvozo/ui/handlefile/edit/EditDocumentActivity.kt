/*
 * Hosts a document editor view and wires its toolbar, undo/redo, PDF ink and highlight tools,
 * search clearing and a native ad slot, then handles leaving the editor through a save question
 * when the document is modified. Saving starts in an EditPageActions callback, which sets
 * saveAction and opens a create-document picker through saveLauncher. onSaveResult then has the
 * session's document write a local file, and copyInternalFile or copyPdfFile streams that file
 * into the picked URI. onCreate has to resolve docInfo before bindViews, because the file type
 * decides which tools appear; for non-file URIs the lookup is asynchronous and binds the views a
 * second time. The activity is registered on EventBus from onCreate until onDestroy so it can
 * receive CloseSlideEvent.
 */
package com.torvozo.ui.handlefile.edit

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.DocumentsContract
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.nativead.NativeAd
import analytics.eventBundle
import analytics.logSaveError
import com.artifex.sonui.editor.NUIDocViewS
import com.artifex.sonui.editor.NUIDocViewSPdf
import com.artifex.sonui.editor.SOEditText
import com.artifex.sonui.editor.SOTextView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.pelvivik.alldocument.pdfreader.App
import com.torvozo.pdfreader.pdfviewer.R
import com.torvozo.ui.purchase.lifetimesubcription.PremiumActivity
import app.dialog.FileActionClickListener
import app.dialog.SaveQuestionDialog
import app.docfile.DocFileProvider
import app.docfile.FileTypeCatalog
import model.DocFile
import app.handlefile.edit.ClearSearchClickListener
import app.handlefile.edit.ColorPickerAdapter
import app.handlefile.edit.EditPageActions
import app.handlefile.edit.InjectableEditActivity
import app.handlefile.edit.EditFileCreate
import event.CloseSlideEvent
import extensions.DialogHelper
import extensions.applyBackgroundColor
import extensions.gone
import extensions.setOnSafeClick
import extensions.setBgColor
import extensions.ViewUtils
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ads2.NativeAdBinder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.dialog.ClickHandler

/**
 * Implements SaveQuestionDialog.SaveQuestionListener, so the dialog shown from onBackPressed
 * answers through onCancelled or onDiscardConfirmed; mNUIView, dialogLoading, focusFinish and
 * isDocModified come from the base class.
 */
class EditDocumentActivity : InjectableEditActivity(), SaveQuestionDialog.SaveQuestionListener {

    private lateinit var toolbarViewLayout: LinearLayout
    private lateinit var toolbarEditLayout: LinearLayout

    private lateinit var undoButton: FrameLayout
    private lateinit var redoButton: FrameLayout
    private lateinit var doneButton: FrameLayout
    private lateinit var doneText: TextView
    private lateinit var backButton : ImageView
    private lateinit var toolbar: ConstraintLayout

    /**
     * Set from intent.data in onCreate and read with !! by the save and reopen paths, so those
     * paths assume onCreate received a URI.
     */
    private var docUri : Uri? = null
    private var docInfo: DocFile? = null

    // 0: save in the document's own format, 1: export as PDF
    private var saveAction = DEFAULT_ACTION

    /**
     * From the IS_TEMPLATE extra; when true, leaving without saving deletes the file at docUri's
     * path, finishWithSave does not reopen the document, and saving logs files_create.
     */
    private var isTemplate : Boolean = false

    /**
     * Holds a color resource id, not a color; 0 means no file type matched yet, and bindViews then
     * falls back to main_color.
     */
    private var toolbarColor : Int = 0
    private lateinit var adLayout: FrameLayout

    private lateinit var footerText: SOTextView
    private lateinit var bottomBar : LinearLayout
    private lateinit var highlightButton: FrameLayout
    private lateinit var drawButton: ImageView
    private lateinit var eraseButton : FrameLayout

    /**
     * Created by each CloseSlideEvent so onDestroy can drop a pending orientation reset.
     */
    private var handler: Handler? = null

    /**
     * Native ad manager shared across the app; its adLoaded LiveData is observed in setupToolbar.
     */
    private val adController = App.instance.nativeAdsManagerWholeApp
    /**
     * Cached after the first takeAd so later loadNativeAd calls rebind the same ad instead of
     * taking another.
     */
    private var nativeAd: NativeAd? = null
    lateinit var nativeAdHelper: NativeAdBinder
    lateinit var sharedPref: appsettings.AppPrefs

    /**
     * Needs bindViews to have run first, since it reads the lateinit backButton, undoButton and
     * redoButton.
     */
    private fun setupListeners() {
        backButton.setOnClickListener(
            FileActionClickListener(
                2,
                this,
            )
        )

        // The frame layouts are the tap targets; ClickHandler receives the undo_button or
        // redo_button view found here.
        val undoTarget = findViewById<Button>(R.id.undo_button)
        undoButton.setOnClickListener(ClickHandler(4, undoTarget))
        val redoTarget = findViewById<Button>(R.id.redo_button)
        redoButton.setOnClickListener(ClickHandler(4, redoTarget))

        // The editor view reports page actions through this callback, and two of them start the
        // save-as flow.
        mNUIView.getNuiView().setViewDocCall(object : EditPageActions{

           override fun onPageAdded() {
               DialogHelper.showToast(R.string.save_successfully,this@EditDocumentActivity)
            }

            override fun onPageRemoved() {
                DialogHelper.showToast(R.string.save_successfully,this@EditDocumentActivity)
                // After the confirmation toast the editor closes and, for non-templates, the
                // document is reopened.
                finishWithSave()
            }

            // Save in the document's own format: saveAction 0 makes onSaveResult write the
            // original format once the picker returns.
            override fun onPagesCleared() {
                val uri = docUri!!
                try{
                    saveAction = 0
                    val intent = Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
                        addCategory(Intent.CATEGORY_OPENABLE)
                        val tempFile = File(uri.path!!)
                        // For a path such as /docs/report.docx, ext is "docx" and the suggested
                        // title is "report"; with no dot, lastIndexOf gives -1, so the whole name
                        // becomes ext.
                        val ext : String = tempFile.name.substring(tempFile.name.lastIndexOf(".")+1)
                        type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
                        putExtra(Intent.EXTRA_TITLE, tempFile.nameWithoutExtension)
                        // EXTRA_INITIAL_URI only exists from API 26, so older devices open the
                        // picker at its default location.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri)
                        }
                    }
                    // The picker result comes back through saveLauncher to onSaveResult, which
                    // reads the saveAction set above.
                    saveLauncher.launch(intent)
                }catch (e: Exception){
                  DialogHelper.showToast(R.string.sodk_editor_error_saving_document,this@EditDocumentActivity)
                }
            }

           override fun onPageSelected() {
                // PDF export is for VIP users only; others are sent to the premium screen and no
                // picker is launched.
                if (!sharedPref.isVip) {
                    startActivity(PremiumActivity.Navigator.createIntent(this@EditDocumentActivity))
                    return
                }
                val uri = docUri!!
                try{
                    // saveAction 1 makes onSaveResult convert to PDF, and the picker is fixed to
                    // application/pdf.
                    saveAction = 1
                    val intent = Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
                        addCategory(Intent.CATEGORY_OPENABLE)
                        val inFile = File(uri.path!!)
                        type = "application/pdf"
                        putExtra(Intent.EXTRA_TITLE, inFile.nameWithoutExtension)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri)
                        }
                    }
                    saveLauncher.launch(intent)
                }catch (e: Exception){
                    DialogHelper.showToast(R.string.sodk_editor_error_saving_document,this@EditDocumentActivity)
                }
            }
        })
    }
    /**
     * Only template documents are deleted, and only when docUri has a non-empty path.
     */
    private fun deleteTempFile(){
        if(isTemplate && !docUri?.path.isNullOrEmpty()){
                val tempFile = File(docUri?.path!!)
                tempFile.delete()
        }
    }

    /**
     * focusFinish runs first; the document is reopened only when docInfo is known and the file is
     * not a template.
     */
    private fun finishWithSave(){
        focusFinish()
        docInfo?.let { file ->
            if(!isTemplate) DialogHelper.openDocument(this, docUri!!, false, false, file, true)
        }
    }
    companion object {
        const val DEFAULT_ACTION = 0
        const val DEFAULT_CODE = 0
        @JvmStatic
        fun updateDrawState(activity: EditDocumentActivity) {
            // Acts only when the editor view is the PDF variant; otherwise the click does nothing.
            if (activity.mNUIView.nuiView is NUIDocViewSPdf) {
                (activity.mNUIView.nuiView as NUIDocViewSPdf).onDrawButton(activity.drawButton)
                // onDrawButton toggles draw mode, so the state read here is the new one: drawing
                // shows the erase button fully opaque and highlights the draw button, and not
                // drawing dims erase to 0.3 and clears the background.
                if ((activity.mNUIView.nuiView as NUIDocViewSPdf).pdfDocView.drawMode) {
                    activity.eraseButton.setAlpha(1f)
                    activity.drawButton.setBackgroundResource(R.drawable.bg_primary6_no)
                } else {
                    activity.eraseButton.setAlpha(0.3f)
                    activity.drawButton.setBackgroundColor(Color.TRANSPARENT)
                }
            }
        }
        /**
         * Runs on the picker result; a cancelled picker or a result without a URI returns silently
         * with no toast.
         */
        fun onSaveResult(activity: EditDocumentActivity, result: ActivityResult) {
            if (result.resultCode != Activity.RESULT_OK) return
            val resultIntent = result.data ?: return
            val saveUri = resultIntent.data ?: return

            try {
                // A persistable read/write grant keeps access to the picked URI beyond this
                // activity's lifetime.
                activity.contentResolver.takePersistableUriPermission(
                    saveUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
                val nuiSession = NUIDocViewS.currentNUIDocView().session
                if (nuiSession == null){
                    DialogHelper.showToast(R.string.sodk_editor_error_saving_document,activity)
                } else {
                    val fileStateI = nuiSession.fileState
                    // The loading dialog is dismissed only on error paths; on success the copy
                    // helpers call focusFinish instead.
                    activity.dialogLoading.show()
                    // Started on the IO dispatcher and not awaited, so it runs alongside the
                    // document write below.
                    CoroutineScope(Dispatchers.IO).launch {
                        EditFileCreate().editFileCreate(saveUri)
                    }
                    when (activity.saveAction) {
                        DEFAULT_ACTION -> {
                            val cacheUri = fileStateI.internalPath
                            val thisDoc = nuiSession.doc
                            // The session document writes to its internal path, and the completion
                            // code is handed to copyInternalFile.
                            thisDoc.a(cacheUri) { code ->
                                copyInternalFile(activity, cacheUri, saveUri, code)
                            }
                        }
                        1 -> {
                            val inFile = fileStateI.internalPath
                            // Derives the PDF path next to the internal file, for example
                            // /cache/abc.docx gives /cache/abc.pdf; a path without a dot makes
                            // substring(0, -1) throw, which ends in the catch below.
                            var correctName = inFile.substring(0, inFile.lastIndexOf("."))
                            correctName += ".pdf"
                            val doc = nuiSession.doc
                            doc.b(correctName, false) { code ->
                                copyPdfFile(activity, correctName, saveUri, code)
                            }
                        }
                    }
                }
            }catch (e: Exception){
                // Any exception thrown while starting the save is reported, shown as an error
                // toast, and the loading dialog is closed.
                logSaveError()
                DialogHelper.showToast(R.string.sodk_editor_error_saving_document,activity)
                activity.dialogLoading.dismiss()
            }
        }

        /**
         * The last parameter is the completion code from the PDF write, and 0 means success; the
         * local PDF is streamed through an 8 KB buffer into the picked URI opened in "w" mode.
         */
        fun copyPdfFile(activity: EditDocumentActivity, pathPdf: String, uri: Uri, saveAction: Int) {
            if (saveAction == 0) {
                val destUri = Uri.fromFile(File(pathPdf))
                val sourceStream = activity.contentResolver.openInputStream(destUri)?.buffered(8192)
                // If either the input stream or the file descriptor comes back null, nothing is
                // copied and no toast is shown.
                sourceStream?.use {inputStream ->
                    val pfd = activity.contentResolver.openFileDescriptor(uri, "w")
                    pfd?.use { descriptor ->
                        FileOutputStream(descriptor.fileDescriptor).use { out ->
                            inputStream.copyTo(out, 8192)
                            DocFileProvider.reset()
                            out.close()
                            DialogHelper.showToast(R.string.save_successfully, activity)
                            // Closes the editor after a successful copy; dialogLoading is not
                            // dismissed on this path.
                            activity.focusFinish()
                        }
                    }
                }
            }else{
                // A non-zero code from the document write is handled as a save failure.
                logSaveError()
                DialogHelper.showToast(R.string.sodk_editor_error_saving_document,activity)
                activity.dialogLoading.dismiss()
            }
        }
        /**
         * Same copy as copyPdfFile, but the source is the internal file written in the document's
         * own format; the last parameter is again the write's completion code, with 0 meaning
         * success.
         */
        fun copyInternalFile(
            activity: EditDocumentActivity,
            localUri: String,
            uri: Uri,
            saveAction: Int
        ) {
            if (saveAction == 0) {
                val destUri = Uri.fromFile(File(localUri))
                val sourceStream = activity.contentResolver.openInputStream(destUri)?.buffered(8192)
                sourceStream?.use { inputStream ->
                    val pfd = activity.contentResolver.openFileDescriptor(uri, "w")
                    pfd?.use { descriptor ->
                        FileOutputStream(descriptor.fileDescriptor).use { out ->
                            inputStream.copyTo(out, 8192)
                            // Run after the bytes are written so the next DocFileProvider query
                            // sees the saved file.
                            DocFileProvider.reset()
                            out.close()
                            DialogHelper.showToast(R.string.save_successfully, activity)
                            activity.focusFinish()
                        }
                    }
                }

            }else{
                logSaveError()
                DialogHelper.showToast(R.string.sodk_editor_error_saving_document,activity)
                activity.dialogLoading.dismiss()
            }
        }
        /**
         * Casts without checking, which only holds because this handler is attached only when
         * idType is 3.
         */
        @JvmStatic
        fun onHighlightButtonClick(activity: EditDocumentActivity) {
            // Leaves draw mode first and resets the draw and erase styling, then toggles
            // highlighting.
            if ((activity.mNUIView.nuiView as NUIDocViewSPdf).pdfDocView.drawMode) {
                activity.drawButton.setBackgroundColor(Color.TRANSPARENT)
                activity.eraseButton.setAlpha(0.3f)
                (activity.mNUIView.nuiView as NUIDocViewSPdf).pdfDocView.onDrawMode()
            }
            (activity.mNUIView.nuiView as NUIDocViewSPdf).onHighlightButton(activity.highlightButton)
        }
        /**
         * Told by SaveCompleteListener when the document has been saved as fileName at uri: result
         * 0 refreshes the file lists, confirms and closes the editor; any other result reports the
         * save error and dismisses the loading dialog.
         */
        @JvmStatic
        fun onDocumentSaved(activity: EditDocumentActivity, fileName: String?, uri: Uri?, result: Int) {
            if (result == 0) {
                DocFileProvider.reset()
                DialogHelper.showToast(R.string.save_successfully, activity)
                activity.focusFinish()
            } else {
                logSaveError()
                DialogHelper.showToast(R.string.sodk_editor_error_saving_document, activity)
                activity.dialogLoading.dismiss()
            }
        }
        /**
         * After the erase action, if draw mode is now off, the draw button loses its highlight
         * background.
         */
        fun onEraseButtonClick(activity: EditDocumentActivity) {

            (activity.mNUIView.nuiView as NUIDocViewSPdf).onDeleteButton(activity.eraseButton)
            if (!(activity.mNUIView.nuiView as NUIDocViewSPdf).pdfDocView.drawMode) {
                activity.drawButton.setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }

    /**
     * Leaves without saving, the same path onBackPressed takes for an unmodified document.
     */
    override fun onCancelled() {
        deleteTempFile()
        finishWithSave()
    }

    /**
     * Saves through mNUIView.save(true) and logs an analytics event; also bound to the done button
     * in bindViews.
     */
    override fun onDiscardConfirmed() {
        if(mNUIView != null){
            // When ink drawing is active, it is toggled off through onDrawButton before saving.
            if (mNUIView.nuiView is NUIDocViewSPdf && (mNUIView.nuiView as NUIDocViewSPdf).pdfDocView.drawMode) {
                (mNUIView.nuiView as NUIDocViewSPdf).onDrawButton(drawButton)
            }
            mNUIView.save(true)
            if(isTemplate.not()){
                if (docInfo != null) {
                    // eventBundle is shared, so it is cleared before use to keep keys from an
                    // earlier event out of this one.
                    val bundleLog = eventBundle
                    bundleLog.clear()
                    bundleLog.putBoolean("saveFileType",true)
                    // idType 1, 2 and 4 get their own event names, and every other type is logged
                    // as files_edit_other_save.
                    val event = when(docInfo!!.idType){
                        1 -> "files_edit_word_save"
                        2 -> "files_edit_excel_save"
                        4 -> "files_edit_ppt_save"
                        else ->  "files_edit_other_save"
                    }
                    FirebaseAnalytics.getInstance(App.getAppContext()).logEvent(event, bundleLog)
                }
            }else{
                val bundleLog = eventBundle
                bundleLog.clear()
                bundleLog.putBoolean("createFile",true)
                FirebaseAnalytics.getInstance(App.getAppContext()).logEvent("files_create", bundleLog)
            }
        }else{
            // Without an editor view nothing can be saved, so the failure is shown and logged and
            // the default back handling runs.
            DialogHelper.showToast(R.string.sodk_editor_error_saving_document,this)
            logSaveError()
            super.onBackPressed()
        }
    }
    /**
     * Registered as a property initializer, so registration happens before the activity reaches
     * STARTED, as the Activity Result API requires.
     */
    private val saveLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onSaveResult(this, result) }

    /**
     * Hides the soft keyboard from the focused view first, so it does not stay over the save
     * question dialog.
     */
    override fun onBackPressed() {
      currentFocus.also {view ->
          view?.let {
              val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
              imm.hideSoftInputFromWindow(it.windowToken, 0)
          }
      }
      // A modified document asks through SaveQuestionDialog, whose answer arrives in onCancelled
      // or onDiscardConfirmed; an unmodified one leaves at once.
      if(isDocModified()){
         DialogHelper.showDialog(this, SaveQuestionDialog())
      }else{
          deleteTempFile()
          finishWithSave()
      }

    }

    /**
     * Can run twice, once from onCreate and again after an asynchronous docInfo lookup, so every
     * assignment here is repeatable.
     */
    private fun bindViews() {
        // ===== BACK & TOOLBAR =====
        backButton = findViewById(R.id.imv_back)
        toolbar = findViewById(R.id.toolbar)
        doneText = findViewById(R.id.tvDone)
        toolbarViewLayout = findViewById(R.id.layout_toolbar_view)
        toolbarEditLayout = findViewById(R.id.layout_toolbar_edit)
        undoButton = findViewById(R.id.btn_undo)
        redoButton = findViewById(R.id.btn_redo)
        doneButton = findViewById(R.id.btnDone)
        // ===== ADS =====
        val shimmer = findViewById<ShimmerFrameLayout>(R.id.layoutShimmer)

        adLayout  = findViewById(R.id.layoutAds)
        findViewById<View>(R.id.footer_lead).gone()
        bottomBar  = findViewById(R.id.bottomBarView)
        footerText = findViewById(R.id.footer_text)

        // ===== EDIT / HIGHLIGHT MODE =====
        try {
            // Only idType 3 gets the bottom bar with highlight, draw, erase, colour and done
            // controls; with docInfo still null this is false and the bar is hidden.
            val hasEditMode = docInfo?.idType == 3
            if (hasEditMode) {
                bottomBar.applyBackgroundColor(R.color.primary10)
                // Shown again when a content URI's lookup binds the views a second time.
                bottomBar.visibility = View.VISIBLE
                doneButton.visibility = View.VISIBLE
                highlightButton = findViewById(R.id.btnHighLight)
                drawButton = findViewById(R.id.btnDraw)
                eraseButton = findViewById(R.id.btnErase)
                highlightButton.setOnClickListener { onHighlightButtonClick(this) }
                drawButton.setOnClickListener { updateDrawState(this) }
                eraseButton.setOnClickListener { onEraseButtonClick(this) }
                doneButton.setOnSafeClick { onDiscardConfirmed() }
                val colorPicker = findViewById<RecyclerView>(R.id.rcvColor)
                val doneBtn = findViewById<FrameLayout>(R.id.btnColor)
                val ivColor = findViewById<ImageView>(R.id.ivColorPick)
                val highLightClr = ContextCompat.getColor(this, R.color.draw_0)
                val draw1Clr = ContextCompat.getColor(this, R.color.draw_1)
                val draw2Clr = ContextCompat.getColor(this, R.color.draw_2)
                val draw3Clr = ContextCompat.getColor(this, R.color.draw_3)
                val draw4Clr = ContextCompat.getColor(this, R.color.draw_4)
                val draw5Clr = ContextCompat.getColor(this, R.color.draw_5)
                val draw6Clr = ContextCompat.getColor(this, R.color.draw_6)
                val draw7Clr = ContextCompat.getColor(this, R.color.draw_7)
                ivColor.setBgColor(highLightClr)

                // The first entry, draw_0, is also the colour the swatch starts with.
                val lsColor = arrayListOf(
                    highLightClr,
                    draw1Clr,
                    draw2Clr,
                    draw3Clr,
                    draw4Clr,
                    draw5Clr,
                    draw6Clr,
                    draw7Clr
                )
                // Picking a colour sets the ink line colour, repaints the swatch and hides the
                // list.
                colorPicker.adapter = ColorPickerAdapter().apply {
                    setItems(lsColor)
                    bindAction = { color, _, _ ->
                        (mNUIView.nuiView as NUIDocViewSPdf).setInkLineColor(color)
                        ivColor.setBgColor(color)
                        colorPicker.gone()
                    }
                }
                // The colour button toggles the list between INVISIBLE and VISIBLE, while a colour
                // pick hides it with gone.
                doneBtn.setOnClickListener{
                    colorPicker.visibility = if(colorPicker.isVisible) View.INVISIBLE else View.VISIBLE
                }
            } else {
                bottomBar.gone()
                doneButton.gone()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // ===== TOOLBAR COLOR =====
        val isNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

        // Night mode replaces any file-type colour with main_color_dark.
        if (isNightMode) {
            toolbarColor = R.color.main_color_dark
        }
        // Still 0 only when applyDocType found no matching type and night mode is off, so the
        // status bar gets main_color.
        if(toolbarColor == 0){
            toolbarColor = R.color.main_color
        }
        window.statusBarColor = ContextCompat.getColor(this, toolbarColor)

        // ===== TEXT & ICON COLOR =====
        ViewUtils.setTintColor(backButton, R.color.white)
        footerText.setTextColor(getColorStateList( R.color.white))
        doneText.setTextColor(getColorStateList(  R.color.white))
    }

    /** Clears the search results shown in the document (the search field's clear button). */
    fun clearSearch() = mNUIView.clearSearchResult()

    /**
     * The clear icon is bound to the search field; this runs only for idType 1, 2 and 4 through
     * applyDocType.
     */
    private fun setupSearchClear(){
        val clearS: AppCompatImageView = findViewById(R.id.clearS)
        val editText: SOEditText = findViewById(R.id.search_text_input)
        clearS.setOnClickListener(ClearSearchClickListener(editText, this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy, so onSlideEvent is delivered only while the
        // activity exists.
        EventBus.getDefault().register(this)
        try {
            docUri = intent.data
            isTemplate = intent.getBooleanExtra("IS_TEMPLATE",false)
            docUri!!.let { uri ->
                if(uri.toString().startsWith("file://")){
                    val path = uri.path
                    docInfo = if (path != null) with(DocFileProvider) { File(path).toDocFile() } else null
                    applyDocType()
                }
            }
            // Other URIs are looked up asynchronously; the callback reapplies the type, binds the
            // views again and repaints the toolbar, because the first bindViews ran with docInfo
            // null.
            if(docInfo == null){
                lifecycleScope.launchWhenCreated {
                    DocFileProvider.queryDocFileWithUri(this@EditDocumentActivity.docUri!!){
                        docInfo = it
                        applyDocType()
                        bindViews()
                        toolbar.setBackgroundColor(getColor(toolbarColor))
                    }

                }
            }
            // Runs straight away even when docInfo is still unknown; setupListeners relies on the
            // views bound here.
            bindViews()
            setupToolbar()
            setupListeners()

        } catch (e: Exception) {
            // Any failure, including a missing intent URI hitting the !!, is only printed and the
            // activity stays open.
            e.printStackTrace()
        }
    }

    /**
     * Does nothing until docInfo is known; setTypeDoc gets the numeric idType before the toolbar
     * colour is chosen.
     */
    private fun applyDocType(){
        docInfo?.let {
            val itemsPage = FileTypeCatalog.fileTypes
            val itemFile  = File(it.path)
            val idType = it.idType
            setTypeDoc(idType)
            // The loop does not stop at the first match, so the last file type whose extensionFile
            // contains the extension sets toolbarColor.
            itemsPage.forEach { item ->
                if (item.extensionFile.contains(itemFile.extension)) {
                    toolbarColor = item.colorBackgroundId
                }
            }
            when(idType) {
                2 -> {
                    setupSearchClear()
                }
                1 -> {
                    setupSearchClear()
                }
                4 -> {
                    setupSearchClear()
                }
            }
        }
    }
    /**
     * Observing adLoaded lets an ad that arrives after creation fill the slot; loadNativeAd is
     * also called straight away for an ad that is already loaded.
     */
    private fun setupToolbar() {
        adController.adLoaded.observe(this){
            loadNativeAd()
        }
        loadNativeAd()
        toolbarViewLayout.gone()
        toolbarEditLayout.visibility = View.VISIBLE
        val isNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        // Night mode always uses the dark toolbar colour, whatever the file type set.
        if (isNightMode) {
            toolbar.setBackgroundColor(getColor(R.color.main_color_dark))
        }else{
            toolbar.setBackgroundColor(getColor(toolbarColor))
        }
    }
    /**
     * Hides the slot when the manager reports no ads, but an ad already cached in nativeAd is
     * still shown below.
     */
    private fun loadNativeAd(){
        if(adController.hasNoAds()){
            adLayout.gone()
        }
        if(nativeAd == null)
        {
            nativeAd = adController.takeAd()
        }
        nativeAd?.let {
            val nativeAdView = NativeAdBinder.NativeAdInflater.inflate(this, 1)
            NativeAdBinder.bindNativeAdView(it,nativeAdView, 1)
            // Old views are removed first, so repeated calls from the adLoaded observer leave a
            // single ad view.
            adLayout.removeAllViews()
            adLayout.addView(nativeAdView)
            adLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Drops the delayed orientation reset so it cannot run after the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        handler?.removeCallbacksAndMessages(null)
    }

    /**
     * Locks the screen to portrait and, 2000 ms later on the main looper, returns orientation
     * control to the system; each event replaces handler, so only the latest one can be cancelled
     * in onDestroy.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSlideEvent(event: CloseSlideEvent) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        handler = Handler(Looper.getMainLooper())
        handler!!.postDelayed({
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }, 2000)
    }
}
