package app.state;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

/**
 * Whether the app is in the foreground (one of its screens is started). Long jobs report their
 * result only while it is, so no dialog is shown over another app.
 */
public final class AppState {
    private AppState() {
    }

    public static boolean isActive() {
        return ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }
}
