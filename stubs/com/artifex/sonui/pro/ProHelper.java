// Stand-in for the Artifex SmartOffice SDK's "pro" upgrade helper (the SDK is not served): nothing is sold through the SDK here, so the buy-pro panel stays hidden.
package com.artifex.sonui.pro;

import android.app.Activity;
import android.view.View;

public final class ProHelper {
    private ProHelper() {}

    public static void updateUi(Activity activity, boolean hide) {
        int id = activity.getResources().getIdentifier("buy_pro_panel", "id", activity.getPackageName());
        View panel = id == 0 ? null : activity.findViewById(id);
        if (panel != null) panel.setVisibility(View.GONE);
    }
}
