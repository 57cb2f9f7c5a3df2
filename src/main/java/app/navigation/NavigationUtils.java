package app.navigation;

import androidx.fragment.app.Fragment;

/** Goes back from a screen; see {@link navigation.FragmentNavigator}. */
public final class NavigationUtils {
    private NavigationUtils() {
    }

    public static void goBack(Fragment fragment) {
        navigation.FragmentNavigator.popBack(fragment);
    }
}
