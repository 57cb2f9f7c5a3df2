/*
 * Treats one Google Drive item as an AppFile: besides the common fields it holds the Drive file
 * id, the parent folder id, the MIME type and an optional extension for the local copy. Each
 * remote operation (rename, download, upload, delete, folder listing, existence check) first calls
 * connect. connect installs a BaseActivity result handler for request codes 1001 and 1002, stores
 * an AuthCallback and runs prepareAuth. The callback reports status 0 or 1 to a ProgressListener.
 * On 0 the operation starts an AsyncTask whose work runs in the background and whose finish
 * reports to the caller's listener on the UI thread. The current activity, preferences object,
 * cached account name, authorized flag and pending callback are static, so every instance shares
 * them and only the latest pending authentication receives results.
 */
package com.artifex.sonui;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.preference.PreferenceManager;
import android.webkit.MimeTypeMap;

import com.artifex.solib.FileUtils;
import com.artifex.sonui.editor.BaseActivity;
import com.artifex.sonui.editor.Utilities;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAuthIOException;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import resources.ResourceLookup;

class AppFileGoogleDrive extends AppFile {

    /**
     * Refreshed from BaseActivity by connect and Logout; prepareAuth and handleAuthError use it to
     * start the account picker and the authorization screen, and its application context to open
     * the preferences.
     */
    private static Activity currentActivity;
    /**
     * Typed as Object because below API N it holds a SharedPreferences, while from N it holds
     * whatever Utilities.getPreferencesObject returns; both getAccountName and saveAccountName
     * cast or pass it by the same version test. prepareAuth creates it lazily and Logout replaces
     * it.
     */
    private static Object prefs = null;
    /**
     * Cached account name; while it is null, getAccountName reads the preferences again on each
     * call.
     */
    private static String accountName = null;
    /**
     * Set to true by the account-picker result when checkAccount succeeds, or through
     * setAuthorized; AuthTask.finish reads it to choose between reporting a connection and
     * reporting an error.
     */
    private static boolean authorized = false;
    /**
     * Drive id of this item; isSameAs compares entries by it, and the id "root" selects the cloud
     * icon in getFolderResourceId.
     */
    private String fileId;
    /**
     * Drive id of the containing folder; child sets it from the folder's fileId, and uploads and
     * existence checks search this folder.
     */
    private String parentId;
    private String mimeType;
    /**
     * Extension given to the local cache copy, taken from mimeToExtension during listing; null
     * when the MIME type has no entry. When set, it takes precedence over docType for the icon,
     * the colour and the support check.
     */
    private String extension;
    /**
     * The operation's running AsyncTask, kept so that the progress dialog's cancel listener can
     * call cancel(true) on it.
     */
    private AsyncTask task;
    private static com.google.api.services.drive.Drive service;
    /**
     * Maps a Drive MIME type to the extension of the local copy. The three native Google editor
     * types map to Office formats: for example, a Google spreadsheet becomes "xlsx". enumerateDir
     * reads this map through getMimeMap.
     */
    private static final Map<String, String> mimeToExtension = new HashMap<>();
    /**
     * The pending authentication callback. authenticate overwrites it, so a later connect replaces
     * an earlier one that is still waiting.
     */
    private static AuthCallback authCallback = null;

    static {
        mimeToExtension.put("application/vnd.google-apps.document", "docx");
        mimeToExtension.put("application/vnd.google-apps.spreadsheet", "xlsx");
        mimeToExtension.put("application/vnd.google-apps.presentation", "pptx");
        mimeToExtension.put("application/vnd.ms-word.document.macroenabled.12", "docm");
        mimeToExtension.put("application/vnd.openxmlformats-officedocument.wordprocessingml.template", "dotx");
        mimeToExtension.put("application/vnd.ms-word.template.macroenabled.12", "dotm");
        mimeToExtension.put("application/vnd.ms-excel.sheet.macroenabled.12", "xlsm");
        mimeToExtension.put("application/vnd.openxmlformats-officedocument.spreadsheetml.template", "xltx");
        mimeToExtension.put("application/vnd.ms-excel.template.macroenabled.12", "xltm");
        mimeToExtension.put("application/vnd.ms-powerpoint", "pps");
        mimeToExtension.put("application/vnd.ms-powerpoint.presentation.macroenabled.12", "pptm");
        mimeToExtension.put("application/vnd.openxmlformats-officedocument.presentationml.template", "potx");
        mimeToExtension.put("application/vnd.ms-powerpoint.template.macroenabled.12", "potm");
        mimeToExtension.put("application/vnd.openxmlformats-officedocument.presentationml.slideshow", "ppsx");
        mimeToExtension.put("application/vnd.ms-powerpoint.slideshow.macroenabled.12", "ppsm");
    }

