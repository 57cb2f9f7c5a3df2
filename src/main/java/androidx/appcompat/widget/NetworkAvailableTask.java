package androidx.appcompat.widget;

import org.greenrobot.eventbus.EventBus;

import event.NetworkChangedEvent;

/**
 * The app's own UI-thread task. Kind 1 (NetworkStateCallback,
 * network available) tells the screens the device is connected again: it posts
 * NetworkChangedEvent(true), the event App posts for connectivity changes.
 */
public final class NetworkAvailableTask implements Runnable {
    public final int kind;
    public final Object target;

    public NetworkAvailableTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 1) {
            EventBus.getDefault().post(new NetworkChangedEvent(true));
        }
    }
}
