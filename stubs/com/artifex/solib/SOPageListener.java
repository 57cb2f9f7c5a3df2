// Stand-in for the Artifex SmartOffice SDK's page-change callback (the SDK is not served).
package com.artifex.solib;

import android.graphics.RectF;

public interface SOPageListener {
    void update(RectF dirtyRect);
}