    @Override
    public String newTempPath(Context context, String fileName) {
        String path = getCloudCacheDir(context) + File.separator + "GoogleDrive-" + parentId + "-" + fileId
                + File.separator + fileName;
        if (extension != null)
            path = path + "." + extension;
        return path;
    }

    @Override
    public String getDisplayName() {
        String diskName = "Google Drive/" + docType;
        if (fileId == null)
            diskName = diskName + "|null";
        else
            diskName = diskName + "|" + fileId;
        if (parentId == null)
            diskName = diskName + "|null";
        else
            diskName = diskName + "|" + parentId;
        if (docType == null)
            diskName = diskName + "|null";
        else
            diskName = diskName + "|" + docType;
        return diskName;
    }

    @Override
    public void rename(String newName, final Context context, final AppFileListener listener) {

        String oldExt = FileUtils.getExtension(getDocType());
        String newExt = FileUtils.getExtension(newName);

        if (newExt == null || newExt.isEmpty()) {
            newName = newName + "." + oldExt;
            newExt = oldExt;
        }

        // The test ignores case, so "Draft.DOCX" is accepted for a ".docx" document.
        if (!newExt.equalsIgnoreCase(oldExt)) {
            String fmt = context.getString(ResourceLookup.getStringId("sodk_editor_cant_change_extension"));
            String mess = String.format(fmt, oldExt, newExt);
            Utilities.showMessage((Activity) context, context.getString(ResourceLookup.getStringId("sodk_editor_error")), mess);
            if (listener != null)
                listener.onResult(OperationResult.Fail);
            return;
        }

        final String targetName = newName;
        // Authentication comes first. Only status 0 starts the background work; any other status
        // reports Fail.
        connect(new ProgressListener() {
            @Override
            public void onProgress(int status) {

                if (status == 0) {

                    // success
                    showProgress(context, context.getString(ResourceLookup.getStringId("sodk_editor_renaming")),
                            new CancelListener() {
                                @Override
                                public void onCancel() {
                                    task.cancel(true);
                                }
                            });

                    // The assignment is what lets the dialog's cancel listener reach this task.
                    task = new AsyncTask() {

                        // finish reports Success only when this flag is true; any other outcome
                        // reports Fail.
                        boolean succeeded = false;

                        public Void work(Void... params) {

                            try {
                                // never taken; lets the IOException handler compile
                                if (false)
                                    throw (IOException) null;
                                new com.google.api.services.drive.model.File();
                                String name = targetName;
                                getService();
                            } catch (IOException e) {
                                e.printStackTrace();
                                return null;
                            }

                            // no Drive service is set, so the request fails here
                            throw null;
                        }

                        // Runs on the UI thread through onPostExecute. It hides the progress
                        // dialog before the listener hears the result.
                        public void finish(Void result) {
                            super.onPostExecute(result);
                            hideProgress();
                            listener.onResult(succeeded ? OperationResult.Success : OperationResult.Fail);
                        }

                        @Override
                        public void onPostExecute(Object result) {
                            finish((Void) result);
                        }

                        // Takes the first published value as the dialog's progress.
                        public void updateProgress(Integer... values) {
                            progressDialog.setProgress(values[0]);
                            super.onProgressUpdate(values);
                        }

                        // The raw AsyncTask callbacks only cast their arguments and forward them
                        // to the typed work, finish and updateProgress methods above.
                        @Override
                        public Object doInBackground(Object[] objects) {
                            return work((Void[]) objects);
                        }

                        @Override
                        public void onProgressUpdate(Object[] values) {
                            updateProgress((Integer[]) values);
                        }

                        // When the task is cancelled, Android calls this instead of onPostExecute,
                        // so the listener receives Cancel rather than Fail.
                        @Override
                        public void onCancelled() {
                            listener.onResult(OperationResult.Cancel);
                        }
                    }.execute(new Void[0]);
                }
                else {
                    // failure
                    logDebug(String.format("AppFileGoogleDrive rename connection failed %d", Integer.valueOf(status)));
                    listener.onResult(OperationResult.Fail);
                }
            }
        });
    }

