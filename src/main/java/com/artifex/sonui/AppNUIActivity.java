/*
 * Editor activity that installs the app's persistent storage and data leak handlers into Utilities
 * before the base activity starts, then adds hooks around the base lifecycle. Results whose
 * request code belongs to activityResultHandler are handled there and decide whether mNUIView is
 * shown; every other result goes to NUIActivity. An activeSession, when set, reapplies its
 * restrictions on each resume and is unregistered on destroy.
 */
package com.artifex.sonui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.artifex.sonui.editor.NUIActivity;
import com.artifex.sonui.editor.Utilities;

// via your extended activity, or in your onCreate before super.onCreate(), call
// AppNUIActivity.installHandlers();

public class AppNUIActivity extends NUIActivity
{
    private static AppPersistentStorage persistentStorage;
    private static DataLeakHandlersImpl dataLeakHandler;

    /**
     * The null checks make this a one-time setup per process, so calling it both from a subclass
     * and from onCreate is harmless.
     */
    public static void installHandlers() {
        if (persistentStorage == null) {
            persistentStorage = new AppPersistentStorage();
            Utilities.setPersistentStorage(persistentStorage);
        }
        if (dataLeakHandler == null) {
            dataLeakHandler = new DataLeakHandlersImpl();
            Utilities.setDataLeakHandlers(dataLeakHandler);
        }
    }

    public AppNUIActivity() {}

    private ActivityResultHandler activityResultHandler;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        View v;
        boolean show = false;

        if (activityResultHandler != null && requestCode == activityResultHandler.getRequestCode()) {
            show = activityResultHandler.handleResult(requestCode, resultCode, data, this);
            v = mNUIView;
            // INVISIBLE hides the view but keeps its layout space.
            if (v != null)
                v.setVisibility((show) ? View.VISIBLE : View.INVISIBLE);
        }
        else
        {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private LifecycleHelper activeSession;


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        installHandlers();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (activeSession != null) {
            activeSession.unregister();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        if (activeSession !=null )
            activeSession.applyRestrictions();
        setConfigurableButtons();
        super.onResume();
    }
}
