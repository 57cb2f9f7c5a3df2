// Stand-in for the Artifex SmartOffice SDK's slide show screen (the SDK is not served; slides are not drawn): shows the handed-over session's document in a plain document view.
package com.artifex.sonui.editor;

import android.os.Bundle;

public class SlideShowActivity extends BaseActivity {
    private static SODocSession handedSession;

    public static void setSession(SODocSession session) {
        handedSession = session;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NUIViewC view = new NUIViewC(this);
        setContentView(view);
        view.setOnDoneListener(this::finish);
        if (handedSession != null) view.start(handedSession, 0, null);
        handedSession = null;
    }
}
