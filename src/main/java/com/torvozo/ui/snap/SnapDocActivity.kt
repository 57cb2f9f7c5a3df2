/*
 * Lets the user crop, draw on or erase a captured image passed in as the intent's data URI, then
 * share it or save it as a JPEG. initArguments records the URI and loads the image into the crop
 * view through loadSnapImage, and setupListeners wires the toolbar, colour picker, stroke-size bar
 * and undo/redo dimming. selectTool switches between crop mode and draw/erase mode by toggling
 * panels and the crop overlay. Saving starts when RenameDialog calls onRename with a name: the
 * bitmap is written on an IO coroutine, its path is resolved, and SaveDocumentCoroutine runs on
 * the main thread. drawColor and drawAlpha hold the pen state that the picker and the drawing view
 * share.
 */
package com.torvozo.ui.snap

import app.ads2.BannerAdManager
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBindings
import app.base.BaseBindingActivity
import colorpicker.ColorPickerDialog
import colorpicker.EraseClickListener
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.pelvivik.alldocument.pdfreader.App
import com.pelvivik.alldocument.pdfreader.mainfeature.customview.VerticalSeekBar
import com.pelvivik.alldocument.pdfreader.mainfeature.customview.drawimage.CustomImageEdit
import com.theartofdev.edmodo.cropper.CropImageViewS
import com.torvozo.pdfreader.pdfviewer.R
import app.binding.SnapDocBinding
import app.dialog.ClickHandler2
import app.dialog.MainClickHandler
import app.dialog.RenameDialog
import extensions.expandClickArea
import extensions.hide
import extensions.setOnSafeClick
import extensions.show
import extensions.DialogHelper.showDialog
import extensions.DialogHelper.showToast
import handlers.UndoClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.RedoClickListener
import app.docfile.QueryImagePathCoroutine
import app.remoteconfig.RemoteConfigInit
import app.utils.BitmapUtils
import utils.FileOpener
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

/**
 * Screen that hosts the snap editor and receives the chosen file name back from RenameDialog
 * through RenameListener.
 */
