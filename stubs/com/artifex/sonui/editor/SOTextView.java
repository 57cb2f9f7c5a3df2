// Stand-in for the Artifex SmartOffice SDK's text view (the SDK is not served): a plain AppCompat text view.
package com.artifex.sonui.editor;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SOTextView extends AppCompatTextView {
    public SOTextView(Context context) { super(context); }
    public SOTextView(Context context, AttributeSet attrs) { super(context, attrs); }
    public SOTextView(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }
}
