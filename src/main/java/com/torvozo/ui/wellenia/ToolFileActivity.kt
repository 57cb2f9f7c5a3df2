/*
 * Hosts a document tool screen that shows either one tool's file picker or a two-tab list of tools
 * and converted files, then runs the chosen tool and reports the result on the main thread.
 * setupContent reads the document JSON and tool from the intent into ToolViewModel, checks the
 * document's password, and hands the file to the view model as a single or added selection.
 * performToolAction branches on the tool type: local conversions launch IO coroutines guarded by
 * DocFileProvider.zipActive, and other tools pass a network and cloud-key check before calling
 * handleToolAction. Outcomes arrive in onToolResult or in type-specific callbacks that navigate or
 * show a toast. onRewardGranted shows a rewarded ad whose close callback uses up one reward and
 * then reruns performToolAction.
 */
package com.torvozo.ui.wellenia

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import ads.AdCallback
import ads.RewardedAds
import ads.RewardedScreenCallback
import adapter.DetailPagerAdapter
import appsettings.AppPrefs
import app.ads2.BannerAdManager
import base.BaseToolActivity
import com.artifex.sonui.editor.Utilities
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.pelvivik.alldocument.pdfreader.App
import com.torvozo.pdfreader.pdfviewer.R
import com.torvozo.pdfreader.pdfviewer.databinding.ActivityToolFilesBinding
import com.torvozo.ui.purchase.lifetimesubcription.PremiumActivity
import com.torvozo.ui.setting.FeedbackActivity
import com.torvozo.ui.wellenia.page.tool.split.SplitActivity
import com.torvozo.ui.wellenia.viewmodel.ToolViewModel
import app.base.BindingFragment
import app.config.TimeoutConfig
import app.folder.FolderFragment
import app.folder.FolderFragment2
import model.DocFile
import model.ToolFile
import app.dialog.ConvertProgressDialog
import app.dialog.NoInternetDialog
import app.dialog.PasswordDialog
import app.dialog.RewardDialogFragment
import app.docfile.DocFileProvider
import app.docmenu.MultiImageFragment
import extensions.DialogHelper
import extensions.SharedPrefsKt
import extensions.ViewUtils
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.ToolType
import navigation.FragmentNavigator
import network.NetworkCallbacks
import app.remoteconfig.RemoteConfigInit
import model.pdftools.FolderCatalog
import collections.AppUtils
import app.toolinfo.SelectFileFragment
import app.toolinfo.ToolListFragment
import app.tool.convert.ConvertFileJob
import utils.FileUtils

/** Tool host across fragments in this UI package. */
class ToolFileActivity : BaseToolActivity<ActivityToolFilesBinding>(), PasswordDialog.Callback, RewardDialogFragment.RewardListener {

    /**
     * Activity-scoped view model that holds the current document, the selected tool, the
     * selections, the loading state and the output file used throughout this class.
     */
    val viewModel: ToolViewModel by viewModels()

    /**
     * Not assigned in this class, so it must be set before setupContent, onResume or a reward
     * callback reads it, or an UninitializedPropertyAccessException is thrown.
     */
    lateinit var sharedPref: AppPrefs
    lateinit var bannerHelper: BannerAdManager

    /**
     * Assigned only in the tab branch of setupContent, when no tool came in the intent, so it must
     * not be read in single-tool mode.
     */
    lateinit var viewPagerAdapter: DetailPagerAdapter
    lateinit var arrayTabFragment: ArrayList<BindingFragment<*>>
    lateinit var tabTitles: ArrayList<String>
    /**
     * Created on the first loading event and reused for later shows; onDestroy drops the
     * reference.
     */
    private var loadingDialog: ConvertProgressDialog? = null

    override fun observeViewModel() {
        // A true value shows the progress dialog and a false value dismisses it. Exceptions from
        // dismiss are ignored, so a hide that arrives while the dialog is not showing leaves the
        // screen as it is.
        viewModel.loading.observe(this) { isLoading ->
            if (loadingDialog == null) loadingDialog = ConvertProgressDialog()
            if (isLoading) {
                DialogHelper.showDialog(this, loadingDialog!!)
            } else {
                try {
                    loadingDialog?.dismiss()
                } catch (e: Exception) { }
            }
        }
    }

    override fun createBinding(): ActivityToolFilesBinding = ActivityToolFilesBinding.inflate(layoutInflater)

