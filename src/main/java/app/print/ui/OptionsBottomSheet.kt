/*
 * Shows a bottom sheet of actions for a single document, with its icon and name in the header and
 * two RecyclerViews of options. createBinding runs first, then initArguments reads the document
 * and list position from the fragment arguments and fills both lists, choosing them by whether the
 * file type is PDF. setupListeners then binds the click actions. Every choice goes to an
 * OptionListener found in onAttach, and the sheet dismisses itself afterwards. Printing is handled
 * here directly, except for the first print request, which goes to the listener instead.
 */
package app.print.ui

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.print.PrintAttributes
import android.print.PrintManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.base.BaseBindingActivity
import app.binding.OptionsBinding
import app.docfile.FileTypeCatalog
import app.docfile.MoreOptionsCatalog
import app.tools.OptionAdapter
import app.tools.PdfPrintAdapter
import appsettings.AppPrefs
import com.torvozo.pdfreader.pdfviewer.R
import com.torvozo.ui.home.page.detail.InformationActivity
import dagger.hilt.android.AndroidEntryPoint
import extensions.putBooleanPref
import utils.FileOpener
import java.io.File
import javax.inject.Inject
import model.DocFile
import model.Option
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.io.MemoryUsageSetting

@AndroidEntryPoint
class OptionsBottomSheet : HiltListenerFragment<OptionsBinding>() {

    /**
     * Builds the sheet with the two argument keys that initArguments reads back; a sheet created
     * any other way has no such arguments.
     */
    object Factory {
        @JvmStatic
        fun newInstance(docFile: DocFile, position: Int) = OptionsBottomSheet().apply {
            arguments = bundleOf("docFile_bundle" to docFile, "pos_bundle" to position)
        }
    }

    /**
     * Stays null when neither the host context nor the parent fragment implements OptionListener;
     * every call uses ?. so events are then dropped.
     */
    private var listener: OptionListener? = null
    private lateinit var adapter1: OptionAdapter
    private lateinit var adapter2: OptionAdapter
    private lateinit var docFile: DocFile
    private lateinit var list1: ArrayList<Option>
    private lateinit var list2: ArrayList<Option>
    private lateinit var file: File
    /**
     * The list position passed back through onSortChanged; it stays DEFAULT_MODE until
     * initArguments reads the argument.
     */
    private var position = DEFAULT_MODE

    @Inject
    lateinit var sharedPref: AppPrefs

