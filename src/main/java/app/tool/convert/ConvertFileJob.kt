/*
 * Finishes a file conversion started from ToolFileActivity. It logs an analytics event for the
 * outcome, tells the view model that processing is done, and then either shows a failure dialog or
 * keeps the converted output. The code reads currentDoc, selectedTool, outputFile and fileSize
 * from the activity's view model, so these must be set before invoke runs. On success the output
 * is copied into a folder chosen by tool type. The saved copy is then shown in a
 * compression-result dialog for TO_PDF, or opened as a document for other tools. Finally
 * ShareConvertedFile posts a SaveAsEvent carrying the saved file's display name.
 */
package app.tool.convert

import android.net.Uri
import android.os.Environment
import androidx.core.os.bundleOf
import app.dialog.CompressLoadingFragment
import app.dialog.FailConvertFragment
import app.docfile.DocFileProvider
import app.docfile.FileTypeCatalog
import app.remoteconfig.RemoteConfigInit
import com.google.android.gms.internal.ads.FolderHelper
import com.google.firebase.analytics.FirebaseAnalytics
import com.pelvivik.alldocument.pdfreader.App
import com.torvozo.pdfreader.pdfviewer.R
import com.torvozo.ui.wellenia.ToolFileActivity
import event.SaveAsEvent
import extensions.DialogHelper
import extensions.fileSizeMb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.ToolFileConstant
import model.ToolType
import org.greenrobot.eventbus.EventBus
import java.io.File

/**
 * One instance handles one completion: isSuccess, given by the caller, picks the event suffix and
 * whether the output is kept or a failure dialog is shown.
 */
