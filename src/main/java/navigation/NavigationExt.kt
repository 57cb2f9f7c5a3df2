@file:JvmName("NavigationExt")

package navigation

import androidx.fragment.app.Fragment

/** Leaves the screen this fragment belongs to (FragmentNavigator.popBack). */
fun Fragment.navigateBack() = FragmentNavigator.popBack(this)
