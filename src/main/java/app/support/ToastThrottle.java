package app.support;

import java.util.concurrent.ConcurrentHashMap;

/**
 * When each toast message (by string resource id) was last shown, in milliseconds.
 */
public final class ToastThrottle {
    public static final ConcurrentHashMap<Integer, Long> lastShown = new ConcurrentHashMap<>();

    private ToastThrottle() {
    }
}