    override fun onRewardGranted() {
        // Marks a rewarded ad as in progress; both callbacks below clear it again.
        viewModel.isShowingReward = true

        // The callback is installed before any show so that each path below ends in it. On close
        // it uses up one reward (countUsingReward 3 becomes 2), saves the change and then runs the
        // tool.
        RewardedAds.callback = object : AdCallback() {
            override fun onAdClosed() {
                // Throws a NullPointerException if no userReward is stored in prefs.
                val reward = sharedPref.userReward!!
                reward.countUsingReward--
                sharedPref.userReward = reward

                viewModel.isShowingReward = false
                performToolAction()
            }

            override fun onAdFailed() { viewModel.isShowingReward = false }
        }

        // The ad is shown only when one is loaded, the user is not VIP, and less than 3,600,000 ms
        // (one hour) has passed since TimeoutConfig.lastUpdateMillis. For example, 40 minutes
        // shows the ad and 61 minutes falls through to the code below.
        if (RewardedAds.rewardedAd != null && !App.instance.sharedPref.isVip() &&
            System.currentTimeMillis() - TimeoutConfig.lastUpdateMillis < 3_600_000L) {
            RewardedAds.rewardedAd!!.fullScreenContentCallback = RewardedScreenCallback(this)
            // The earned-reward listener stores the reward item in pendingCallback, which the
            // fallback below checks.
            RewardedAds.rewardedAd!!.show(this) { RewardedAds.pendingCallback = it }
            return
        }

        // When no ad was shown, a pending reward counts as a finished ad: it is cleared, and
        // onAdClosed uses up a reward and runs the tool. Without one, onAdFailed only resets
        // isShowingReward.
        if (RewardedAds.pendingCallback != null) {
            RewardedAds.pendingCallback = null
            RewardedAds.callback?.onAdClosed()
        } else {
            RewardedAds.callback?.onAdFailed()
        }

        // Reached only when no ad was shown. Once an hour has passed, the cached ad is dropped and
        // a fresh one is requested.
        if (System.currentTimeMillis() - TimeoutConfig.lastUpdateMillis >= 3_600_000L) {
            RewardedAds.rewardedAd = null
            RewardedAds.load(this)
        }
    }

    override fun setupClickListeners() {
        binding.btnBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // Opening the premium screen needs a connection; without one, NoInternetDialog is shown
        // instead.
        ViewUtils.setOnClick(binding.btnUpgrade) {
            if (!isNetworkConnected()) {
                DialogHelper.showDialog(this, NoInternetDialog())
            } else {
                startActivity(PremiumActivity.Navigator.createIntent(this))
            }
        }

        ViewUtils.setOnClick(binding.ivFeedback) {
            // The feedback screen receives the feedback_type4 string under key_type_feedback.
            val feedbackType = getString(R.string.feedback_type4)
            val intent = Intent(this@ToolFileActivity, FeedbackActivity::class.java)
            intent.putExtra("key_type_feedback", feedbackType)
            startActivity(intent)
        }
    }

