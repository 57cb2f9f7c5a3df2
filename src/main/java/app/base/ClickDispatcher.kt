/*
 * One click listener for several screens, choosing its behaviour from an integer action code and
 * casting an untyped target to match. Action 0 runs a lambda, 1 turns off continuous paging in a
 * view-option dialog, 2 steps through a print guide or prints, 3 opens settings, and any other
 * code opens the privacy link. A target whose type does not match its action throws
 * ClassCastException on click.
 */
package app.base

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.print.PrintAttributes
import android.print.PrintManager
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentUi
import com.tom_roush.pdfbox.io.MemoryUsageSetting
import app.binding.PrintDialogBinding
import app.dialog.ViewOptionDialog
import app.print.ui.PrintGuideDialog
import app.tools.PdfPrintAdapter
import com.torvozo.pdfreader.pdfviewer.R
import com.torvozo.ui.setting.SettingActivity
import com.tom_roush.pdfbox.pdmodel.PDDocument
import home.HomeFragment
import java.io.File
import java.io.IOException

class ClickDispatcher(
    val action: Int,
    val target:Any?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(action){
            0->{
                @Suppress("UNCHECKED_CAST")
                val target = target as () -> Unit
                target.invoke()
            }
            1->{
                val target = target as ViewOptionDialog
                target.run {
                    option.isContinuePage = false
                    updateOptionViews()
                }
            }
            2->{
                val printGuideDialog = target as PrintGuideDialog
                printGuideDialog.run {
                    // Page 3 is the last guide page. It prints if changeToPrint is set and
                    // dismisses either way. Earlier pages advance the pager, so currentPage 1
                    // moves to item 2.
                    if (currentPage == 3) {
                        if (changeToPrint) {
                            try {
                                val file = File(docFile.path)
                                val activity =
                                    requireActivity() as BaseBindingActivity<*>
                                val baseContext: Context? = activity.originalBaseContext
                                // Opens the PDF with an empty password using only main memory. The
                                // use block closes the document once the page count is read.
                                val x =
                                    PDDocument.load(file, "", MemoryUsageSetting.setupMainMemoryOnly()).use { it.numberOfPages }
                                // The service comes from the pre-locale context stored by
                                // BaseBindingActivity. The cast throws if that context is null.
                                val printManager = baseContext?.getSystemService(Context.PRINT_SERVICE) as PrintManager
                                val jobName = file.name
                                val adapter = PdfPrintAdapter(requireContext(), file, x)
                                printManager.print(jobName, adapter, PrintAttributes.Builder().build())

                            } catch (ex: IOException) {
                                // Only IOException is caught here, so a failed load shows a toast
                                // and then falls through to dismiss.
                                FragmentUi.showToast(R.string.sodk_editor_share_error_body, this)
                            }
                        }
                        dismiss()
                    } else {
                        if (currentPage < 3) {
                            Log.d("initListener", "initListener: $currentPage")

                            val bindingDialog =
                                getBinding() as PrintDialogBinding
                            bindingDialog.i.setCurrentItem(
                                currentPage + 1
                            )
                        }
                    }
                }
            }
            3->{
                val homeFragment = target as HomeFragment
                val activity = homeFragment.getMainActivity()
                homeFragment.startActivity(Intent(activity, SettingActivity::class.java))
            }
            else ->{
                // The fallback for every unlisted action code, so a caller that passes an
                // unexpected code needs a SettingActivity target.
                val settingActivity = target as SettingActivity
                val privacyLink = settingActivity.getString(R.string.privacy_link)
                // Uses a generic VIEW intent, so whichever app handles the URI opens the privacy
                // link.
                settingActivity.startActivity(Intent("android.intent.action.VIEW").apply {
                    data = Uri.parse(privacyLink)
                })
            }
        }
    }
}
