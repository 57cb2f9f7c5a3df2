// Stand-in for the Artifex SmartOffice SDK's record of an opened file (the SDK is not served): its user path, the working copy that is opened, thumbnail, foreign data, last access, changes; kept as JSON text.
package com.artifex.sonui.editor;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

public class SOFileState {
    /** Set while a save-as chooser is open, so that pausing does not save the document for auto-open. */
    public static boolean mDontAutoOpen = false;

    private static final String PREFS = "sofilestate", AUTO_OPEN = "autoOpen";

    private String userPath;
    private String openedPath;
    private String internalPath;
    private String thumbnail;
    private String foreignData;
    private long lastAccess;
    private boolean hasChanges;
    private boolean template;

    public SOFileState(String userPath, String internalPath, boolean template) {
        this.userPath = userPath;
        this.openedPath = userPath;
        this.internalPath = internalPath;
        this.template = template;
        this.lastAccess = System.currentTimeMillis();
    }

    public SOFileState(SOFileState other) {
        userPath = other.userPath;
        openedPath = other.openedPath;
        internalPath = other.internalPath;
        thumbnail = other.thumbnail;
        foreignData = other.foreignData;
        lastAccess = other.lastAccess;
        hasChanges = other.hasChanges;
        template = other.template;
    }

    public String getUserPath() { return userPath; }
    public void setUserPath(String path) { userPath = path; }
    public String getOpenedPath() { return openedPath; }
    public void setOpenedPath(String path) { openedPath = path; }
    public String getInternalPath() { return internalPath; }
    public void setInternalPath(String path) { internalPath = path; }
    public String getThumbnail() { return thumbnail; }
    public void setThumbnail(String path) { thumbnail = path; }
    public String getForeignData() { return foreignData; }
    public void setForeignData(String data) { foreignData = data; }
    public long getLastAccess() { return lastAccess; }
    public void updateAccess() { lastAccess = System.currentTimeMillis(); }
    public boolean hasChanges() { return hasChanges; }
    public void setHasChanges(boolean changes) { hasChanges = changes; }
    public boolean isTemplate() { return template; }

    public void deleteThumbnailFile() {
        if (thumbnail != null) new File(thumbnail).delete();
    }

    /** The state as JSON text (null for null). */
    public static String toString(SOFileState s) {
        if (s == null) return null;
        try {
            JSONObject o = new JSONObject();
            o.put("userPath", s.userPath).put("openedPath", s.openedPath).put("internalPath", s.internalPath)
                    .put("thumbnail", s.thumbnail).put("foreignData", s.foreignData).put("lastAccess", s.lastAccess)
                    .put("hasChanges", s.hasChanges).put("template", s.template);
            return o.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    /** The state from {@link #toString(SOFileState)}'s text; null if it can't be read. */
    public static SOFileState fromString(String text) {
        if (text == null) return null;
        try {
            JSONObject o = new JSONObject(text);
            SOFileState s = new SOFileState(o.optString("userPath", null), o.optString("internalPath", null), o.optBoolean("template"));
            s.openedPath = o.optString("openedPath", null);
            s.thumbnail = o.optString("thumbnail", null);
            s.foreignData = o.optString("foreignData", null);
            s.lastAccess = o.optLong("lastAccess");
            s.hasChanges = o.optBoolean("hasChanges");
            return s;
        } catch (JSONException e) {
            return null;
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The state kept to reopen the document at the next start, or null. */
    public static SOFileState getAutoOpen(Context context) {
        return fromString(prefs(context).getString(AUTO_OPEN, null));
    }

    public static void setAutoOpen(Context context, SOFileState state) {
        prefs(context).edit().putString(AUTO_OPEN, toString(state)).apply();
    }

    public static void clearAutoOpen(Context context) {
        prefs(context).edit().remove(AUTO_OPEN).apply();
    }
}
