/*
 * Shows an information screen for one tool, built from a ToolFile and a start case passed in the
 * fragment arguments. initArguments fills a list of feature strings chosen by the tool's type and
 * hands it to the adapter. Each onResume hides the upgrade banner for VIP users and sets the main
 * button's label from the activity-scoped ToolViewModel. The listeners handle back, the upgrade
 * button (which first checks connectivity) and file selection.
 */
package app.toolinfo

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.FragmentUi
import app.binding.FragmentToolInfoBinding
import app.di.open
import app.di.popBack
import app.dialog.FailedInitDialog
import app.ui.browser.FeatureToolAdapter
import appsettings.AppPrefs
import com.pelvivik.alldocument.pdfreader.App
import com.torvozo.pdfreader.pdfviewer.R
import com.torvozo.ui.purchase.lifetimesubcription.PremiumActivity
import com.torvozo.ui.wellenia.viewmodel.ToolViewModel
import dagger.hilt.android.AndroidEntryPoint
import extensions.hide
import extensions.onClick
import extensions.tint
import javax.inject.Inject
import model.ToolFile
import network.NetworkCallbacks

@AndroidEntryPoint
class ToolInfoFragment : HiltBaseFragment<FragmentToolInfoBinding>() {
    private lateinit var toolFile: ToolFile
    private lateinit var adapter: FeatureToolAdapter
    private val features = ArrayList<String>()
    /**
     * Chooses the back action: UNLOCK_COLOR finishes the whole activity, and any other value pops
     * this fragment.
     */
    private var caseStart = DEFAULT_CASE

    @Inject
    lateinit var sharedPref: AppPrefs

    /**
     * Scoped to the activity, so a currentDocFile set by another screen of the same activity is
     * seen here.
     */
    private val viewModel: ToolViewModel by activityViewModels()

    override fun initArguments(args: Bundle?) {
        binding.layoutTitle.tint(R.color.main_color)
        // Reads from the fragment's own arguments rather than args, and throws if the arguments or
        // the ToolFile are missing.
        toolFile = arguments?.getParcelable<ToolFile>(BUNDLE_TOOL_FILE)!!
        // getInt yields 0 when the key is absent, which equals DEFAULT_CASE; only null arguments
        // make this throw.
        caseStart = arguments?.getInt(BUNDLE_CASE_START)!!
        binding.tvContentUpgrade.isSelected = true
        binding.tvTitleScreen.text = getString(toolFile.name)
        adapter = FeatureToolAdapter()
        // Each type adds a fixed number of strings; for example, PDF adds three features and
        // QRCODE or URL add one.
        when (toolFile.type) {
            ToolFile.TypeFile.IMAGE -> {
                features.add(getString(R.string.note_feature_5))
                features.add(getString(R.string.note_feature_6))
            }

            ToolFile.TypeFile.CAMERA -> {
                features.add(getString(R.string.note_feature_3))
                features.add(getString(R.string.note_feature_4))
            }

            ToolFile.TypeFile.DOC -> {
                features.add(getString(R.string.note_feature_7))
                features.add(getString(R.string.note_feature_8))
            }
            ToolFile.TypeFile.QRCODE -> {
                features.add(getString(R.string.note_feature_9))
            }
            ToolFile.TypeFile.PDF -> {
                features.add(getString(R.string.note_feature_1))
                features.add(getString(R.string.note_feature_2))
                features.add(getString(R.string.note_feature_12))
            }
            ToolFile.TypeFile.URL -> {
                features.add(getString(R.string.note_feature_10))
            }
            ToolFile.TypeFile.BARCODE -> {
                features.add(getString(R.string.note_feature_13))
            }
            ToolFile.TypeFile.PASSPORT -> {
                features.add(getString(R.string.note_feature_15))
                features.add(getString(R.string.note_feature_16))
            }
        }
        adapter.setItems(features)
        binding.rcvFeature.adapter = adapter
    }

    override fun createBinding(): FragmentToolInfoBinding =
        FragmentToolInfoBinding.inflate(layoutInflater)

    override fun setupViews() {}

    override fun onResume() {
        super.onResume()
        // The banner and shadow are only hidden here, never shown again, so the check runs on
        // every resume to pick up a purchase made while away.
        if (sharedPref.isVip()) {
            binding.cslUpgrade.hide()
            binding.frShadow.hide()
        }
        // A held document turns the button into a convert action; otherwise it asks the user to
        // pick a file.
        if (viewModel.currentDocFile != null) {
            binding.btnSelectFile.text = getString(R.string.convert)
        } else {
            binding.btnSelectFile.text = getString(R.string.select_file)
        }
    }

    override fun setupListeners() {
        setBackClickAction(binding.btnBack) {
            if (caseStart == UNLOCK_COLOR) {
                requireActivity().finish()
            } else {
                popBack()
            }
        }
        binding.btnUpgrade.onClick {
            val connectivityManager = App.instance.getSystemService("connectivity") as ConnectivityManager
            val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
            // A null activeNetworkInfo means there is no active network, so isConnected is false.
            val isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
            // Report the current connectivity state to the registered listener, if any
            NetworkCallbacks.listener?.onPremiumChanged(isConnected)
            // Offline users get FailedInitDialog instead of the purchase screen.
            if (isConnected) {
                startActivity(PremiumActivity.Navigator.createIntent(requireActivity()))
            } else {
                FragmentUi.showDialog(this@ToolInfoFragment, FailedInitDialog())
            }
        }
        binding.btnSelectFile.onClick {
            // This screen is popped before SelectFileFragment is opened, with start case 0, for
            // the same tool.
            popBack()
            open(SelectFileFragment.newInstance(toolFile, 0))
        }
    }

    companion object {
        const val UNLOCK_COLOR = 1
        const val DEFAULT_CASE = 0
        const val BUNDLE_TOOL_FILE = "bundle_tool_file"
        const val BUNDLE_CASE_START = "bundle_case_start"
    }
}
