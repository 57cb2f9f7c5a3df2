package com.artifex.sonui;

import android.app.Activity;
import android.content.Intent;

/**
 * Takes over one activity result of the document and explorer screens: the result whose request
 * code it names.
 */
public interface ActivityResultHandler {
    int getRequestCode();

    /** Handles the result; true if the document view should be shown again. */
    boolean handleResult(int requestCode, int resultCode, Intent data, Activity activity);

    /** The same as {@link #handleResult}. */
    default boolean handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity) {
        return handleResult(requestCode, resultCode, data, activity);
    }

    /** Whether the explorer may go on (true) or must wait for this handler. */
    default boolean check(Activity activity) {
        return true;
    }
}
