// Stand-in for the Artifex SmartOffice SDK's document host view (the SDK is not served): a frame around the document view that tells its done listener when the document is closed.
package com.artifex.sonui.editor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NUIView extends FrameLayout {
    /** Told when the user is done with the document. */
    public interface OnDoneListener {
        void done();
    }

    public NUIView(Context context) { super(context); }
    public NUIView(Context context, AttributeSet attrs) { super(context, attrs); }
}
