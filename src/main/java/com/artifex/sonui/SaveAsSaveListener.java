/*
 * Receives the result of the save that DataLeakHandlersImpl.saveToRemote starts, and dismisses the
 * progress dialog shown there. On success it hands the internal file to the app file for remote
 * copying, with AppFileSaveListener taking the outcome. On failure it clears the user path, shows
 * the error code, releases busy, and reports result 1 to the caller.
 */
package com.artifex.sonui;

import com.artifex.solib.SODocSaveListener;
import com.artifex.sonui.editor.BaseActivity;
import com.artifex.sonui.editor.SODocSession;
import com.artifex.sonui.editor.SOFileState;
import com.artifex.sonui.editor.SOSaveAsComplete;
import com.artifex.sonui.editor.Utilities;

class SaveAsSaveListener implements SODocSaveListener
{
    @Override
    public void onComplete(int result, int errorCode)
    {
        handlers.progressDialog.dismiss();
        if (result == 0) {
            // The name points at the freshly saved internal path before copyToRemote runs;
            // AppFileSaveListener later sets it back to the app file's own path.
            appFile.setName( fileState.getInternalPath() );
            appFile.copyToRemote( BaseActivity.getCurrentActivity(), new AppFileSaveListener( this ));
        }
        else
        {
            fileState.setUserPath(null);
            String msg = String.format(handlers.activity.getString(res.DateFormatter.getStringId("sodk_editor_error_saving_document_code")), errorCode);
            Utilities.showMessage(handlers.activity, handlers.activity.getString(res.DateFormatter.getStringId("sodk_editor_error")), msg);
            handlers.busy = false;
            complete.onComplete(1,appFile.getPath());
        }
    }

    final DataLeakHandlersImpl handlers;
    final AppFileS appFile;
    final SOFileState fileState;
    final SODocSession session;
    final SOSaveAsComplete complete;

    public SaveAsSaveListener( DataLeakHandlersImpl handlers, AppFileS appFile, SOFileState fileState, SODocSession session, SOSaveAsComplete complete )
    {
        this.handlers = handlers;
        this.appFile = appFile;
        this.fileState = fileState;
        this.session = session;
        this.complete = complete;
    }
}
