// Stand-in for the Artifex SmartOffice SDK's toolbar button (the SDK is not served): a button whose label can be hidden, and helpers to give a row of them one width.
package com.artifex.sonui.editor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;

public class ToolbarButton extends AppCompatButton {
    private CharSequence label;

    public ToolbarButton(Context context) { super(context); }
    public ToolbarButton(Context context, AttributeSet attrs) { super(context, attrs); }
    public ToolbarButton(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public void hideText() {
        if (label == null) label = getText();
        setText("");
    }

    public void showText() {
        if (label != null) setText(label);
    }

    /** The widest measured width among the buttons. */
    public static int getMaxWidth(ToolbarButton[] buttons) {
        int max = 0;
        for (ToolbarButton b : buttons) {
            if (b == null) continue;
            b.measure(0, 0);
            max = Math.max(max, b.getMeasuredWidth());
        }
        return max;
    }

    public static void setAllSameSize(int width, ToolbarButton[] buttons) {
        for (ToolbarButton b : buttons) {
            if (b == null) continue;
            ViewGroup.LayoutParams lp = b.getLayoutParams();
            if (lp == null) continue;
            lp.width = width;
            b.setLayoutParams(lp);
        }
    }
}
