package services;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;


import java.time.Duration;

import start.StartPath;

/** The services' way through the program: home after a start, the dialogs it shows, the intents it sends. */
final class ServicesPath {
    private ServicesPath() {
    }

    /** Starts the program as a returning user (the language was picked before): the home screen. */
    static FragmentActivity home() {
        StartPath.prefs().edit().putBoolean("open_app", true).commit();
        FragmentActivity home = (FragmentActivity) StartPath.startProgram();
        StartPath.idle(Duration.ofMillis(500));
        return home;
    }

    /** A view of the home page (the first tab of the home screen), by its id name. */
    static View onHomePage(FragmentActivity home, String idName) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof home.HomeFragment) {
                View view = fragment.requireView().findViewById(home.getResources().getIdentifier(idName, "id", home.getPackageName()));
                if (view != null) {
                    return view;
                }
            }
        }
        throw new AssertionError("The home page shows no view " + idName);
    }

    /** Taps the tool that the home page's tool strip shows under the label: the tool screen. */
    static Activity openTool(FragmentActivity home, String label) {
        StartPath.clickText(onHomePage(home, "rcv_tool"), label);
        return StartPath.follow(home);
    }

    /** Opens the settings screen from home. */
    static FragmentActivity settings(Activity home) {
        return (FragmentActivity) tapAndFollow(home, "btn_setting");
    }

    static Activity tapAndFollow(Activity from, String idName) {
        tap(from, idName);
        return StartPath.follow(from);
    }

    static void tap(Activity activity, String idName) {
        tap(StartPath.view(activity, idName));
    }

    static void tap(View view) {
        view.performClick();
        StartPath.idle(Duration.ofMillis(500));
    }

    /** The shown dialog of the given type, in the activity or in one of its fragments. */
    @SuppressWarnings("unchecked")
    static <T extends DialogFragment> T dialog(FragmentActivity activity, Class<T> type) {
        T found = find(activity.getSupportFragmentManager(), type);
        if (found == null) {
            throw new AssertionError(activity.getClass().getSimpleName() + " shows no " + type.getSimpleName());
        }
        return found;
    }

    static boolean shows(FragmentActivity activity, Class<? extends DialogFragment> type) {
        return find(activity.getSupportFragmentManager(), type) != null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends DialogFragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                return (T) fragment;
            }
            T inner = fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** A view of a shown dialog, by its id name. */
    static View view(DialogFragment dialog, String idName) {
        int id = dialog.getResources().getIdentifier(idName, "id", dialog.requireContext().getPackageName());
        View view = dialog.getDialog().findViewById(id);
        if (view == null) {
            throw new AssertionError(dialog.getClass().getSimpleName() + " shows no view " + idName);
        }
        return view;
    }

    static void tap(DialogFragment dialog, String idName) {
        view(dialog, idName).performClick();
        StartPath.idle(Duration.ofMillis(500));
    }

    /** The screen the activity asked to start last (an intent to another app, say), not shown. */
    static Intent started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError(activity.getClass().getSimpleName() + " started nothing");
        }
        return next;
    }

    /** The intent inside a chooser, or the intent itself. */
    static Intent chosen(Intent intent) {
        return Intent.ACTION_CHOOSER.equals(intent.getAction()) ? intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class) : intent;
    }

    static boolean vip() {
        return StartPath.prefs().getBoolean("vip", false);
    }

    /** After each test: the screens closed, the store and the remote values back to their start. */
    static void cleanUp() {
        StartPath.closeScreens();
    }
}
