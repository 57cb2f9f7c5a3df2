/*
 * Runs after the save-failure message is closed: it clears the handler's busy flag and reports
 * result 1 with the destination path.
 */
package com.artifex.sonui;

class FailureRunnable implements Runnable
{
    @Override
    public void run()
    {
        fileListener.saveListener.handlers.busy = false;
        fileListener.saveListener.complete.onComplete(1, fileListener.saveListener.appFile.getPath());
    }

    private final AppFileSaveListener fileListener;

    public FailureRunnable( AppFileSaveListener fileListener )
    {
        this.fileListener = fileListener;
    }
}
