package events;

import org.greenrobot.eventbus.EventBus;

import event.FileLoadStateEvent;

/**
 * App-wide notices sent over the event bus.
 */
public final class AppEvents {
    private AppEvents() {
    }

    /**
     * Tells the open screens that files were written, as a finished scan (state 2), so the file
     * lists reload.
     */
    public static void onFileSaved() {
        EventBus.getDefault().post(new FileLoadStateEvent(2));
    }
}
