// Stand-in for the Artifex SmartOffice SDK's link target (the SDK is not served): a page and a box on it, or a URL.
package com.artifex.solib;

import android.graphics.RectF;

public class SOLinkData {
    public int page;
    public RectF box;
    public String url;

    public SOLinkData(int page, RectF box) {
        this.page = page;
        this.box = box;
    }
}