    /**
     * Also reports the current connection state to NetworkCallbacks.listener on every call. A
     * network that is still connecting counts as connected.
     */
    private fun isNetworkConnected(): Boolean {
        val connectivityManager =
            App.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        NetworkCallbacks.listener?.onPremiumChanged(networkInfo != null && networkInfo.isConnectedOrConnecting)
        return networkInfo != null && networkInfo.isConnectedOrConnecting
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        // The banner is shown and a rewarded ad load starts each time content is set up, including
        // after recreation.
        bannerHelper.showBanner(binding.layoutAds)
        RewardedAds.load(this)

        ViewUtils.applyRootStyle(binding.tabSelector, R.color.main_color, 0, 0)
        ViewUtils.applyRootStyle(binding.layoutTitle, R.color.main_color, 0, 0)
        binding.tvContentUpgrade.isSelected = true

        // On recreation with an empty DocFileProvider.docFiles, the provider is reset and the
        // screen finishes. finish does not return, so the rest of this method still runs.
        if (savedInstanceState != null && DocFileProvider.docFiles.size == 0) {
            DocFileProvider.reset()
            finish()
        }

        // Gson returns null for a null string, so currentDocFile stays null when no document JSON
        // was passed.
        val docFileJson = intent.getStringExtra("docFileJson")
        viewModel.currentDocFile = Gson().fromJson(docFileJson, DocFile::class.java)
        viewModel.selectedTool = intent.getParcelableExtra("bundle_tool_file")

        if (viewModel.selectedTool != null) {
            // Zip and merge work on several files at once
            viewModel.isProcessing = viewModel.selectedTool?.type == ToolType.CONVERT_ZIP_FILE ||
                viewModel.selectedTool?.type == ToolType.MERGE_PDF
            val selectFileFragment = SelectFileFragment.Factory.newInstance(viewModel.selectedTool!!, 1)
            // commit throws once the state is saved, so commitAllowingStateLoss is used then; in
            // that case the fragment may be lost if the activity is restored.
            val canCommit = !supportFragmentManager.isStateSaved && !isFinishing
            val transaction = supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_from_left, 0, 0)
            transaction.replace(R.id.frContainer, selectFileFragment, SelectFileFragment::class.java.simpleName)
            if (canCommit) {
                transaction.commit()
            } else {
                transaction.commitAllowingStateLoss()
            }
        } else {
            // The list order fixes each tab's content and title: position 0 is ToolListFragment
            // under "feature", position 1 is FolderFragment under "converted_files".
            arrayTabFragment = arrayListOf(ToolListFragment(), FolderFragment())
            viewPagerAdapter = DetailPagerAdapter(supportFragmentManager, lifecycle, arrayTabFragment)
            binding.vpData.adapter = viewPagerAdapter
            tabTitles = arrayListOf(getString(R.string.feature), getString(R.string.converted_files))
            TabLayoutMediator(binding.tabSelector, binding.vpData) { tab, position ->
                tab.text = tabTitles[position]
            }.attach()
            val tabCount = binding.tabSelector.tabCount
            for (i in 0 until tabCount) {
                // Child 0 of the TabLayout is its internal strip that holds the tab views. Each
                // tab gets 3dp side margins and a 6dp top margin.
                val tabView = (binding.tabSelector.getChildAt(0) as ViewGroup).getChildAt(i)
                val layoutParams = tabView.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.setMargins(
                    DialogHelper.dpToPx(this, 3.0f),
                    DialogHelper.dpToPx(this, 6.0f),
                    DialogHelper.dpToPx(this, 3.0f),
                    0
                )
                tabView.requestLayout()
            }
        }

