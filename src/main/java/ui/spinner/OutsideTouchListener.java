/*
 * Touch listener for a spinner that consumes only outside touches (action 4) and passes them to
 * the spinner's outside-touch listener; every other event returns false so normal handling
 * continues.
 */
package ui.spinner;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import callbacks.BlockCallback;

import com.skydoves.powerspinner.PowerSpinnerView;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class OutsideTouchListener implements View.OnTouchListener {
    public final PowerSpinnerView spinner;

    public OutsideTouchListener(PowerSpinnerView spinner) {
        this.spinner = spinner;
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public final boolean onTouch(View view, MotionEvent event) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(event, "event");
        // 4 is MotionEvent.ACTION_OUTSIDE
        if (event.getAction() == 4) {
            // The listener is cast to BlockCallback and its block to a two-argument function that
            // receives the view and event; another listener type would throw ClassCastException.
            SpinnerOutsideTouchListener listener = this.spinner.getSpinnerOutsideTouchListener();
            if (listener != null) {
                Function2 block = (Function2) ((BlockCallback) listener).block;
                int ignored = PowerSpinnerView.N;
                Intrinsics.checkNotNullParameter(block, "$block");
                block.invoke(view, event);
            }

            // The outside touch is consumed even when no listener is set.
            return true;
        } else {
            return false;
        }
    }
}
