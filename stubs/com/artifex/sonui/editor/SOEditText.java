// Stand-in for the Artifex SmartOffice SDK's edit text (the SDK is not served): a plain AppCompat edit text whose editor actions go to an SOEditTextOnEditorActionListener.
package com.artifex.sonui.editor;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class SOEditText extends AppCompatEditText {
    public SOEditText(Context context) { super(context); }
    public SOEditText(Context context, AttributeSet attrs) { super(context, attrs); }
    public SOEditText(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public void setOnEditorActionListener(SOEditTextOnEditorActionListener listener) {
        super.setOnEditorActionListener(listener == null ? null
                : (v, actionId, event) -> listener.onEditorAction(this, actionId, event));
    }
}