    @Override
    public String toString() {
        // Adds the four Drive fields, encoded, after the common serialization. Their order must
        // match indices 7 to 10 read back in fromString.
        String str = AppFile.serialize(this);
        str += encodeField(fileId);
        str += "|" + encodeField(parentId);
        str += "|" + encodeField(mimeType);
        str += "|" + encodeField(extension);
        return str;
    }

    public AppFileGoogleDrive() {
        // Type 2 marks a Drive entry; isSameAs requires both entries to have the same type before
        // comparing ids.
        type = 2;
    }

    /**
     * isDir is stored in readOnly, and child and enumerateDir treat readOnly as meaning "is a
     * folder".
     */
    public AppFileGoogleDrive(String fileId, String docType, boolean isDir, boolean selected) {
        init(fileId);
        this.docType = docType;
        this.readOnly = isDir;
        this.selected = selected;
    }

    /**
     * Clears every common and Drive field before the id is set, so the constructor starts from
     * known values.
     */
    private void init(String fileId) {
        type = 2;
        docType = null;
        readOnly = false;
        path = null;
        displayName = null;
        size = 0L;
        modified = 0L;
        this.fileId = fileId;
        parentId = null;
        mimeType = null;
        extension = null;
    }

    /**
     * Native Google editor types become their Office Open XML MIME types; any other value is
     * returned unchanged. Example: "application/vnd.google-apps.presentation" becomes the
     * presentationml MIME type. googleMime must not be null, since equalsIgnoreCase is called on
     * it.
     */
    private String mapGoogleMime(String googleMime) {

        String mappedMime = null;

        if (googleMime.equalsIgnoreCase("application/vnd.google-apps.document"))
            mappedMime = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
        else if (googleMime.equalsIgnoreCase("application/vnd.google-apps.spreadsheet"))
            mappedMime = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
        else if (googleMime.equalsIgnoreCase("application/vnd.google-apps.presentation"))
            mappedMime = "application/vnd.openxmlformats-officedocument.presentationml.presentation";
        else
            mappedMime = googleMime;

        return mappedMime;
    }

    @Override
    public AppFile child(String name) {

        // folders only here
        if (!readOnly)
            return null;

        AppFileGoogleDrive f = new AppFileGoogleDrive();
        f.docType = name;
        f.parentId = fileId;
        f.displayName = null;
        f.path = null;
        return f;
    }

    /**
     * Receives the outcome of authenticate. onFailure may be given null when no exception caused
     * the failure.
     */
    static public interface AuthCallback {
        void onSuccess();
        void onFailure(Exception e);
    }

    public static boolean isAccountAvailable() {
        return checkAccount();
    }

