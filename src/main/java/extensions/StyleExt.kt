@file:JvmName("StyleExt")

package extensions

import android.view.View
import com.torvozo.pdfreader.pdfviewer.R

/** Gives the view (a title bar, tab bar ...) the colour resource as background; by default the screen background. */
fun View.applyStyle(colorRes: Int = R.color.bg_main) = ViewUtils.applyRootStyle(this, colorRes, 0, 0)

/** The same as applyStyle: the view takes the colour resource as its background. */
fun View.tint(colorRes: Int) = applyStyle(colorRes)
