// Stand-in for the Artifex SmartOffice SDK utilities (the SDK is not served): only keeps the storage it is given.
package com.artifex.sonui.editor;

import com.artifex.sonui.AppPersistentStorage;

public final class Utilities {
    private static AppPersistentStorage persistentStorage;

    public static void setPersistentStorage(AppPersistentStorage storage) {
        persistentStorage = storage;
    }
}
