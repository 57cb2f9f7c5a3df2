// Stand-in for the Artifex SmartOffice SDK's "pro" upgrade helper (the SDK is not served): the app's own copy of its work is ProPurchaseManager.updateProUi, which this hands on to.
package com.artifex.sonui.pro;

import android.app.Activity;

import com.artifex.sonui.ExplorerActivity;
import com.artifex.sonui.purchase.ProPurchaseManager;

public final class ProHelper {
    private ProHelper() {}

    public static void updateUi(Activity activity, boolean enable) {
        ProPurchaseManager.updateProUi((ExplorerActivity) activity, enable);
    }
}