class SnapDocActivity : BaseBindingActivity<SnapDocBinding>(),
    RenameDialog.RenameListener {

    companion object {
        /** Index of the tool selected when the screen opens (crop). */
        @JvmField
        val INITIAL_INDEX = 0
    }

    /**
     * Colour resource id read from the "color_id" extra, defaulting to R.color.main_color; it is
     * used only to tint the toolbar.
     */
    @JvmField var colorId = 0
    lateinit var bannerHelper: BannerAdManager

    init {
        // Member injection (what Hilt's generated base does): the banner helper, from the app's settings
        addOnContextAvailableListener { bannerHelper = BannerAdManager(this, App.instance.sharedPref) }
    }
    /**
     * Current pen colour; it seeds both the picker's default and the drawing view in
     * initArguments.
     */
    @JvmField var drawColor = Color.BLACK
    /**
     * Current pen alpha on the 0–255 scale, so 255 starts the pen fully opaque.
     */
    @JvmField var drawAlpha = 255
    /**
     * Crop, draw and erase buttons, filled in initArguments; until then the list is empty and
     * selectTool activates no button.
     */
    private var toolButtons: MutableList<View> = arrayListOf()
    /**
     * Recomputed from the root view's layout direction each time the picker opens, so the dialog
     * follows the current direction.
     */
    private var isRtl = false
    /**
     * Source image URI from the intent; when it is null, loadSnapImage closes the screen.
     */
    var imageUri: Uri? = null

    /**
     * Looks up each required child in turn; the first lookup that fails leaves the labelled run
     * early with id still holding that view's id. The guidelines, shimmer layout and lnTool are
     * checked for presence but not passed to the binding.
     */
    override fun createBinding(): SnapDocBinding {
        val view = layoutInflater.inflate(R.layout.activity_snap_doc, null, false)
        var id = R.id.btnColor
        run missingId@{
            val btnColor = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@missingId
            id = R.id.btnCrop
            val btnCrop = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@missingId
            id = R.id.btnDraw
            val btnDraw = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@missingId
            id = R.id.btnErase
            val btnErase = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@missingId
            id = R.id.cropImageView
            val cropImageView = ViewBindings.findChildViewById<CropImageViewS>(view, id) ?: return@missingId
            id = R.id.cslCrop
            val cslCrop = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@missingId
            id = R.id.cslDraw
            val cslDraw = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@missingId
            id = R.id.guideline
            ViewBindings.findChildViewById<Guideline>(view, id) ?: return@missingId
            id = R.id.guidelineEnd
            ViewBindings.findChildViewById<Guideline>(view, id) ?: return@missingId
            id = R.id.guidelineLeft
            ViewBindings.findChildViewById<Guideline>(view, id) ?: return@missingId
            id = R.id.ivRedo
            val ivRedo = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@missingId
            id = R.id.ivShare
            val ivShare = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@missingId
            id = R.id.ivUndo
            val ivUndo = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@missingId
            id = R.id.layout_ads
            val layoutAds = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@missingId
            id = R.id.layout_shimmer
            ViewBindings.findChildViewById<ShimmerFrameLayout>(view, id) ?: return@missingId
            id = R.id.lnTool
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@missingId
            id = R.id.redo
            val redo = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@missingId
            id = R.id.sbSizeDraw
            val sbSizeDraw = ViewBindings.findChildViewById<VerticalSeekBar>(view, id) ?: return@missingId
            id = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@missingId
            id = R.id.tvCrop
            val tvCrop = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.tvDone
            val tvDone = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.tvRestore
            val tvRestore = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.undo
            val undo = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@missingId
            return SnapDocBinding(
                view as ConstraintLayout, btnColor,
                btnCrop, btnDraw, btnErase, cropImageView, cslCrop, cslDraw,
                ivRedo, ivShare, ivUndo, layoutAds, redo,
                sbSizeDraw, toolbar, tvCrop, tvDone, tvRestore,
                undo
            )
        }
        // id is the last one tried, which is the view that was not found, so the message names the
        // missing resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupListeners() {
        // Any exception from croppedImage is treated the same as a null result and reported as a
        // crop failure, leaving the current image unchanged.
        binding.tvCrop.setOnSafeClick {
            val bitmap = try {
                binding.cropImageView.croppedImage
            } catch (e: Exception) {
                null
            }
            if (bitmap != null) {
                binding.cropImageView.setCroped(true)
                binding.cropImageView.setImageBitmap(bitmap)
            } else {
                showToast(R.string.crop_fail, this)
            }
        }
        binding.ivShare.setOnSafeClick {
            // Presence is checked on currentImage, but the bitmap actually shared is
            // currentImageShare; the share only goes ahead if saveBitmap produced a file that
            // exists.
            if (binding.cropImageView.currentImage != null) {
                val bmSnap: Bitmap =
                    binding.cropImageView.currentImageShare
                val file = BitmapUtils.saveBitmap(bmSnap)
                if (file.exists()) FileOpener.shareImage(this, file) else showToast(R.string.error_share, this)
            } else {
                showToast(R.string.error_share, this)
            }
        }
        binding.tvDone.setOnSafeClick {
            showDialog(this, RenameDialog())
        }
        binding.tvRestore.setOnSafeClick {
            loadSnapImage()
        }
        binding.ivRedo.setOnClickListener(RedoClickListener(5, this))
        binding.ivUndo.setOnClickListener(UndoClickListener(4, this))
        binding.btnCrop.setOnClickListener(ClickHandler2(3, this))
        binding.btnDraw.setOnClickListener(MainClickHandler(6, this))
        binding.btnErase.setOnClickListener(EraseClickListener(5, this))
        // The picker opens seeded with the current pen colour and alpha, with alpha editing
        // enabled; SnapDocColorListener gets both this activity and the dialog.
        binding.btnColor.setOnSafeClick {
            isRtl =
                ViewCompat.getLayoutDirection(binding.root) == ViewCompat.LAYOUT_DIRECTION_RTL
            val pickerDialog = ColorPickerDialog(this)
            pickerDialog.rtl = isRtl
            pickerDialog.supportAlpha = true
            pickerDialog.defaultAlpha = drawAlpha
            pickerDialog.defaultColor = drawColor
            pickerDialog.titleText = this.getString(R.string.pick_color)
            pickerDialog.listener = SnapDocColorListener(this, pickerDialog)
            pickerDialog.show()
        }
        binding.cropImageView.getImageView().setDrawListener(object : CustomImageEdit.DrawListener {
            // undo and redo are the sizes of the two history stacks; a zero dims the matching icon
            // to 0.2. For example, undo=0 and redo=3 gives a faint undo and a fully opaque redo.
            override fun onHistoryChanged(undo: Int, redo: Int) {
                if (undo == 0) {
                    binding.undo.alpha = 0.2f
                } else {
                    binding.undo.alpha = 1.0f
                }
                if (redo == 0) {
                    binding.redo.alpha = 0.2f
                } else {
                    binding.redo.alpha = 1.0f
                }
            }
        })
        binding.sbSizeDraw.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Enforces a minimum stroke of 10. Progress 4 snaps the bar back to 10 and sets a 10f
            // stroke, while progress 25 sets a 25f stroke.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                val seekBarScale = progress
                if (seekBarScale < 10) {
                    seekBar?.progress = 10
                    binding.cropImageView.setWidthStroke(10f)
                } else {
                    binding.cropImageView.setWidthStroke(seekBarScale.toFloat())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    override fun setupViews() {
    }

    /**
     * Order matters here. imageUri must be set before loadSnapImage, toolButtons before any
     * selectTool call, and the starting stroke of 10 matches the bar's minimum.
     */
    override fun initArguments(savedInstanceState: Bundle?) {
        bannerHelper.showBanner(binding.layoutAds)
        val intent = intent
        colorId = intent.getIntExtra("color_id", R.color.main_color)
        val bundle = RemoteConfigInit.analyticsBundle
        // The analytics bundle is a shared object, so it is cleared first to keep keys from
        // earlier events out of this one.
        bundle.clear()
        bundle.putBoolean("viewSnap", true)
        FirebaseAnalytics.getInstance(App.getAppContext())
            .logEvent("snap_screen", bundle)
        imageUri = intent.data
        binding.cropImageView.setWidthStroke(10f)
        binding.sbSizeDraw.progress = 10
        toolButtons = arrayListOf(binding.btnCrop, binding.btnDraw, binding.btnErase)
        binding.toolbar.setBackgroundColor(getColor(colorId))
        loadSnapImage()
        binding.tvDone.expandClickArea()
        binding.tvRestore.expandClickArea()
        binding.tvCrop.expandClickArea()
        binding.ivShare.expandClickArea()
        binding.undo.expandClickArea()
        binding.redo.expandClickArea()
        // Pushes the initial pen alpha and colour into the drawing view so they match what the
        // picker will later show.
        binding.cropImageView.getImageView().setAlpha(drawAlpha)
        binding.cropImageView.getImageView().setColor(drawColor)
        // Crop is the starting tool, so only its button is marked active.
        binding.btnCrop.isActivated = true
    }

    /**
     * Decodes the file at the URI's path, so only file-path URIs give an image. Passing false to
     * setCroped and replacing the bitmap returns the view to the original snap, which is how
     * Restore works.
     */
    fun loadSnapImage() {
        if (imageUri != null) {
            val bitmap = BitmapFactory.decodeFile(this.imageUri?.path)
            binding.cropImageView.setCroped(false)
            binding.cropImageView.setImageBitmap(bitmap)
        } else {
            showToast(R.string.error_snap, this)
            finish()
        }
    }

    /**
     * Activates only the button whose id matches the tapped view. Crop mode shows the crop panel
     * and overlay and hides the size bar and colour button; the other two modes show the drawing
     * panel instead.
     */
    fun selectTool(view: View) {
        for (button in toolButtons) {
            button.isActivated = (view.id == button.id)
        }
        if (view == binding.btnCrop) {
            binding.sbSizeDraw.hide()
            binding.cslCrop.show()
            binding.cslDraw.hide()
            binding.btnColor.hide()
            binding.sbSizeDraw.hide()
            binding.cropImageView.setShowCropOverlay(true)
            // Re-sets the view's current bitmap before calling clearDrawing on the inner image
            // view.
            val bitmap = binding.cropImageView.currentImage
            if (bitmap != null) {
                binding.cropImageView.setImageBitmap(bitmap)
            }
            binding.cropImageView.getImageView().clearDrawing()
        } else {
            binding.sbSizeDraw.show()
            binding.cslDraw.show()
            binding.cslCrop.hide()
            binding.cropImageView.setShowCropOverlay(false)
            // Erase mode hides the colour button and turns on setModeErase; draw mode shows the
            // colour button and turns erase mode off.
            if (view == binding.btnErase) {
                binding.btnColor.hide()
                binding.cropImageView.setModeErase(true)
            } else {
                binding.btnColor.show()
                binding.cropImageView.setModeErase(false)
            }
        }
    }

    /**
     * Runs on an IO coroutine. imageUriResult stays non-null only if every step succeeds, so a
     * null value at the end, whatever the cause, shows the error toast instead of saving.
     */
    override fun onRename(name: String) {
        CoroutineScope(Dispatchers.IO).launch {
            var openFile: OutputStream? = null
            var imageUriResult: Uri? = null
            val finalBitmap: Bitmap? =
                binding.cropImageView.currentImageShare
            if (finalBitmap != null) {
                // On API 29 and above the image is inserted through MediaStore with the given
                // display name, a JPEG mime type and a relative path under Pictures.
                if (Build.VERSION.SDK_INT >= 29) {
                    val resolver: ContentResolver =
                        App.getAppContext().contentResolver
                    val contentValues = ContentValues()
                    contentValues.put("_display_name", name)
                    contentValues.put("mime_type", "image/jpeg")
                    contentValues.put("relative_path", Environment.DIRECTORY_PICTURES)
                    imageUriResult =
                        resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                    if (imageUriResult != null) {
                        openFile = try {
                            resolver.openOutputStream(imageUriResult)
                        } catch (e: Exception) {
                            null
                        }
                        // A stream that could not be opened clears the result, so the save counts
                        // as failed even though the MediaStore row was inserted.
                        if (openFile == null) imageUriResult = null
                    }
                } else {
                    // Below API 29 the file is written directly to <external
                    // storage>/Pictures/<name>.jpg, and the folder is created if it is missing.
                    val imagePathFile =
                        File(
                            Environment.getExternalStorageDirectory(),
                            Environment.DIRECTORY_PICTURES
                        )
                    if (!imagePathFile.exists()) {
                        imagePathFile.mkdirs()
                    }
                    val image = File(imagePathFile, name + ".jpg")
                    // An existing file with the same name is opened for writing and overwritten,
                    // not renamed.
                    openFile = if (image.exists()) {
                        try {
                            FileOutputStream(image)
                        } catch (e: Exception) {
                            null
                        }
                    } else {
                        try {
                            image.createNewFile()
                            FileOutputStream(image, false)
                        } catch (e: Exception) {
                            null
                        }
                    }
                    // A failed file creation leaves no result, so the save is reported as failed
                    if (openFile != null) {
                        imageUriResult = Uri.fromFile(File(image.absolutePath))
                    }
                }
                if (openFile != null) {
                    try {
                        // The bitmap is compressed at quality 100. A false return from compress,
                        // an exception during compress or flush, or a failed close all clear the
                        // result.
                        if (!finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, openFile)) imageUriResult = null
                        openFile.flush()
                    } catch (e: Exception) {
                        imageUriResult = null
                    } finally {
                        try {
                            openFile.close()
                        } catch (e: Exception) {
                            imageUriResult = null
                        }
                    }
                    // Only the direct-file path below API 29 broadcasts a media scan so that the
                    // new file gets indexed; the API 29 path already created its MediaStore entry
                    // through the insert.
                    if (imageUriResult != null && Build.VERSION.SDK_INT < 29) {
                        val intentSave =
                            Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE")
                        intentSave.data = imageUriResult
                        App.app.sendBroadcast(intentSave)
                    }
                }
            }
            if (imageUriResult == null) {
                withContext(Dispatchers.Main) {
                    showToast(R.string.sodk_editor_error_saving_document, this@SnapDocActivity)
                }
            } else {
                // Resolves the saved URI to a path on the IO dispatcher, then starts
                // SaveDocumentCoroutine on a new main-thread scope with this activity and that
                // path.
                val path = withContext(
                    Dispatchers.IO,
                    QueryImagePathCoroutine(imageUriResult, null) as suspend CoroutineScope.() -> String
                )
                CoroutineScope(Dispatchers.Main).launch(
                    block = SaveDocumentCoroutine(this@SnapDocActivity, path, null) as suspend CoroutineScope.() -> Unit
                )
            }
        }
    }

    fun onDialogDismissed() {
    }

    /**
     * Cancelling the rename dialog closes the editor without saving.
     */
    override fun onCancel() {
        finish()
    }
}
