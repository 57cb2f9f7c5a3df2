/*
 * Finishes a save-as after SaveAsSaveListener has asked for the saved document to be copied to its
 * remote location, reaching all the state it touches through that listener's fields. Only a LOCAL
 * status counts as success. Either branch shows a message and then hands over to its runnable,
 * which clears busy and reports back to the caller.
 */
package com.artifex.sonui;

import com.artifex.sonui.editor.Utilities;

class AppFileSaveListener implements AppFileS.AppFileListener
{
    @Override
    public void onResult( AppFileS.FileStatus result )
    {
        if (result == AppFileS.FileStatus.LOCAL) {
            saveListener.fileState.setUserPath(saveListener.appFile.getPath());
            saveListener.session.createThumbnail(saveListener.fileState);
            // The app file is renamed to its own path before being serialised into foreign data,
            // replacing the internal path that SaveAsSaveListener set before the copy.
            saveListener.appFile.setName( saveListener.appFile.getPath() );
            saveListener.fileState.setForeignData(saveListener.appFile.toString());

            Utilities.showMessageAndWait(saveListener.handlers.activity,
                    saveListener.handlers.activity.getString(res.DateFormatter.getStringId("sodk_editor_saved_body")),
                    saveListener.handlers.activity.getString(res.DateFormatter.getStringId("sodk_editor_saved_body")),
                    new SuccessRunnable( this ));
        } else {
            Utilities.showMessageAndWait(saveListener.handlers.activity,
                saveListener.handlers.activity.getString( res.DateFormatter.getStringId( "sodk_editor_error_saving_document" )),
                saveListener.handlers.activity.getString( res.DateFormatter.getStringId( "sodk_editor_error_saving_document" )),
                new FailureRunnable( this ));
        }
    }

    final SaveAsSaveListener saveListener;

    public AppFileSaveListener( SaveAsSaveListener saveListener )
    {
        this.saveListener = saveListener;
    }
}
