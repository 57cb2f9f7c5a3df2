@file:JvmName("FragmentNavigatorExt")

package app.di

import androidx.fragment.app.Fragment

// Kotlin forms of FragmentNavigator for the tool screens.

/** Shows the fragment on top of this fragment's screen. */
fun Fragment.open(fragment: Fragment) = FragmentNavigator.open(this, fragment)

/** Leaves this fragment's screen (pops the back stack it was added on). */
fun Fragment.popBack() = FragmentNavigator.popBackStack(this)
