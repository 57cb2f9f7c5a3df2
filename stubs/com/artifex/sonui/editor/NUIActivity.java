// Stand-in for the Artifex SmartOffice SDK's document activity (the SDK is not served): shows the document named by the intent (data URI, "STATE" or a session handed over with setSession) in an NUIViewC and finishes when the view is done.
package com.artifex.sonui.editor;

import android.content.Intent;
import android.os.Bundle;

public class NUIActivity extends BaseActivity {
    private static SODocSession handedSession;

    protected NUIViewC mNUIView;
    private Intent childIntent;

    /** The session the next NUIActivity shows (for intents with "SESSION"). */
    public static void setSession(SODocSession session) {
        handedSession = session;
    }

    /** An activity started from the document (e.g. a picker) that is still open, or null. */
    public Intent childIntent() {
        return childIntent;
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        childIntent = intent;
        super.startActivityForResult(intent, requestCode, options);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mNUIView = new NUIViewC(this);
        setContentView(mNUIView);
        mNUIView.setOnDoneListener(this::finish);
        Intent intent = getIntent();
        // START_PAGE counts from 1 (0: none); the document view counts pages from 0
        int page = Math.max(0, intent.getIntExtra("START_PAGE", 0) - 1);
        String state = intent.getStringExtra("STATE");
        if (intent.getBooleanExtra("SESSION", false) && handedSession != null) {
            SODocSession session = handedSession;
            handedSession = null;
            mNUIView.start(session, page, null);
        } else if (state != null && SOFileState.fromString(state) != null) {
            mNUIView.start(SOFileState.fromString(state), page);
        } else if (intent.getData() != null) {
            mNUIView.start(intent.getData(), intent.getBooleanExtra("IS_TEMPLATE", false), page, null, intent.getType());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        childIntent = null;
        super.onActivityResult(requestCode, resultCode, data);
        if (mNUIView != null) mNUIView.onActivityResult(requestCode, resultCode, data);
    }

    /** Lets the document view show or hide its configurable buttons. */
    public void setConfigurableButtons() {
        if (mNUIView != null) mNUIView.setConfigurableButtons();
    }

    @Override
    public void onPause() {
        if (mNUIView != null) mNUIView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mNUIView != null) mNUIView.onResume();
    }

    @Override
    public void onDestroy() {
        if (mNUIView != null) mNUIView.endDocSession(true);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (mNUIView != null) mNUIView.onBackPressed();
        super.onBackPressed();
    }
}
