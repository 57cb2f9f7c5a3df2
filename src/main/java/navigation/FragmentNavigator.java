package navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Moves between the screens that are fragments stacked over an activity's content: a new screen is
 * added on top (android.R.id.content) and put on the back stack, so back (or popBack) returns to
 * the screen below with its state.
 */
public final class FragmentNavigator {
    private FragmentNavigator() {
    }

    /** Shows the fragment on top of the activity's content. */
    public static void addFragment(FragmentActivity activity, Fragment fragment) {
        push(activity.getSupportFragmentManager(), fragment);
    }

    /** Shows the fragment on top of the screen that from is part of. */
    public static void addFragment(Fragment from, Fragment fragment) {
        addFragment(from.requireActivity(), fragment);
    }

    /** The same as addFragment: the new screen goes on top of from's. */
    public static void open(Fragment from, Fragment fragment) {
        addFragment(from, fragment);
    }

    /** Leaves the screen the fragment belongs to (pops the back stack it was added on). */
    public static void popBack(Fragment fragment) {
        fragment.getParentFragmentManager().popBackStack();
    }

    public static void popBackStack(Fragment fragment) {
        popBack(fragment);
    }

    private static void push(FragmentManager manager, Fragment fragment) {
        manager.beginTransaction()
                .add(android.R.id.content, fragment, fragment.getClass().getSimpleName())
                .addToBackStack(fragment.getClass().getSimpleName())
                .commit();
    }
}
