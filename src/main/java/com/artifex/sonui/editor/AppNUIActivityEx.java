/*
 * Creates the process-wide persistent storage and data-leak handlers the first time any instance
 * starts, and installs them through Utilities so that every later activity reuses the same
 * objects. Lifecycle overrides run optional helpers before handing control to the base class. A
 * loading dialog is owned for the activity's lifetime. Activity results whose request code matches
 * the result handler are consumed here and shown or hide the document view; all other results go
 * to the base class.
 */
package com.artifex.sonui.editor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.artifex.sonui.ActivityResultHandler;
import com.artifex.sonui.AppPersistentStorage;
import com.artifex.sonui.DataLeakHandlersImpl;
import com.artifex.sonui.LifecycleHelper;
import ui.dialog.LoadingDialog;

public class AppNUIActivityEx extends NUIActivityS
{
    // allow multiple activities to share access to persistent storage and data leaks handlers
    private static AppPersistentStorage persistentStorage;
    private static DataLeakHandlersImpl sharedHandlers;

    /**
     * Each null check makes repeated calls harmless: only the first call creates and installs an
     * object, and later calls do nothing.
     */
    public static void initPersistentState()
    {
        if (persistentStorage == null)
        {
            persistentStorage = new AppPersistentStorage();
            Utilities.setPersistentStorage(persistentStorage);
        }

        if (sharedHandlers == null)
        {
            sharedHandlers = new DataLeakHandlersImpl();
            // Stored in the static returned by getDataLeakHandlers, which stays null until this
            // first call.
            dataLeakHandlers = sharedHandlers;
            // handed to the document engine, which calls them (as AppNUIActivity.installHandlers does)
            Utilities.setDataLeakHandlers(sharedHandlers);
        }
    }

    private static SODataLeakHandlersS dataLeakHandlers = null;
    private ActivityResultHandler resultHandler;
    private LifecycleHelper activityHandler;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // The request code must equal the handler's own code, so results for other requests still
        // reach the base class unchanged.
        if (resultHandler != null && requestCode == resultHandler.getRequestCode()) {
            boolean handled = resultHandler.handleActivityResult(requestCode, resultCode, data, this);

            // show the document view when the result was handled, hide it otherwise
            View v = mNUIView;
            if (v != null) {
                if (handled)
                    v.setVisibility(View.VISIBLE);
                else
                    v.setVisibility(View.INVISIBLE);
            }
        }
        else
            super.onActivityResult(requestCode, resultCode, data);
    }

    protected LoadingDialog dialogLoading;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Runs before super.onCreate so the shared storage and handlers are in place before the
        // base class's setup runs.
        initPersistentState();
        super.onCreate(savedInstanceState);
        dialogLoading = new LoadingDialog(this);


    }

    @Override
    public void onDestroy()
    {
        if(activityHandler != null)
            activityHandler.unregister();

        // Created in onCreate, so this assumes onCreate completed for this instance.
        dialogLoading.dismiss();
        super.onDestroy();
    }

    @Override
    public void onResume()
    {
        if(activityHandler != null)
            activityHandler.applyRestrictions();

        // Buttons are configured before the base class resumes.
        setConfigurableButtons();
        super.onResume();
    }


    public static SODataLeakHandlersS getDataLeakHandlers()
    {
        return dataLeakHandlers;
    }
}
