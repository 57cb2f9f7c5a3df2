/*
 * Click listener that blocks repeat taps: it runs the callback with the captured view, disables
 * clicking, then posts a ClickableResetTask to re-enable it after delayMillis.
 */
package extensions;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class DebouncedClickListener implements View.OnClickListener {
    public final long delayMillis;
    public final Function1 $onClick;
    public final View $this_onAvoidDoubleClick;

    public DebouncedClickListener(long delayMillis, View view, Function1 onClick) {
        $onClick = onClick;
        $this_onAvoidDoubleClick = view;
        this.delayMillis = delayMillis;
    }

    @Override
    public final void onClick(View view) {
        $onClick.invoke($this_onAvoidDoubleClick);
        // The callback runs first, so an exception from it leaves the view clickable and skips the
        // reset.
        $this_onAvoidDoubleClick.setClickable(false);
        $this_onAvoidDoubleClick.postDelayed(new ClickableResetTask($this_onAvoidDoubleClick), delayMillis);
    }
}
