// Stand-in for the Artifex SmartOffice SDK's document view for presentations (the SDK is not served): the plain NUIDocViewS, whose slide show opens SlideShowActivity on its session.
package com.artifex.sonui.editor;

import android.content.Context;
import android.content.Intent;

public class NUIDocViewSPpt extends NUIDocViewS {
    public NUIDocViewSPpt(Context context) { super(context); }

    public void onClickSlideshow() {
        if (session == null) return;
        SlideShowActivity.setSession(session);
        Intent intent = new Intent(getContext(), SlideShowActivity.class);
        intent.putExtra("SESSION", true);
        getContext().startActivity(intent);
    }
}