class ConvertFileJob(
    private val activity: ToolFileActivity,
    private val isSuccess: Boolean,
) {
    /**
     * The dialog and open-document calls run on whatever dispatcher invoke was called from; only
     * the final share step switches to Dispatchers.IO.
     */
    suspend operator fun invoke() {
        val toFile = activity.viewModel.currentDoc
        // Analytics is logged only when there is a source document, but finishProcessing below
        // always runs.
        if (toFile != null) {
            // Log the conversion result to analytics, keyed by source type and tool
            val saveTo = ToolFileConstant.nameOf(activity.viewModel.selectedTool!!.type)
            // clear() drops any keys the bundle already held, so the logged event carries only the
            // key added next.
            val bundle = RemoteConfigInit.analyticsBundle
            bundle.clear()
            bundle.putBoolean("convertError", true)
            // The event name joins a source-type word, the outcome and saveTo. For example, idType
            // 3 with isSuccess false and saveTo "X" gives "convert_pdf_error_X". Any idType
            // outside 1 to 6 falls to the "other" names.
            val nameEvent = when (toFile.idType) {
                2 -> {
                    if (!isSuccess) {
                        "convert_excel_error_$saveTo"
                    } else {
                        "convert_excel_success_$saveTo"
                    }
                }

                4 -> {
                    if (!isSuccess) {
                        "convert_pp_error_$saveTo"
                    } else {
                        "convert_pp_success_$saveTo"
                    }
                }

                1 -> {
                    if (!isSuccess) {
                        "convert_word_error_$saveTo"
                    } else {
                        "convert_word_success_$saveTo"
                    }
                }

                3 -> {
                    if (!isSuccess) {
                        "convert_pdf_error_$saveTo"
                    } else {
                        "convert_pdf_success_$saveTo"
                    }
                }

                5 -> {
                    if (!isSuccess) {
                        "convert_txt_error_$saveTo"
                    } else {
                        "convert_txt_success_$saveTo"
                    }
                }

                6 -> {
                    if (!isSuccess) {
                        "convert_image_error_$saveTo"
                    } else {
                        "convert_image_success_$saveTo"
                    }
                }

                else -> {
                    if (!isSuccess) {
                        "convert_other_error_$saveTo"
                    } else {
                        "convert_other_success_$saveTo"
                    }
                }
            }

            // The application context is used here, so logging does not depend on the activity's
            // lifetime.
            FirebaseAnalytics.getInstance(App.getAppContext())
                .logEvent(nameEvent, bundle)
        }

        // This runs before the outcome check, so processing is marked finished on every path,
        // including the early return for an oversized or empty PDF.
        activity.viewModel.finishProcessing()
        // Both conditions are needed for the success path: isSuccess true with a null outputFile
        // still ends in the convert_fail dialog.
        if (isSuccess && activity.viewModel.outputFile != null) {
            if (activity.viewModel.selectedTool?.type == ToolFileConstant.TO_PDF) {
                // The size is a Float in MB and is compared with the view model's fileSize. For
                // example, fileSize 2.0 with mb 2.5 shows the warning_most_simply dialog and
                // stops.
                val mb = activity.viewModel.outputFile!!.fileSizeMb()
                // A 0 MB result counts as a failure, as does one over fileSize. Returning here
                // means nothing is copied, opened or shared.
                if ((mb > activity.viewModel.fileSize) || mb == 0f) {
                    DialogHelper.showDialog(
                        activity, FailConvertFragment.Companion.newInstance(
                            activity.getString(R.string.warning_most_simply)
                        )
                    )
                    return
                }
            }

            var fileSave: File? = null
            // rootName names the saved copy. A source at "/x/report.docx" gives "report"; with no
            // currentDoc, the output file's own base name is used.
            val rootName = activity.viewModel.currentDoc?.let { File(it.path).nameWithoutExtension }
                ?: activity.viewModel.outputFile!!.nameWithoutExtension

            // Only these six tool types set fileSave, and the copy below needs it to be non-null.
            when (activity.viewModel.selectedTool?.type) {
                ToolFileConstant.TO_WORD -> {
                    // The folder is built under the external storage root and created through
                    // makeFolder before freeFile picks a name in it from the base name, extension
                    // and 8.
                    val folder = Environment.getExternalStorageDirectory()
                    val newFolder = File(folder, "Converted/WordFiles")
                    FolderHelper.makeFolder(newFolder)
                    fileSave = FolderHelper.freeFile(
                        newFolder,
                        rootName,
                        activity.viewModel.outputFile!!.extension,
                        8
                    )
                }

                ToolFileConstant.TO_PDF -> {
                    // TO_PDF uses the shared converted-PDF folder rather than building its own
                    // path.
                    val folder = FolderHelper.convertedPdfFolder()
                    fileSave = FolderHelper.freeFile(folder, rootName, activity.viewModel.outputFile!!.extension, 8)
                }

                ToolFileConstant.TO_TEXT -> {
                    val folder = Environment.getExternalStorageDirectory()
                    val newFolder = File(folder, "Converted/TxtFiles")
                    FolderHelper.makeFolder(newFolder)
                    fileSave = FolderHelper.freeFile(
                        newFolder,
                        rootName,
                        activity.viewModel.outputFile!!.extension,
                        8
                    )
                }

                // Unlike the other branches, this one builds the path directly without freeFile,
                // so the copy below, with overwrite = true, replaces any file already there with
                // the same name.
                ToolFileConstant.IMAGE_TO_PDF -> {
                    val folder = Environment.getExternalStorageDirectory()
                    val newFolder = File(folder, "Converted/PdfFiles")
                    // A missing folder is created. If the path exists as a writable non-directory,
                    // it is deleted and recreated as a directory.
                    if (newFolder.exists().not()) {
                        newFolder.mkdirs()
                    } else if (newFolder.isDirectory.not() && newFolder.canWrite()) {
                        newFolder.delete()
                        newFolder.mkdirs()
                    }
                    val fileName =
                        "$rootName." + activity.viewModel.outputFile!!.extension
                    fileSave = File(newFolder, fileName)
                }

                // Excel output is placed in the same converted-PDF folder that TO_PDF uses.
                ToolFileConstant.TO_EXCEL -> {
                    fileSave = FolderHelper.freeFile(
                        FolderHelper.convertedPdfFolder(),
                        rootName,
                        activity.viewModel.outputFile!!.extension,
                        8
                    )
                }

                // Merged PDFs go to the PDF folder under the output's own name (merge_<millis>).
                ToolType.MERGE_PDF -> {
                    fileSave = FolderHelper.freeFile(FolderHelper.convertedPdfFolder(), rootName, activity.viewModel.outputFile!!.extension, 8)
                }

                else -> {}
            }

            // Copy the converted file to its destination
            activity.viewModel.outputFile!!.copyTo(
                fileSave!!,
                overwrite = true
            )

            DocFileProvider.reset()
            FileTypeCatalog.allTypes.forEach {
                it.extensionFile.contains(
                    activity.viewModel.outputFile?.let { file ->
                        file.extension
                    }
                )
            }

            val typeFile = activity.viewModel.selectedTool?.type
            if (typeFile == ToolFileConstant.TO_PDF) {
                // sizeOut is the output size in MB. It is passed under these keys together with
                // the saved copy's Uri, the source document and its original size.
                val sizeOut = activity.viewModel.outputFile?.fileSizeMb()
                val fragment = CompressLoadingFragment()
                // For TO_PDF, currentDoc must be non-null here.
                fragment.arguments = bundleOf(
                    "uri_new_file" to Uri.fromFile(fileSave!!),
                    "file_origin" to activity.viewModel.currentDoc!!,
                    "size_file_origin" to activity.viewModel.fileSize,
                    "size_file_compressed" to sizeOut
                )
                DialogHelper.showDialog(
                    activity,
                    fragment
                )
            } else {
                // The saved copy, not the outputFile it was copied from, is handed to the viewer.
                DialogHelper.openDocument(
                    activity,
                    DocFileProvider.fromFile(fileSave!!),
                    false,
                    false,
                    true
                )
            }

            withContext(Dispatchers.IO) {
                // ShareConvertedFile runs inside this IO block and also switches to IO itself for
                // the display-name lookup.
                ShareConvertedFile(fileSave!!).invoke()
            }
        } else {
            DialogHelper.showDialog(
                activity, FailConvertFragment.Companion.newInstance(
                    activity.getString(R.string.convert_fail)
                )
            )
        }
    }

    /**
     * Wraps fileSave in a file Uri, asks DocFileProvider for its display name, and posts that name
     * as a SaveAsEvent on the default EventBus so any subscriber can react to the saved file.
     */
    class ShareConvertedFile(private val fileSave: File) {
        suspend operator fun invoke() {
            val uri = Uri.fromFile(fileSave)
            val zipPath = withContext(Dispatchers.IO) {
                DocFileProvider.getDisplayName(uri)
            }

            EventBus.getDefault().post(SaveAsEvent(zipPath))
        }
    }
}
