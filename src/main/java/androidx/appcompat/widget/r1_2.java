package androidx.appcompat.widget;

import org.greenrobot.eventbus.EventBus;

import event.NetworkChangedEvent;

/**
 * The app's own UI-thread task that R8 merged under this name. Kind 1 (NetworkStateCallback,
 * network available) tells the screens the device is connected again: it posts
 * NetworkChangedEvent(true), the event App posts for connectivity changes.
 */
public final class r1_2 implements Runnable {
    public final int kind;
    public final Object target;

    public r1_2(int kind, Object target) {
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
