/*
 * Runs after the saved message is closed: it clears the handler's busy flag and reports result 0
 * with the destination path.
 */
package com.artifex.sonui;

class SuccessRunnable implements Runnable
{
    @Override
    public void run()
    {
        fileListener.saveListener.handlers.busy = false;
        fileListener.saveListener.complete.onComplete(0, fileListener.saveListener.appFile.getPath());
    }

    private final AppFileSaveListener fileListener;

    public SuccessRunnable( AppFileSaveListener fileListener )
    {
        this.fileListener = fileListener;
    }
}
