/*
 * Forwards each static call, with the same arguments, to the same-named method of
 * navigation.FragmentNavigator. The class keeps no state of its own.
 */
package app.di;

import androidx.fragment.app.Fragment;

/** The folder and tool screens' name for {@link navigation.FragmentNavigator}. */
public final class FragmentNavigator {
    /**
     * Private, so the class is used only through its static methods.
     */
    private FragmentNavigator() {
    }

    public static void addFragment(Fragment from, Fragment fragment) {
        navigation.FragmentNavigator.addFragment(from, fragment);
    }

    public static void open(Fragment from, Fragment fragment) {
        navigation.FragmentNavigator.open(from, fragment);
    }

    public static void popBackStack(Fragment fragment) {
        navigation.FragmentNavigator.popBackStack(fragment);
    }
}
