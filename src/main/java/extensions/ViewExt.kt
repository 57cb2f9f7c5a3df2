@file:JvmName("ViewExt")

package extensions

import android.content.Context
import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout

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

/** Runs action when the view is clicked. */
fun View.onClick(action: () -> Unit) = setOnClickListener { action() }

/** dp in pixels on this context's screen, rounded. */
@JvmName("contextDpToPx")
fun Context.dpToPx(dp: Float): Int = dpToPx(this, dp)

/** Hides the soft keyboard that the view (e.g. a search field) brought up. */
fun hideKeyboard(context: Context, view: View) = DialogHelper.hideKeyboard(context, view)

/** Shows the dialog from the screen unless it is finishing or its state is already saved. */
fun FragmentActivity.showDialog(dialog: DialogFragment) = DialogHelper.showDialog(this, dialog)

/** Shows the dialog in the fragment manager, tagged with its class name unless a tag is given. */
fun DialogFragment.showDialog(manager: FragmentManager, tag: String = javaClass.simpleName) = show(manager, tag)

/**
 * Colours the selected-tab indicator with the colour resource. The last two arguments are the
 * caller's left-out second argument and its defaults mask; neither is read.
 */
fun TabLayout.setIndicatorColor(colorRes: Int, unused: Int, defaultsMask: Int) =
    setSelectedTabIndicatorColor(ContextCompat.getColor(context, colorRes))

/**
 * Colours a view from colour resources: the text colour (for text views) and the background
 * colour. A resource left at 0 leaves that colour as it is.
 */
fun View.setThemeColors(textColor: Int = 0, backgroundColor: Int = 0) {
    if (textColor != 0 && this is android.widget.TextView) setTextColor(ContextCompat.getColor(context, textColor))
    if (backgroundColor != 0) setBackgroundColor(ContextCompat.getColor(context, backgroundColor))
}

/** Fills the view's background with a colour value (not a resource), e.g. a picked ink colour. */
fun View.setBgColor(color: Int) = setBackgroundColor(color)

/** Fills the view's background with the colour resource. */
fun View.applyBackgroundColor(colorRes: Int) = setBackgroundColor(ContextCompat.getColor(context, colorRes))