        val cachedDocFile = viewModel.currentDocFile
        if (cachedDocFile != null) {
            // A missing file only shows a toast; the screen stays open with the document row
            // hidden.
            if (!File(cachedDocFile.path).exists()) {
                DialogHelper.showToast(R.string.title_file_not_exists, this)
            } else {
                binding.lnDocFile.visibility = View.VISIBLE
                cachedDocFile.iconSource?.let { binding.ivDoc.setImageResource(it) }
                binding.tvDoc.text = cachedDocFile.fileName
                // First tries an empty password. onPasswordOk runs directly when the file opens
                // with it; a locked file asks for its password (PasswordDialog calls onPasswordOk).
                DocFileProvider.verifyPassword(cachedDocFile, "") { locked ->
                    if (locked) DialogHelper.showDialog(this, PasswordDialog.Factory.newInstance(DocFileProvider.toJson(cachedDocFile)))
                    else onPasswordOk(cachedDocFile)
                }
            }
        } else {
            ViewUtils.gone(binding.lnDocFile)
        }
    }

    override fun onPasswordOk(docFile: DocFile) {
        // Tools other than zip and merge replace the single selection. Zip and merge mark the file
        // selected, append it to selectedFiles and push the whole list back to the view model.
        if (!viewModel.isProcessing) {
            viewModel.setFileSelect(docFile)
        } else {
            docFile.isSelected = true
            viewModel.selectedFiles.add(docFile)
            viewModel.setSelectedFiles(viewModel.selectedFiles, false)
        }
    }

    override fun onPasswordOkUri(pass: String) {}

    /**
     * Tool callbacks come from IO coroutines, so the loading state and ConvertFileJob (which saves,
     * lists and opens the result, or shows the failure) are switched to the main thread.
     */
    fun onToolResult(success: Boolean) {
        CoroutineScope(Dispatchers.Main).launch {
            viewModel.hideLoading()
            ConvertFileJob(this@ToolFileActivity, success)()
        }
    }

    fun performToolAction() {
        Utilities.hideKeyboard(this)

        // Sends each tool type to its own conversion. SPLIT_PDF opens a separate screen, and all
        // unlisted types use the cloud path in else.
        when (viewModel.selectedTool?.type) {
            ToolType.CONVERT_PDF_TO_IMAGE -> {
                val model = viewModel
                // An empty or null folder path shows convert_fail. Otherwise MultiImageFragment
                // opens with the image folder and the source file's name without its extension.
                val onImagesConverted: (String?) -> Unit = { dir ->
                    if (dir.isNullOrEmpty()) {
                        DialogHelper.showToast(R.string.convert_fail, this)
                    } else {
                        val file = viewModel.selectedFile.value
                        val fileName = file?.nameWithoutExtension
                        val fragment = MultiImageFragment()
                        fragment.arguments = bundleOf("bundle_image_file" to dir, "bundle_name_file" to fileName)
                        FragmentNavigator.addFragment(this, fragment)
                    }
                }
                // refreshState runs before currentDoc is read in this branch and in the conversion
                // branches below.
                model.refreshState()
                val docFile = model.currentDoc
                if (docFile != null) {
                    // Images go to a new folder cacheDir/<current millis>, so each run writes to
                    // its own folder.
                    val imageDir = File(App.getAppContext().cacheDir, System.currentTimeMillis().toString())
                    if (!imageDir.exists()) imageDir.mkdir()
                    val onImagesSaved: (Boolean) -> Unit = { success ->
                        model.hideLoading()
                        onImagesConverted(if (success) imageDir.absolutePath else null)
                    }
                    // zipActive allows only one conversion job at a time. It is set before
                    // launching, so a second tap while a job runs starts nothing. The job is kept
                    // in zipJob.
                    if (!DocFileProvider.zipActive) {
                        DocFileProvider.zipActive = true
                        DocFileProvider.zipJob = CoroutineScope(Dispatchers.IO).launch {
                            DocFileProvider.convertToImages(model, docFile, imageDir, onImagesSaved)
                        }
                    }
                } else {
                    model.hideLoading()
                    onImagesConverted(null)
                }
            }
            ToolType.CONVERT_PDF_TO_TXT -> {
                val model = viewModel
                val onTxtConverted: (Boolean) -> Unit = { success -> onToolResult(success) }
                model.refreshState()
                val filesDir = File(App.getAppContext().filesDir.absolutePath)
                if (!filesDir.exists()) filesDir.mkdir()
                val outputFile = File(filesDir, System.currentTimeMillis().toString() + ".txt")
                // Stored in the view model so that onDestroy can delete this filesDir output.
                model.outputFile = outputFile
                val docFile = model.currentDoc
                if (docFile != null) {
                    val onFinished: (Boolean) -> Unit = { success -> onTxtConverted(success) }
                    // onToolResult later passes the result to ConvertFileJob on the main thread.
                    if (!DocFileProvider.zipActive) {
                        DocFileProvider.zipActive = true
                        DocFileProvider.zipJob = CoroutineScope(Dispatchers.IO).launch {
                            DocFileProvider.convertToTxt(docFile, outputFile, onFinished)
                        }
                    }
                } else {
                    // With no current document, failure is reported at once and no job starts.
                    onTxtConverted(false)
                }
            }
            ToolType.CONVERT_ZIP_FILE -> {
                val model = viewModel
                val onZipped: (Boolean) -> Unit = { success ->
                    if (success) {
                        FragmentNavigator.addFragment(this, FolderFragment2.Factory.newInstance(FolderCatalog.zipFolder))
                    } else {
                        DialogHelper.showToast(R.string.zip_fail_or_duplicate, this)
                    }
                }
                model.refreshState()
                val files = ArrayList<File>()
                // With a current document, only its selectedFile is zipped, and the !! throws if
                // that value is null. Otherwise every selected document's path is added.
                if (model.currentDocFile != null) {
                    files.add(model.selectedFile.value!!)
                } else {
                    for (docFile in model.selectedFiles) files.add(File(docFile.path))
                }

                // Output goes to Converted/ZipFiles under the external storage root. A writable
                // non-directory file at that path is deleted and replaced by a directory.
                val zipDir = File(Environment.getExternalStorageDirectory(), "Converted/ZipFiles")
                when {
                    !zipDir.exists() -> zipDir.mkdirs()
                    !zipDir.isDirectory && zipDir.canWrite() -> {
                        zipDir.delete()
                        zipDir.mkdirs()
                    }
                }
                // Named <current millis>.zip inside that folder.
                val zipFile = File(zipDir, System.currentTimeMillis().toString() + ".zip")
                val onFinished: (Boolean) -> Unit = { success ->
                    model.hideLoading()
                    onZipped(success)
                }
                if (!DocFileProvider.zipActive) {
                    DocFileProvider.zipActive = true
                    // zipSucceeded starts true, so the reported result is exactly the return value
                    // of zipFiles. The callback is switched to Main because it changes views.
                    var zipSucceeded = true
                    DocFileProvider.zipJob = CoroutineScope(Dispatchers.IO).launch {
                        zipSucceeded = DocFileProvider.zipFiles(files, zipFile) && zipSucceeded
                        // Hides loading, then opens FolderFragment2 on FolderCatalog.zipFolder or
                        // shows zip_fail_or_duplicate.
                        withContext(Dispatchers.Main) { onFinished(zipSucceeded) }
                    }
                }
            }
            ToolType.MERGE_PDF -> {
                val model = viewModel
                val onMerged: (Boolean) -> Unit = { success -> onToolResult(success) }
                model.refreshState()
                val filesDir = File(App.getAppContext().filesDir.absolutePath)
                if (!filesDir.exists()) filesDir.mkdir()
                // Written as merge_<current millis>.pdf in filesDir and kept in the view model for
                // cleanup in onDestroy.
                model.outputFile = File(filesDir, "merge_" + System.currentTimeMillis() + ".pdf")
                val list = ArrayList<DocFile>()
                // The job receives this copy, so later changes to selectedFiles do not alter the
                // list being merged.
                for (docFile in model.selectedFiles) list.add(docFile)
                val outputFile = model.outputFile!!
                val onFinished: (Boolean) -> Unit = { success -> onMerged(success) }
                // An empty selection starts no job.
                if (list.isNotEmpty() && !DocFileProvider.zipActive) {
                    DocFileProvider.zipActive = true
                    DocFileProvider.zipJob = CoroutineScope(Dispatchers.IO).launch {
                        DocFileProvider.mergePdf(list, outputFile, onFinished)
                    }
                }
            }
            ToolType.SPLIT_PDF -> {
                // The current document is handed to SplitActivity as an extra; without a document
                // nothing happens.
                val selectedDoc = viewModel.currentDoc
                if (selectedDoc != null) {
                    val splitIntent = Intent(this, SplitActivity::class.java)
                    splitIntent.putExtra("bundle_file_selected", selectedDoc)
                    startActivity(splitIntent)
                }
            }
            else -> {
                // These tools call a cloud service, so they stop with NoInternetDialog when
                // offline.
                if (!isNetworkConnected()) {
                    DialogHelper.showDialog(this@ToolFileActivity, NoInternetDialog())
                    return
                }
                val prefs = sharedPref
                var apiKey = ""
                try {
                    // The stored key is decrypted, and any failure leaves it empty.
                    apiKey = AppUtils.decrypt(SharedPrefsKt.getStringPref(prefs.prefs, "preference_cloud_api_key"))
                } catch (e: Exception) { }
                // An empty key triggers a remote config fetch and configureCloudApiKey. The tool
                // then runs only if the fetched key is non-empty; otherwise the problem_solving
                // message is shown.
                if (apiKey.isEmpty()) {
                    RemoteConfigInit.init {
                        App.instance.configureCloudApiKey(RemoteConfigInit.cloudKey)
                        if (RemoteConfigInit.cloudKey.isNotEmpty()) {
                            viewModel.handleToolAction(this@ToolFileActivity) { success -> onToolResult(success) }
                        } else {
                            DialogHelper.showMessage(this@ToolFileActivity, getString(R.string.problem_solving))
                        }
                    }
                } else {
                    viewModel.handleToolAction(this@ToolFileActivity) { success -> onToolResult(success) }
                }
            }
        }
    }

    /**
     * filesDir is where the TXT and merge outputs above are written. When the screen finishes, the
     * output there (copied to Converted by then) is passed to FileUtils.deleteDir; the rest of
     * filesDir is the app's own data.
     */
    override fun onDestroy() {
        // Deletion happens only when the screen is finishing, not on a configuration change, and
        // only for an output whose parent is filesDir. The cache image folder and the zip on
        // external storage are not touched here.
        try { if (isFinishing) viewModel.outputFile?.takeIf { it.parentFile == filesDir }?.let { FileUtils.deleteDir(it) } } catch (e: Exception) { e.printStackTrace() }
        // Drops the dialog reference so a later observer event would create a new one.
        loadingDialog = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so a VIP status gained on the premium screen hides the upgrade
        // row, its shadow and the ads on return.
        if (sharedPref.isVip()) {
            ViewUtils.gone(binding.cslUpgrade)
            ViewUtils.gone(binding.frShadow)
            ViewUtils.gone(binding.layoutAds)
        }
    }

    override fun onRewardDismissed() {
        // Dismissing the reward dialog goes through the upgrade button's click, including its
        // network check.
        binding.btnUpgrade.performClick()
    }

    companion object Navigator {
        @JvmStatic @JvmOverloads fun newIntent(context: Context, docFileJson: String? = null, selectedTool: ToolFile? = null): Intent {
            val intent = Intent(context, ToolFileActivity::class.java)
            intent.putExtra("docFileJson", docFileJson)
            intent.putExtra("bundle_tool_file", selectedTool)
            return intent
        }
    }
}
