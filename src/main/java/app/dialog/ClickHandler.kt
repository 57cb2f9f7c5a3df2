/*
 * A single click listener that picks its action by kind. Kind 0 applies the page typed into a
 * go-to-page dialog, and kind 1 closes a document viewer's search bar and shows its toolbar. Kind
 * 2 changes a sort dialog's filter type and redraws it, kind 3 opens the premium screen from the
 * home fragment, and any other kind toggles a select-file checkbox. The target is cast to the type
 * its kind expects, so a mismatched pair throws ClassCastException when clicked.
 */
package app.dialog

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import androidx.fragment.app.FragmentUi
import com.pelvivik.alldocument.pdfreader.App
import com.torvozo.pdfreader.pdfviewer.R
import com.torvozo.ui.handlefile.view.ViewDocumentActivity
import com.torvozo.ui.purchase.lifetimesubcription.PremiumActivity
import app.binding.FragmentSelectFileBinding
import binding.DialogMoveToPageBinding
import app.print.ui.SortFilterDialogFragment
import app.toolinfo.SelectFileFragment
import extensions.ViewUtils
import home.HomeFragment
import network.NetworkCallbacks

class ClickHandler(@JvmField val kind: Int, @JvmField val target: Any) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val dialog = target as GoToPageDialogFragment
                try {
                    val binding = dialog.binding as DialogMoveToPageBinding
                    // An empty or non-numeric entry such as "abc" makes toInt throw; the catch
                    // then shows the failure toast and keeps the dialog open.
                    val num = binding.edtPage.text.toString().toInt()
                    dialog.pageListener?.onPageSelected(num)
                    // Dismisses only after the listener, so a failed parse leaves the dialog
                    // showing.
                    dialog.dismiss()
                } catch (e: Exception) {
                    FragmentUi.showToast(R.string.dialog_go_to_page_failed, dialog)
                }
            }
            1 -> {
                val activity = target as ViewDocumentActivity
                val layoutSearch = activity.layoutSearch
                // The search layout may be absent, and then only the toolbar is shown.
                if (layoutSearch != null) {
                    ViewUtils.hide(layoutSearch)
                }
                activity.layoutToolbar.visibility = View.VISIBLE
            }
            2 -> {
                val dialog = target as SortFilterDialogFragment
                dialog.filter.type = 3
                // The redraw is needed so the dialog shows the newly set filter type.
                dialog.refreshSortState()
            }
            3 -> {
                val fragment = target as HomeFragment
                // VIP users go straight to the premium screen without a network check.
                if (fragment.getSharedPref().isVip()) {
                    fragment.startActivity(PremiumActivity.Navigator.createIntent(fragment.getMainActivity()))
                } else {
                    val cm = App.AppAccess.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val activeNetwork = cm.activeNetworkInfo
                    val isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting
                    // The listener hears about connectivity before navigation, whichever way the
                    // check comes out.
                    NetworkCallbacks.listener?.onPremiumChanged(isConnected)
                    if (activeNetwork != null && activeNetwork.isConnectedOrConnecting) {
                        fragment.startActivity(PremiumActivity.Navigator.createIntent(fragment.getMainActivity()))
                    } else {
                        // With no active or connecting network, a failure dialog replaces the
                        // premium screen.
                        FragmentUi.showDialog(fragment, FailedInitDialog())
                    }
                }
            }
            else -> {
                val fragment = target as SelectFileFragment
                val binding = fragment.binding as FragmentSelectFileBinding
                // Flips the checkbox's current state, so two clicks restore it.
                binding.checkBox.isChecked = !(fragment.binding as FragmentSelectFileBinding).checkBox.isChecked
            }
        }
    }
}