    /**
     * Resolves each required child in a fixed order, so the exception names the first missing id;
     * for example, if rv1 is found but rv2 is not, missingId ends as R.id.rv2.
     */
    override fun createBinding(): OptionsBinding {
        val view = layoutInflater.inflate(R.layout.bottom_dialog_option, null, false)
        // id of the first required child view that is missing, reported below
        var missingId = R.id.iv1
        val iv1 = ViewBindings.findChildViewById<FrameLayout>(view, R.id.iv1)
        if (iv1 != null) {
            missingId = R.id.ivTitle
            val ivTitle = ViewBindings.findChildViewById<ImageView>(view, R.id.ivTitle)
            if (ivTitle != null) {
                missingId = R.id.linearLayout4
                if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.linearLayout4) != null) {
                    missingId = R.id.rv1
                    val rv1 = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv1)
                    if (rv1 != null) {
                        missingId = R.id.rv2
                        val rv2 = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv2)
                        if (rv2 != null) {
                            missingId = R.id.tvTitle
                            val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
                            if (tvTitle != null) {
                                return OptionsBinding(view as ConstraintLayout, iv1, ivTitle, rv1, rv2, tvTitle)
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/entry form of the id for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initArguments(savedInstanceState: Bundle?) {
        // Both reads use !!, so a missing arguments bundle or docFile entry throws here.
        docFile = arguments?.getParcelable<DocFile>("docFile_bundle")!!
        position = arguments?.getInt("pos_bundle")!!

        file = File(docFile.path)

        docFile.iconSource?.let { binding.ivTitle.setImageResource(it) }
        binding.tvTitle.text = docFile.fileName

        // Reading the property forces the catalog object to initialize before its typeId members
        // are compared below.
        FileTypeCatalog.allFiles  // don't remove this

        // PDF files get PDF tool and PDF file options; every other type gets convert options and
        // generic file options.
        when (docFile.idType) {
            FileTypeCatalog.pdfFiles.typeId -> {
                list1 = MoreOptionsCatalog.pdfToolOptions
                list2 = MoreOptionsCatalog.pdfFileOptions
            }
            else -> {
                list1 = MoreOptionsCatalog.convertOptions
                list2 = MoreOptionsCatalog.fileOptions
            }

        }

        adapter1 = OptionAdapter {}
        // For a PRINT option this callback reports onFlagChanged(docFile, false) before
        // dismissing.
        adapter2 = OptionAdapter {
            if (it.type == MoreOptionsCatalog.PRINT) {
                listener?.onFlagChanged(docFile, false)
            }
            dismiss()
        }

        binding.rv1.adapter = adapter1
        binding.rv2.adapter = adapter2

        adapter1.setItems(list1)
        adapter2.setItems(list2)
    }

    override fun setupViews() = Unit


    override fun setupListeners() {
        // Any top-list option is forwarded unchanged together with the document, then the sheet
        // closes.
        adapter1.bindAction = { option, _, _ ->
            listener?.onOptionSelected(option, docFile)
            dismiss()
        }
        // Every bottom-list choice, including types not matched below, ends by dismissing the
        // sheet.
        adapter2.bindAction = { option, _, _ ->
            when (option.type) {
                MoreOptionsCatalog.DELETE -> listener?.onStateChanged(docFile, true)
                MoreOptionsCatalog.SHOW_FILE_INFORMATION -> {
                    startActivity(InformationActivity.IntentHelper.createIntent(requireActivity(), docFile))
                }
                MoreOptionsCatalog.RENAME -> listener?.onSortChanged(docFile, position)
                MoreOptionsCatalog.SHARE -> FileOpener.open(requireContext(), file)
                MoreOptionsCatalog.PRINT -> {

                    // The first print request only sets the first_print preference and reports
                    // onFlagChanged(docFile, true); printing happens only when first_print is
                    // already true.
                    if (!sharedPref.prefs.getBoolean("first_print", false)) {
                        sharedPref.prefs.putBooleanPref("first_print", true)
                        listener?.onFlagChanged(docFile, true)
                    } else {
                        try {
                            val activityContext = (requireActivity() as BaseBindingActivity<*>).originalBaseContext
                            // Opens the PDF with an empty password using main memory only, reads
                            // the page count, and use closes the document; a file that cannot be
                            // loaded throws into the catch below.
                            val numberOfPages: Int = PDDocument.load(file, "", MemoryUsageSetting.setupMainMemoryOnly()).use { it.numberOfPages }

                            // A null originalBaseContext makes this cast throw, which the catch
                            // turns into the same error toast.
                            val printManager = activityContext?.getSystemService(Context.PRINT_SERVICE) as PrintManager

                            printManager.print(file.name, PdfPrintAdapter(requireContext(), file, numberOfPages), PrintAttributes.Builder().build())
                        }catch (e: Exception) {
                            Toast.makeText(requireContext(), R.string.sodk_editor_doc_open_error, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                else -> Unit
            }
            dismiss()

        }
    }

    /**
     * Looks for the listener first on the host context, then on the parent fragment; a failed cast
     * or a null parent is caught and leaves listener null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = context as OptionListener
        } catch (e: Exception) {
            try {
                listener = parentFragment as OptionListener
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Reports onStateChanged(docFile, false) whenever the dialog is dismissed; docFile must
     * already have been set by initArguments by then.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onStateChanged(docFile, false)
    }

    /**
     * Callbacks the host implements; each event carries the document, plus the chosen option or
     * the list position where relevant.
     */
    interface OptionListener {
        fun onOptionSelected(option: Option, docFile: DocFile)
        fun onFlagChanged(docFile: DocFile, isFlagging: Boolean)
        fun onSortChanged(docFile: DocFile, pos: Int)
        fun onStateChanged(docFile: DocFile, isRenaming: Boolean)
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
