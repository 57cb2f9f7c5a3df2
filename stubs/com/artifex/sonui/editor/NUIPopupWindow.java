// Stand-in for the Artifex SmartOffice SDK's popup window (the SDK is not served): a plain Android popup window.
package com.artifex.sonui.editor;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

public class NUIPopupWindow extends PopupWindow {
    public NUIPopupWindow(Context context) { super(context); }
    public NUIPopupWindow(View content) { super(content); }
    public NUIPopupWindow(View content, int width, int height) { super(content, width, height); }
}
