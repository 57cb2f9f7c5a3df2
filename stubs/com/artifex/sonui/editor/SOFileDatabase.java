// Stand-in for the Artifex SmartOffice SDK file database (the SDK is not served): init only remembers that it was called.
package com.artifex.sonui.editor;

import android.content.Context;

public final class SOFileDatabase {
    private static SOFileDatabase database;

    public static void init(Context context) {
        if (database == null) database = new SOFileDatabase();
    }

    public static SOFileDatabase getDatabase() {
        return database;
    }
}
