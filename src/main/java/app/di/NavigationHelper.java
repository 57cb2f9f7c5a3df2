package app.di;

import androidx.fragment.app.Fragment;

/** Opens a screen over the current one; see {@link navigation.FragmentNavigator}. */
public final class NavigationHelper {
    private NavigationHelper() {
    }

    public static void openFragment(Fragment from, Fragment fragment) {
        navigation.FragmentNavigator.open(from, fragment);
    }
}
