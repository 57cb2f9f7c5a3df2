/*
 * Runnable that makes the captured view clickable again when run, ending the block
 * DebouncedClickListener sets after a click.
 */
package extensions;

import android.view.View;

public final class ClickableResetTask implements Runnable {
    public final View $this_onAvoidDoubleClick;

    public ClickableResetTask(View view) {
        $this_onAvoidDoubleClick = view;
    }

    @Override
    public final void run() {
        $this_onAvoidDoubleClick.setClickable(true);
    }
}
