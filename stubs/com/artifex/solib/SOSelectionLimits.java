// Stand-in for the Artifex SmartOffice SDK's selection bounds (the SDK is not served): the box of the selection on its page.
package com.artifex.solib;

import android.graphics.RectF;

public class SOSelectionLimits {
    private final RectF box;

    public SOSelectionLimits(RectF box) {
        this.box = box;
    }

    public RectF getBox() { return box; }
}
