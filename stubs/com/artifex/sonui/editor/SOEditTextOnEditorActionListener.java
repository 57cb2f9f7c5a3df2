// Stand-in for the Artifex SmartOffice SDK's editor-action callback of its edit text (the SDK is not served).
package com.artifex.sonui.editor;

import android.view.KeyEvent;

public interface SOEditTextOnEditorActionListener {
    boolean onEditorAction(SOEditText view, int actionId, KeyEvent event);
}