    /**
     * Loads "account_name" the first time it is needed and caches it. Below API N prefs is read as
     * SharedPreferences; from N it goes through the Utilities helper. prefs must already be set
     * (by prepareAuth or Logout) while the cache is null.
     */
    private static String getAccountName() {

        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            if (accountName == null)
                accountName = ((SharedPreferences) prefs).getString("account_name", null);
        } else {
            if (accountName == null)
                accountName = Utilities.getStringPreference(prefs, "account_name", null);
        }
        return accountName;
    }

    /**
     * Returns false in every case; prepareAuth and the 1001 result branch both depend on its
     * answer.
     */
    private static boolean checkAccount() {
        return false;
    }

    /**
     * Writes the name to the preferences and to the cache together, so getAccountName returns it
     * without rereading. A null name clears the account, as Logout does. Below API N, apply writes
     * to disk asynchronously.
     */
    private static void saveAccountName(String name) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            ((SharedPreferences) prefs).edit().putString("account_name", name).apply();
            accountName = name;
        } else {
            Utilities.setStringPreference(prefs, "account_name", name);
            accountName = name;
        }
    }

    /**
     * Handles the two request codes that connect's handler passes on; other codes are ignored.
     * authCallback must be set, which authenticate does before any picker or authorization screen
     * is started.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {

            // account picker
            case 1001:

                // err only chooses the log text; in both branches the callback receives null.
                String err;
                if (data != null) {
                    // The picker may return without a name; the stored name is kept in that case.
                    if (data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME) != null) {
                        saveAccountName(data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME));
                    }

                    if (checkAccount()) {
                        authorized = true;
                        authCallback.onSuccess();
                        return;
                    }

                    err = "act result - NO ACCOUNT";
                }
                else
                    err = "connFail - UNSPECD 1";

                logDebug(err);
                authCallback.onFailure(null);
                break;

            // authorization
            case 1002:
                // After the user grants access, the whole authentication runs again with the same
                // callback, so the result still reaches the original caller.
                if (resultCode == android.app.Activity.RESULT_OK) {
                    // Authentication runs again with the pending callback from connect(), so it
                    // still gets the result.
                    authenticate(authCallback);
                }

                else {
                    logDebug("act result - NO AUTH");
                    authCallback.onFailure(null);
                }

                break;
        }
    }

    /**
     * Logs the account in use and completes the pending authentication with success.
     */
    private static void reportConnected() {
        logDebug("CONNECTED TO: " + getAccountName());
        authCallback.onSuccess();
    }

    /**
     * Needs currentActivity, set by connect, to open the default shared preferences and to start
     * the picker. Without an activity, nothing is started and the callback is not called here.
     */
    private static void prepareAuth()
    {
        // the preferences that keep the account name, as Logout opens them
        if (prefs == null && currentActivity != null) {
            Context appContext = currentActivity.getApplicationContext();
            prefs = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? PreferenceManager.getDefaultSharedPreferences(appContext)
                    : Utilities.getPreferencesObject(appContext, PreferenceManager.getDefaultSharedPreferencesName(appContext));
        }
        // These calls load the stored account name into the cache before the account test below.
        checkAccount();
        getAccountName();
        // without a usable account the user picks one; the answer comes back as request 1001
        if (!checkAccount() && currentActivity != null)
            currentActivity.startActivityForResult(AccountManager.newChooseAccountIntent(null, null, new String[]{"com.google"}, null, null, null, null), 1001);
    }

    /**
     * Sorts authentication errors. A null error, a GoogleAuthIOException or any other exception
     * fails the pending callback at once. A UserRecoverableAuthIOException instead starts the
     * screen carried by the exception under request code 1002, and the result then waits for
     * onActivityResult.
     */
    private static void handleAuthError(Exception e) {

        if (e == null) {
            logDebug("connFail - UNSPECD 1");
            authCallback.onFailure(e);
        }

        else if (e instanceof UserRecoverableAuthIOException) {
            logDebug("connFail - has res");
            currentActivity.startActivityForResult(((UserRecoverableAuthIOException) e).getIntent(), 1002);
        }

        else if (e instanceof GoogleAuthIOException) {
            logDebug("connFail - SHA1?");
            e.getMessage();
            authCallback.onFailure(e);
        }

        else {
            logDebug("connFail - UNSPECD 2");
            authCallback.onFailure(e);
        }
    }

    public static void reportAuthError(Exception e) {
        handleAuthError(e);
    }

    public static boolean isAuthorized() {
        return authorized;
    }

    public static Activity getActivity() {
        return currentActivity;
    }

    /**
     * The result handler must be in place before authenticate, because prepareAuth may start the
     * account picker straight away. Both outcomes remove the handler before calling back with 0
     * for success or 1 for failure, so later activity results for these codes are no longer
     * intercepted.
     */
    private void connect(final ProgressListener listener) {

        currentActivity = BaseActivity.getCurrentActivity();
        BaseActivity.setResultHandler(new BaseActivity.ResultHandler() {
            @Override
            public boolean handle(int requestCode, int resultCode, Intent data) {

                // Only the picker and authorization codes are consumed; returning false leaves
                // other results to BaseActivity.
                if ((requestCode == 1001) ||
                        (requestCode == 1002)) {
                    onActivityResult(requestCode, resultCode, data);
                    return true;
                }
                else
                    return false;
            }
        });

        authenticate(new AuthCallback() {
            @Override
            public void onSuccess() {
                BaseActivity.setResultHandler(null);
                listener.onProgress(0);
            }

            @Override
            public void onFailure(Exception e) {
                BaseActivity.setResultHandler(null);
                listener.onProgress(1);
            }
        });
    }

    public static void setAccount(String name) {
        saveAccountName(name);
    }

    /**
     * Every Drive request in this file starts by calling this.
     */
    public static com.google.api.services.drive.Drive getService() {
        return null;
    }

    /**
     * Returns the shared static map itself, so changes made through it affect every instance.
     */
    public static Map getMimeMap() {
        return mimeToExtension;
    }

    /**
     * These static accessors let the anonymous task classes read and write a given entry's Drive
     * fields, and each setter returns the value it stored.
     */
    public static String setParentId(AppFileGoogleDrive afgd, String parentId) {
        afgd.parentId = parentId;
        return parentId;
    }

    public static String getParentId(AppFileGoogleDrive afgd) {
        return afgd.parentId;
    }

    public static String setFileId(AppFileGoogleDrive afgd, String fileId) {
        afgd.fileId = fileId;
        return fileId;
    }

    public static String getFileId(AppFileGoogleDrive afgd) {
        return afgd.fileId;
    }

    public static String setExtension(AppFileGoogleDrive afgd, String extension) {
        afgd.extension = extension;
        return extension;
    }

    public static String setMimeType(AppFileGoogleDrive afgd, String mimeType) {
        afgd.mimeType = mimeType;
        return mimeType;
    }

    public static String getMimeOf(AppFileGoogleDrive afgd) {
        return afgd.mimeType;
    }

    public static String mapMimeOf(AppFileGoogleDrive afgd, String googleMime) {
        return afgd.mapGoogleMime(googleMime);
    }

    public static boolean setAuthorized(boolean isAuthorized) {
        authorized = isAuthorized;
        return isAuthorized;
    }

    public static void notifyConnected() {
        reportConnected();
    }

    public static boolean isFolder(ContentValues cv) {
        return isFolderEntry(cv);
    }

    /**
     * An entry is a folder when its "mime" value equals the Drive folder MIME type, ignoring case;
     * a missing "mime" counts as not a folder.
     */
    private static boolean isFolderEntry(ContentValues cv) {
        String mime = cv.getAsString("mime");
        return mime != null && mime.equalsIgnoreCase("application/vnd.google-apps.folder");
    }

    public static AsyncTask setTask(AppFileGoogleDrive afgd, AsyncTask task) {
        afgd.task = task;
        return task;
    }

    public static AsyncTask getTask(AppFileGoogleDrive afgd) {
        return afgd.task;
    }

    /**
     * The callback is stored before prepareAuth, because onActivityResult, handleAuthError and
     * reportConnected all report to whatever authCallback holds at that moment.
     */
    private static void authenticate(AuthCallback callback) {
        authCallback = callback;
        prepareAuth();
    }

    /**
     * Looks up the MIME type from the URL's extension; the result is null when the extension is
     * unknown.
     */
    public static String getMimeType(String url) {
        String fileExtension = MimeTypeMap.getFileExtensionFromUrl(url);
        return fileExtension != null ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)
                : null;
    }

    public static ArrayList listFolder(String folderId) {
        return fetchFolder(folderId);
    }

    private static ArrayList<ContentValues> fetchFolder(String folderId) {
        return fetchFiles(folderId, null);
    }

    public static ArrayList queryFiles(String folderId, String fileName) {
        return fetchFiles(folderId, fileName);
    }

    /**
     * Returns a new, empty list. As a result, callers that iterate or count the result, such as
     * enumerateDir and exists, see no entries.
     */
    private static ArrayList<ContentValues> fetchFiles(String folderId, String fileName) {

        ArrayList<ContentValues> r = new ArrayList<>();

        return r;
    }

    @Override
    public void Logout(LogoutListener listener) {
        Context appContext = (currentActivity = BaseActivity.getCurrentActivity()).getApplicationContext();
        prefs = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? PreferenceManager.getDefaultSharedPreferences(appContext)
                : Utilities.getPreferencesObject(appContext,
                PreferenceManager.getDefaultSharedPreferencesName(appContext));
        saveAccountName(null);
        listener.onLogout();
    }

    @Override
    public boolean isDocTypeSupported(Context context) {
        return Utilities.isDocTypeSupported(context, extension == null ? getDocType() : getDocType() + "." + extension);
    }

    @Override
    public int getDocTypeColor(Context context) {
        String ext = this.extension;
        if (ext == null) {
            return Utilities.colorForDocType(context, getDocType());
        }
        return Utilities.colorForDocExt(context, ext);
    }

    @Override
    public void copyFromRemote(final Context context, final AppFileListener listener) {
        connect(new ProgressListener() {
            @Override
            public void onProgress(int status) {
                if (status == 0) {
                    showProgressDialog(context, context.getString(ResourceLookup.getStringId("sodk_editor_downloading")),
                            new CancelListener() {
                                @Override
                                public void onCancel() {
                                    task.cancel(true);
                                }
                            }, 1, true);

                    task = new AsyncTask() {

                        boolean succeeded = false;

                        public Void work(Void... params) {
                            FileOutputStream out = null;
                            try {
                                String tempPath = AppFileGoogleDrive.this.newTempPath(AppFileGoogleDrive.getActivity(),
                                        AppFileGoogleDrive.this.docType);
                                File file = new File(tempPath);
                                // Creates the per-item cache folder first; FileOutputStream cannot
                                // create missing parent directories.
                                file.getParentFile().mkdirs();
                                out = new FileOutputStream(file);
                                new ProgressOutputStream(AppFileGoogleDrive.this.size, out,
                                        new ProgressOutputStream.ProgressCallback() {
                                            @Override
                                            public void onBytes(long bytesDone, long bytesMax) {
                                                ProgressDialog dialog = AppFileGoogleDrive.this.progressDialog;
                                                if (dialog != null) {
                                                    dialog.setMax((int) bytesMax);
                                                    AppFileGoogleDrive.this.progressDialog.setProgress((int) bytesDone);
                                                }
                                            }
                                        });
                                // native Google formats take a different request
                                if (getMimeOf(AppFileGoogleDrive.this).contains("vnd.google-apps")) {
                                    getService();
                                } else {
                                    getService();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                return null;
                            } finally {
                                if (out != null) {
                                    try {
                                        out.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            // no Drive service is set, so the request fails here
                            throw null;
                        }

                        public void finish(Void result) {
                            super.onPostExecute(result);
                            hideProgress();
                            listener.onResult(succeeded ? OperationResult.Success : OperationResult.Fail);
                        }

                        public void updateProgress(Integer... values) {
                            super.onProgressUpdate(values);
                        }

                        @Override
                        public Object doInBackground(Object[] objects) {
                            return work((Void[]) objects);
                        }

                        @Override
                        public void onCancelled() {
                            listener.onResult(OperationResult.Cancel);
                        }

                        @Override
                        public void onPostExecute(Object result) {
                            finish((Void) result);
                        }

                        @Override
                        public void onProgressUpdate(Object[] values) {
                            updateProgress((Integer[]) values);
                        }
                    }.execute(new Void[0]);
                } else {
                    logDebug(String.format("AppFileGoogleDrive copyFromRemote connection failed %d",
                            Integer.valueOf(status)));
                    listener.onResult(OperationResult.Fail);
                }
            }
        });
    }

    @Override
    public void copyToRemote(final Context context, final AppFileListener listener) {
        connect(new ProgressListener() {
            @Override
            public void onProgress(int status) {
                if (status == 0) {
                    showProgressDialog(context, context.getString(ResourceLookup.getStringId("sodk_editor_uploading")),
                            new CancelListener() {
                                @Override
                                public void onCancel() {
                                    task.cancel(true);
                                }
                            }, 1, false);

                    task = new AsyncTask() {

                        boolean succeeded = false;

                        public Void work(Void... params) {
                            try {
                                if (!new File(AppFileGoogleDrive.this.path).exists()) {
                                    throw new IOException();
                                }
                                // Looks for an item of the same name in the parent folder and, if
                                // there is one, reads its MIME type.
                                ArrayList list = queryFiles(getParentId(AppFileGoogleDrive.this),
                                        AppFileGoogleDrive.this.docType);
                                getMimeType(AppFileGoogleDrive.this.path);
                                if (list != null && list.size() > 0) {
                                    ((ContentValues) list.get(0)).getAsString("mime");
                                }
                                String parent = getParentId(AppFileGoogleDrive.this);
                                com.google.api.services.drive.model.File body = new com.google.api.services.drive.model.File();
                                String name = AppFileGoogleDrive.this.docType;
                                // The upload body places the file in this entry's parent folder.
                                body.setParents(Collections.singletonList(parent));
                                getService();
                            } catch (IOException e) {
                                e.printStackTrace();
                                return null;
                            }

                            // no Drive service is set, so the request fails here
                            throw null;
                        }

                        public void finish(Void result) {
                            super.onPostExecute(result);
                            hideProgress();
                            listener.onResult(succeeded ? OperationResult.Success : OperationResult.Fail);
                        }

                        public void updateProgress(Integer... values) {
                            super.onProgressUpdate(values);
                        }

                        @Override
                        public Object doInBackground(Object[] objects) {
                            return work((Void[]) objects);
                        }

                        @Override
                        public void onCancelled() {
                            listener.onResult(OperationResult.Cancel);
                        }

                        @Override
                        public void onPostExecute(Object result) {
                            finish((Void) result);
                        }

                        @Override
                        public void onProgressUpdate(Object[] values) {
                            updateProgress((Integer[]) values);
                        }
                    }.execute(new Void[0]);
                } else {
                    logDebug(String.format("AppFileGoogleDrive copyToRemote connection failed %d", Integer.valueOf(status)));
                    listener.onResult(OperationResult.Fail);
                }
            }
        });
    }

    @Override
    public void deleteFile(final Context context, final AppFileListener listener) {
        connect(new ProgressListener() {
            @Override
            public void onProgress(int status) {
                if (status == 0) {
                    showProgress(context, context.getString(ResourceLookup.getStringId("sodk_editor_deleting")),
                            new CancelListener() {
                                @Override
                                public void onCancel() {
                                    task.cancel(true);
                                }
                            });

                    task = new AsyncTask() {

                        boolean succeeded = false;

                        public Void work(Void... params) {
                            try {
                                // never taken; lets the IOException handler compile
                                if (false)
                                    throw (IOException) null;
                                getService();
                            } catch (IOException e) {
                                e.printStackTrace();
                                return null;
                            }

                            // no Drive service is set, so the request fails here
                            throw null;
                        }

                        public void finish(Void result) {
                            super.onPostExecute(result);
                            hideProgress();
                            listener.onResult(succeeded ? OperationResult.Success : OperationResult.Fail);
                        }

                        public void updateProgress(Integer... values) {
                            progressDialog.setProgress(values[0]);
                            super.onProgressUpdate(values);
                        }

                        @Override
                        public Object doInBackground(Object[] objects) {
                            return work((Void[]) objects);
                        }

                        @Override
                        public void onCancelled() {
                            listener.onResult(OperationResult.Cancel);
                        }

                        @Override
                        public void onPostExecute(Object result) {
                            finish((Void) result);
                        }

                        @Override
                        public void onProgressUpdate(Object[] values) {
                            updateProgress((Integer[]) values);
                        }
                    }.execute(new Void[0]);
                } else {
                    logDebug(String.format("AppFileGoogleDrive deleteFile connection failed %d", Integer.valueOf(status)));
                    listener.onResult(OperationResult.Fail);
                }
            }
        });
    }

    @Override
    public AppFile duplicate() {
        // copyOf() copies the common fields and must return an AppFileGoogleDrive for this
        // cast to hold. The Drive-only fields are copied here.
        AppFileGoogleDrive drive = (AppFileGoogleDrive) AppFile.copyOf(this);
        drive.fileId = fileId;
        drive.parentId = parentId;
        drive.mimeType = mimeType;
        drive.extension = extension;
        return drive;
    }

    @Override
    public AppFile enumerateDir(EnumerateListener listener) {
        AppFile.enumerateListener = listener;
        connect(new ProgressListener() {
            @Override
            public void onProgress(int status) {
                if (status == 0) {
                    // Filled on the background thread and handed to the listener in onPostExecute,
                    // which runs only after doInBackground has finished.
                    final ArrayList list = new ArrayList<>();
                    new AsyncTask() {
                        public Void work(Void... params) {
                            // Each row uses the keys gdid, name, mime, prnt, size and date. A
                            // missing size or date becomes 0, and folders are marked readOnly.
                            for (ContentValues values : (ArrayList<ContentValues>) listFolder(getFileId(AppFileGoogleDrive.this))) {
                                String id = values.getAsString("gdid");
                                String name = values.getAsString("name");
                                String mime = values.getAsString("mime");
                                String parent = values.getAsString("prnt");
                                Long sizeValue = values.getAsLong("size");
                                long date = 0L;
                                long fileSize = sizeValue != null ? values.getAsLong("size").longValue() : 0L;
                                boolean folder = isFolder(values);
                                if (values.getAsLong("date") != null) {
                                    date = values.getAsLong("date");
                                }
                                AppFileGoogleDrive drive = new AppFileGoogleDrive();
                                drive.docType = name;
                                drive.readOnly = folder;
                                setFileId(drive, id);
                                drive.size = fileSize;
                                drive.modified = date;
                                setMimeType(drive, mime);
                                setParentId(drive, parent);
                                // The extension comes from mimeToExtension; for example, a native
                                // Google document gets "docx", and an unmapped type gets null.
                                setExtension(drive, (String) getMimeMap().get(mime));
                                // Computed last, because getDisplayName reads the fileId, parentId
                                // and docType set just above.
                                drive.displayName = drive.getDisplayName();
                                list.add(drive);
                            }
                            return null;
                        }

                        public void finish(Void result) {
                            super.onPostExecute(result);
                            // The listener is read when the results are delivered, so a newer
                            // enumerateDir call or a cleared listener decides who receives them.
                            EnumerateListener current = AppFile.enumerateListener;
                            if (current != null) {
                                current.onEnumerated(list);
                            }
                        }

                        public void updateProgress(String... values) {
                            super.onProgressUpdate(values);
                        }

                        @Override
                        public Object doInBackground(Object[] objects) {
                            return work((Void[]) objects);
                        }

                        @Override
                        public void onPostExecute(Object result) {
                            finish((Void) result);
                        }

                        @Override
                        public void onProgressUpdate(Object[] values) {
                            updateProgress((String[]) values);
                        }
                    }.execute(new Void[0]);
                } else {
                    logDebug(String.format("AppFileGoogleDrive enumerateDir connection failed %d", Integer.valueOf(status)));
                    EnumerateListener current = AppFile.enumerateListener;
                    if (current != null) {
                        current.onEnumerated(null);
                    }
                }
            }
        });
        return this;
    }

    @Override
    public void exists(final ExistsListener listener) {
        connect(new ProgressListener() {
            @Override
            public void onProgress(int status) {
                if (status == 0) {
                    new AsyncTask() {
                        boolean found = false;

                        public Void work(Void... params) {
                            if (queryFiles(getParentId(AppFileGoogleDrive.this), AppFileGoogleDrive.this.docType).size() > 0) {
                                found = true;
                            }
                            return null;
                        }

                        public void finish(Void result) {
                            super.onPostExecute(result);
                            listener.onExists(found);
                        }

                        public void updateProgress(String... values) {
                            super.onProgressUpdate(values);
                        }

                        @Override
                        public Object doInBackground(Object[] objects) {
                            return work((Void[]) objects);
                        }

                        @Override
                        public void onPostExecute(Object result) {
                            finish((Void) result);
                        }

                        @Override
                        public void onProgressUpdate(Object[] values) {
                            updateProgress((String[]) values);
                        }
                    }.execute(new Void[0]);
                } else {
                    logDebug(String.format("AppFileGoogleDrive exists connection failed %d", Integer.valueOf(status)));
                    listener.onExists(false);
                }
            }
        });
    }

    @Override
    public AppFile fromString(String s) {
        AppFileGoogleDrive drive = (AppFileGoogleDrive) AppFile.fromSerialString(s);
        String[] parts = s.split("\\|");
        drive.fileId = AppFile.decodeField(parts[7]);
        drive.parentId = AppFile.decodeField(parts[8]);
        drive.mimeType = AppFile.decodeField(parts[9]);
        drive.extension = AppFile.decodeField(parts[10]);
        return drive;
    }

    @Override
    public String getDisplayPath() {
        String[] parts = displayName.split("\\|");
        if (parts.length >= 1) {
            return parts[0];
        }
        return docType;
    }

    @Override
    public int getFolderResourceId() {
        return ResourceLookup.getDrawableId(fileId.equalsIgnoreCase("root") ? "sodk_icon_cloud_googledrive" : "sodk_editor_icon_folder");
    }

    @Override
    public boolean isCloud() {
        return true;
    }

    @Override
    public boolean isSameAs(AppFile file) {
        if (file == null) {
            return false;
        }
        if (getType() != file.getType()) {
            return false;
        }
        AppFileGoogleDrive drive = (AppFileGoogleDrive) file;
        return fileId.compareTo(drive.fileId) == 0;
    }

    @Override
    public int getDocTypeIcon() {
        String ext = this.extension;
        if (ext == null) {
            return Utilities.iconForDocType(getDocType());
        }
        return Utilities.iconForDocExt(ext);
    }

    @Override
    public boolean serviceAvailable() {
        return true;
    }

    // state tables used by the transfer progress listeners
    static class TransferStateMaps {
        /**
         * uploadStates and downloadStates are sized from util.EnumOrdinals.values with arguments 5
         * and 3. A few slots are set to 1 or 2, and the rest stay 0. Each NoSuchFieldError catch
         * lets initialization continue past a failed assignment. The progress listener classes
         * read downloadStates.
         */
        static final int[] uploadStates = new int[util.EnumOrdinals.values(5).length];
        static final int[] downloadStates;

        static {
            try {
                uploadStates[3] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                uploadStates[4] = 2;
            } catch (NoSuchFieldError e) {}
            downloadStates = new int[util.EnumOrdinals.values(3).length];
            try {
                downloadStates[2] = 1;
            } catch (NoSuchFieldError e) {}
        }
    }
}
