// Stand-in for the Artifex SmartOffice SDK file database (the SDK is not served): the states of recently opened files, by user path, kept in the app's shared preferences.
package com.artifex.sonui.editor;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;

public final class SOFileDatabase {
    private static SOFileDatabase database;
    private static File thumbDir;

    private final SharedPreferences prefs;
    private final File workDir;

    private SOFileDatabase(Context context) {
        prefs = context.getSharedPreferences("sofiledatabase", Context.MODE_PRIVATE);
        workDir = new File(context.getFilesDir(), "sodocs");
        workDir.mkdirs();
        thumbDir = new File(context.getFilesDir(), "thumbnails");
        thumbDir.mkdirs();
    }

    public static void init(Context context) {
        if (database == null) database = new SOFileDatabase(context.getApplicationContext());
    }

    public static SOFileDatabase getDatabase() {
        return database;
    }

    /** A state with the key it is stored under. */
    public static class StateAndKey {
        public String key;
        public SOFileState state;
    }

    public SOFileState getValue(String key) {
        return SOFileState.fromString(prefs.getString(key, null));
    }

    public void setValue(String key, SOFileState state) {
        prefs.edit().putString(key, SOFileState.toString(state)).apply();
    }

    public void deleteEntry(String key) {
        prefs.edit().remove(key).apply();
    }

    public ArrayList<StateAndKey> getStatesAndKeys() {
        ArrayList<StateAndKey> list = new ArrayList<>();
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            StateAndKey sk = new StateAndKey();
            sk.key = e.getKey();
            sk.state = SOFileState.fromString(String.valueOf(e.getValue()));
            list.add(sk);
        }
        return list;
    }

    /** The stored state of the file, or a new one with a fresh working copy path (stored at once). */
    public SOFileState stateForPath(String path, boolean template) {
        SOFileState state = template ? null : getValue(path);
        if (state == null) {
            String ext = path.lastIndexOf('.') >= 0 ? path.substring(path.lastIndexOf('.')) : "";
            state = new SOFileState(path, new File(workDir, UUID.randomUUID() + ext).getAbsolutePath(), template);
            if (!template) setValue(path, state);
        }
        state.updateAccess();
        return state;
    }

    public SOFileState stateForPath(String path, boolean template, boolean create) {
        return stateForPath(path, template);
    }

    /** A new unused path for a thumbnail image. */
    public static String uniqueThumbFilePath() {
        return new File(thumbDir, UUID.randomUUID() + ".png").getAbsolutePath();
    }
}
