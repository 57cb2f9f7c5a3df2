/*
 * When run, shows a long toast for a string resource id, first recording the current time under
 * that id in ToastThrottle.lastShown.
 */
package app.support;

import android.content.Context;
import android.widget.Toast;

public final class ToastRunnable implements Runnable {

    public final int messageId;
    public final Context context;
    public final int duration;

    public ToastRunnable(Context context, int id) {
        this.messageId = id;
        this.context = context;
        this.duration = Toast.LENGTH_LONG;
    }

    @Override
    public void run() {
        ToastThrottle.lastShown.put(messageId, System.currentTimeMillis());
        Toast.makeText(context, messageId, duration).show();
    }
}
