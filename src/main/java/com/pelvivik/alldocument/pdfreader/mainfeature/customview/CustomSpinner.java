/*
 * Extends the AppCompat spinner with two callbacks around its drop-down. performClick, which opens
 * the drop-down, reports the opening and sets a flag. The next regain of window focus, which
 * happens when the drop-down closes, clears the flag and reports the closing. setSelection also
 * re-fires the item listener when the chosen position is already selected.
 */
package com.pelvivik.alldocument.pdfreader.mainfeature.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * Spinner that also reports when its drop-down opens and closes (for the arrow icon beside it),
 * and re-reports a selection of the item that is already selected.
 */
public class CustomSpinner extends AppCompatSpinner {
    public interface SpinnerEventsListener {
        void onSpinnerOpened();

        void onSpinnerClosed();
    }

    private SpinnerEventsListener eventsListener;
    /**
     * True between an opening click and the focus regain that ends it, so focus changes not caused
     * by the drop-down report nothing.
     */
    private boolean openInitiated;

    public CustomSpinner(Context context) {
        super(context);
    }

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void setSpinnerEventsListener(SpinnerEventsListener listener) {
        this.eventsListener = listener;
    }

    @Override
    public boolean performClick() {
        openInitiated = true;
        if (eventsListener != null) {
            eventsListener.onSpinnerOpened();
        }
        return super.performClick();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (openInitiated && hasWindowFocus) {
            openInitiated = false;
            if (eventsListener != null) {
                eventsListener.onSpinnerClosed();
            }
        }
    }

    @Override
    public void setSelection(int position) {
        // Read before super changes the position; the base class calls the listener only for a new
        // position, so an unchanged one is reported here.
        boolean same = position == getSelectedItemPosition();
        super.setSelection(position);
        if (same && getOnItemSelectedListener() != null) {
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }
}
