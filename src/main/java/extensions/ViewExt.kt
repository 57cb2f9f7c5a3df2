@file:JvmName("ViewExt")

package extensions

import android.content.Context
import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

// Kotlin forms of the view helpers (ViewUtils) and of the small screen helpers the fragments use.

fun View.hide() = ViewUtils.hide(this)

fun View.show() = ViewUtils.show(this)

fun View.visible() = ViewUtils.show(this)

fun View.gone() = ViewUtils.gone(this)

/** Runs the action on a tap; further taps are ignored for 600 ms. */
fun View.setOnSafeClick(action: () -> Unit) = ViewUtils.setOnClick(this) { action(); Unit }

/** Widens the view's touch area by 12 dp on each side, through its parent. */
fun View.expandClickArea() {
    val parentView = parent as? View ?: return
    parentView.post {
        val extra = dpToPx(context, 12f)
        val rect = Rect()
        getHitRect(rect)
        rect.inset(-extra, -extra)
        parentView.touchDelegate = TouchDelegate(rect, this)
    }
}

fun dpToPx(context: Context, dp: Float): Int = Math.round(dp * context.resources.displayMetrics.density)

/** Shows the dialog from the fragment unless the fragment's state is already saved. */
fun DialogFragment.showDialog(host: Fragment) {
    if (host.isAdded && !host.childFragmentManager.isStateSaved) {
        show(host.childFragmentManager, javaClass.simpleName)
    }
}

fun Fragment.showToast(textRes: Int) {
    Toast.makeText(requireContext(), textRes, Toast.LENGTH_SHORT).show()
}
