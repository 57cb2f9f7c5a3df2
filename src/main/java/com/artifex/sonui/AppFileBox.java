/*
 * Connects the editor's file abstraction to Box cloud storage, so remote files can be listed,
 * checked, downloaded, uploaded, renamed and deleted. Every remote operation first calls
 * authenticate, which builds a fresh session and reports a status through a ProgressListener; only
 * status 0, sent once authentication is created, builds the API clients and lets the caller start
 * its background AsyncTask. Results return on the UI thread through the caller's listener as
 * Success, Fail or Cancel. Each object's identity lies in fileId, parentId and extra, which
 * toString and fromString append to and read from the shared pipe-separated serial form.
 */
package com.artifex.sonui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.box.androidsdk.content.BoxConfig;

import com.artifex.solib.FileUtils;
import com.artifex.sonui.editor.BaseActivity;
import com.artifex.sonui.editor.Utilities;
import com.box.androidsdk.content.BoxException;

import java.io.File;
import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import resources.ResourceHelper;

import com.box.androidsdk.content.models.BoxFolder;
import com.box.androidsdk.content.models.BoxItem;
import t4.s_2;
import t4.v_2;
import com.box.androidsdk.content.models.BoxSession;

class AppFileBox extends AppFile {
    /**
     * Replaced on every authenticate call, so each operation runs against the newest session;
     * Logout reads it.
     */
    private BoxSession session = null;
    /**
     * Remote id of this item; isSameAs compares only this field, and getFolderResourceId uses it
     * to choose the icon.
     */
    private String fileId;
    /**
     * Id of the containing folder, used by exists and copyToRemote to search for a same-named
     * sibling, and used in the temp path.
     */
    private String parentId;
    private String extra;
    /**
     * Static, so the activity captured by the most recent authenticate is shared by every
     * instance, including the one getActivity hands to copyFromRemote's temp path.
     */
    private static Activity activity;

    /**
     * The folder, file and upload clients stay null until onAuthCreated runs, so background tasks
     * may only use them after status 0 arrives.
     */
    private com.box.androidsdk.content.BoxApiFolder folderClient;
    private com.box.androidsdk.content.BoxApiFile fileClient;
    private q4.c_2 uploadClient;
    /**
     * Holds the last upload, download, rename or delete task so the progress dialog's cancel
     * button can reach it; enumerateDir and exists never store their tasks here.
     */
    private AsyncTask runningTask;

    /**
     * Status codes sent to the listener are 0 when authentication is created, 1 when refreshed, 2
     * on failure and 3 on logout; callers go ahead only on 0.
     */
    private void authenticate(final ProgressListener listener)
    {
        BoxConfig.CLIENT_ID = "YOUR_BOX_CLIENT_ID";
        BoxConfig.CLIENT_SECRET = "YOUR_BOX_CLIENT_SECRET";
        activity = BaseActivity.getCurrentActivity();

        // use the last authenticated user, or the only stored one
        Context context = activity;
        com.box.androidsdk.content.auth.BoxAuthentication authentication = s4.d_2.f;
        SharedPreferences prefs = context.getSharedPreferences(s4.d_2.e_2.a, 0);
        String userId = prefs.getString(s4.d_2.e_2.c, null);
        ConcurrentHashMap<String, com.box.androidsdk.content.auth.BoxAuthentication.BoxAuthenticationInfo> storedAuthInfo = authentication.i(context);
        if (storedAuthInfo != null)
        {
            if (v4.b_2.f(userId) || storedAuthInfo.get(userId) == null)
            {
                // With two or more stored users there is no way to pick one, so the session starts
                // with no user.
                if (storedAuthInfo.size() != 1)
                {
                    userId = null;
                }
                else
                {
                    Iterator<String> keys = storedAuthInfo.keySet().iterator();
                    if (!keys.hasNext())
                        userId = null;
                    else
                        userId = keys.next();
                }
            }
        }
        else
        {
            userId = null;
        }

        BoxSession newSession = new BoxSession(context, userId, BoxConfig.CLIENT_ID, BoxConfig.CLIENT_SECRET, "https://app.box.com/static/sync_redirect.html");
        if (!v4.b_2.f(null))
            newSession.i = null;
        if (!v4.b_2.f(null))
            newSession.i = null;
        session = newSession;
        // The listener is set before the session's auth task is queued, so no auth event can
        // arrive before it is in place.
        newSession.b_4 = new com.box.androidsdk.content.auth.BoxAuthentication.AuthListener() {
            @Override
            public void onRefreshed(com.box.androidsdk.content.auth.BoxAuthentication.BoxAuthenticationInfo info) {
                logDebug("auth listener: onRefreshed");
                notifyOnUiThread(activity, listener, 1);
            }
            @Override
            public void onAuthFailure(com.box.androidsdk.content.auth.BoxAuthentication.BoxAuthenticationInfo info, Exception ex) {
                logDebug("auth listener: onAuthFailure");
                notifyOnUiThread(activity, listener, 2);
            }
            @Override
            public void onAuthCreated(com.box.androidsdk.content.auth.BoxAuthentication.BoxAuthenticationInfo info) {
                logDebug("auth listener: onAuthCreated");
                // The clients are built here rather than earlier because they need an
                // authenticated session; every task that calls getFileClient depends on this
                // having run.
                folderClient = new com.box.androidsdk.content.BoxApiFolder(session);
                fileClient = new com.box.androidsdk.content.BoxApiFile(session);
                uploadClient = new q4.c_2(session);
                notifyOnUiThread(activity, listener, 0);
            }
            @Override
            public void onLoggedOut(com.box.androidsdk.content.auth.BoxAuthentication.BoxAuthenticationInfo info, Exception ex) {
                logDebug("auth listener: onLoggedOut");
                notifyOnUiThread(activity, listener, 3);
            }
        };

        BoxSession current = session;
        // The application context goes into both the session and the global config; when no
        // activity is current, neither is set.
        if (activity != null)
            BoxConfig.APPLICATION_CONTEXT = current.a = activity.getApplicationContext();

        // check for an authentication task already queued for this session
        v4.g_2 executor = BoxSession.m;
        Runnable runnable = null;
        if (!v4.b_2.g(current.j) && executor instanceof v4.g_2)
        {
            Reference reference = (WeakReference<Runnable>) executor.a.get(current.j);
            if (reference != null)
                runnable = (Runnable) reference.get();
            // When a matching auth task is already pending, no second task is queued; if that
            // task's flag o is set, the pending session is handed to authentication.j under its
            // lock, and in both cases the method returns early.
            if (runnable instanceof BoxSession.c_2.b_2)
            {
                u4.a_2 request = ((BoxSession.c_2.b_2) runnable).a;
                if (request instanceof BoxSession.c_2)
                {
                    BoxSession.c_2 pendingTask = (BoxSession.c_2) request;
                    if (pendingTask.o)
                    {
                        BoxSession pendingSession = pendingTask.p;
                        synchronized (authentication)
                        {
                            authentication.j(pendingSession);
                            return;
                        }
                    }
                }
                return;
            }
        }

        // The wrapper's toString becomes the session's key, which is what the lookup above uses on
        // a later call to find this task.
        BoxSession.c_2 authTask = new BoxSession.c_2(current);
        BoxSession.c_2.b_2 wrapper = new BoxSession.c_2.b_2(authTask);
        current.j = wrapper.toString();
        executor.execute(wrapper);
    }

    /**
     * The logout request runs on its own thread and is not awaited, so onLogout fires at once,
     * even when there is no session.
     */
    @Override
    public void Logout(final LogoutListener listener)
    {
        if (session != null)
        {
            BoxSession.d_2 task = new BoxSession.d_2(session);
            q4.f_2 request = new q4.f_2<>(task);
            new v_2(request).start();
        }

        listener.onLogout();
    }

    /**
     * The result is "Box/" plus the name, then fileId, parentId and the name again, each after a
     * pipe, with "null" written for a missing value; for name "a.docx", id "12", parent "0" it
     * gives "Box/a.docx|12|0|a.docx".
     */
    @Override
    public String getDisplayName()
    {
        String dn = "Box/" + docType;

        if (fileId == null)
            dn += "|null";
        else
            dn += "|" + fileId;
        if (parentId == null)
            dn += "|null";
        else
            dn += "|" + parentId;
        if(docType == null)
            dn += "|null";
        else
            dn += "|" + docType;

        return dn;
    }

    /**
     * The new name must keep the current extension, compared without regard to case; a name with
     * no extension gets the old one added.
     */
    @Override
    public void rename(final String name, final Context context, final AppFileListener listener) {
        String oldExt = FileUtils.getExtension(getDocType());
        String newExt = FileUtils.getExtension(name);
        String renamed = name;

        // For a document "report.docx", the name "summary" becomes "summary.docx" and goes on,
        // while "summary.pdf" fails the check below with an error message.
        if (newExt == null || newExt.isEmpty())
        {
            newExt = oldExt;
            renamed = renamed + "." + newExt;
        }

        if (!newExt.equalsIgnoreCase(oldExt))
        {
            String msg = context.getString(ResourceHelper.getStringId("sodk_editor_cant_change_extension"));
            msg = String.format(msg, oldExt, newExt);
            Utilities.showMessage((Activity)context, context.getString(ResourceHelper.getStringId("sodk_editor_error")), msg);
            if (listener != null)
                listener.onResult(OperationResult.Fail);
            return;
        }

        final String finalName = renamed;

        // Renaming starts only after authentication reports 0; any other status hides the progress
        // UI and reports Fail.
        authenticate(new ProgressListener() {
            @Override
            public void onProgress(int status) {
                if(status == 0 /* success */) {
                    showProgress(context, context.getString(ResourceHelper.getStringId("sodk_editor_renaming")), new CancelListener() {
                        @Override
                        public void onCancel() {
                            // Cancelling the AsyncTask makes the framework call onCancelled in
                            // place of onPostExecute, so the listener gets Cancel rather than
                            // Success or Fail.
                            getRunningTask().cancel(true);
                        }
                    });

                    runningTask = new AsyncTask<Void, String, Void>() {
                        boolean succeeded = false;

                        @Override
                        protected Void doInBackground(Void... unused) {
                            try {
                                com.box.androidsdk.content.BoxApiFile client = getFileClient();
                                String id = getFileId();
                                // A request is built on the file's endpoint with the new name
                                // placed in its field map, then sent synchronously on the
                                // background thread; a BoxException leaves succeeded false.
                                u4.a_2 request = new u4.h(client.h(id), (BoxSession) client.b);
                                request.d.put("name", finalName);
                                request.l();

                                succeeded = true;
                            } catch (BoxException e) {
                                e.printStackTrace();
                            }
                            return null;
                        }

                        @Override
                        protected void onProgressUpdate(String... progress) {
                            super.onProgressUpdate(progress);
                        }

                        @Override
                        protected void onPostExecute(Void unused) {
                            super.onPostExecute(unused);
                            hideProgress();
                            listener.onResult(succeeded ? OperationResult.Success : OperationResult.Fail);
                        }

                        @Override
                        protected void onCancelled() {
                            listener.onResult(OperationResult.Cancel);
                        }
                    }.execute();
                }
                else
                {
                    logDebug("rename error, code = " + status);
                    hideProgress();
                    listener.onResult(OperationResult.Fail);
                }
            }
        });
    }

    /**
     * Appends fileId, parentId and extra, each encoded and followed by a pipe, after the base
     * serial form; fromString reads them back from segments 7 to 9, so the base form must fill the
     * first seven segments.
     */
    @Override
    public String toString()
    {
        String s = serialize(this);
        s = s + encodeField(fileId) + "|";
        s = s + encodeField(parentId) + "|";
        s = s + encodeField(extra) + "|";

        return s;
    }

    /**
     * Lists a folder's items into the caller's array, limited to the name, modified time, id and
     * size fields; a null childName keeps every item, otherwise only items whose name matches
     * without regard to case.
     */
    private void listChildren(String folderId, String childName, ArrayList<AppFile> array)
    {
        try {
            // A BoxException is printed and swallowed, so callers get whatever was added before
            // the failure and cannot tell a failed listing from an empty folder.
            u4.k_2 request = folderClient.h(folderId);
            request.q("name", "modified_at", "id", "size");

            for (BoxItem item : request.l()) {
                boolean match = true;

                if (childName != null && !childName.equalsIgnoreCase(item.f("name")))
                    match = false;

                if (match) {
                    AppFileBox file = new AppFileBox();
                    file.docType = item.f("name");
                    // Folders are marked readOnly, which is how child() later tells a folder from
                    // a file.
                    file.readOnly = item instanceof BoxFolder;
                    file.fileId = item.p();
                    file.extra = "";
                    // The child's parentId is this object's fileId, not the folderId argument.
                    file.parentId = fileId;
                    file.displayName = file.getDisplayName();
                    file.size = item.r();

                    // parse "modified_at", caching the parsed date
                    s_2.a_2 cache = item.a;
                    z5.g_2 value = cache.b.r("modified_at");
                    Date date;
                    if (value != null && !value.d()) {
                        HashMap cached = cache.a;
                        date = (Date) cached.get("modified_at");
                        if (date == null) {
                            try {
                                date = v4.c_2.a(value.l());
                                cached.put("modified_at", date);
                            } catch (ParseException e) {
                                date = null;
                            }
                        }
                    } else {
                        date = null;
                    }
                    file.modified = (date != null) ? date.getTime() : 0;

                    array.add(file);
                }
            }
        } catch (BoxException e) {
            e.printStackTrace();
        }
    }

    public AppFileBox() {
        super();
        // Type 3 marks Box entries; isSameAs relies on equal types before casting to this class.
        type = 3;
    }

    /**
     * setId clears every field first, so the name and folder flag must be set after it, as here.
     */
    public AppFileBox(String id, String name, boolean folder, boolean select) {
        super();
        type = 3;

        setId(id);
        docType = name;
        readOnly = folder;
        selected = select;
    }

    private void setId(String id)
    {
        docType = null;
        readOnly = false;
        path = null;
        displayName = null;
        size = 0;
        modified = 0;

        fileId = id;
        parentId = null;
        extra = null;
    }

    public static Activity getActivity(){return activity;}

    /**
     * The cache layout is cache dir, then "Box-" plus parent and file id, then the name; parent
     * "0", id "12" and "a.docx" give "<cache>/Box-0-12/a.docx", and absent ids show as "null".
     */
    @Override
    public String newTempPath(Context context, String docType)
    {
        String path = AppFile.getCloudCacheDir(context);
        path += File.separator;
        path += "Box-" + parentId + "-" + fileId;
        path += File.separator;
        path += docType;
        return path;
    }

    /**
     * Only folders can have children; the new child has a name and this folder as parent but no
     * fileId until it is uploaded or listed.
     */
    @Override
    public AppFile child(final String child)
    {
        if (!readOnly)
            return null;

        AppFileBox file = new AppFileBox();
        file.docType = child;
        file.parentId = fileId;
        file.displayName = null;
        file.path = null;

        return file;
    }

    @Override
    public void copyFromRemote(final Context context, final AppFileListener listener) {
        authenticate(new ProgressListener() {
            @Override
            public void onProgress(int status) {
                if(status == 0 /* success */) {
                    showProgressDialog(context, context.getString(ResourceHelper.getStringId("sodk_editor_downloading")), new CancelListener() {
                        @Override
                        public void onCancel() {
                            getRunningTask().cancel(true);
                        }
                    }, 1, true);

                    runningTask = new AsyncTask<Void, String, Void>() {
                        boolean succeeded = false;

                        @Override
                        protected Void doInBackground(Void... unused) {
                            try {
                                // The download goes to the per-file temp path, with its parent
                                // folders and an empty file created first; failing to create it
                                // raises an IOException and reports Fail.
                                String localPath = newTempPath(getActivity(), docType);

                                File outputFile = new File(localPath);
                                outputFile.getParentFile().mkdirs();
                                if (!outputFile.exists()) {
                                    if (!outputFile.createNewFile()) {
                                        throw new IOException("copyFromRemote: can't create file");
                                    }
                                }

                                u4.a_2 request = getFileClient().k(outputFile, getFileId());
                                request.a_5 = new com.box.androidsdk.content.listeners.ProgressListener() {
                                    @Override
                                    public void onProgress(long current, long total) {
                                        // The progress callback sets the dialog's max and position
                                        // straight from the transfer's byte counts, cast to int.
                                        if (progressDialog != null) {
                                            progressDialog.setMax((int) total);
                                            progressDialog.setProgress((int) current);
                                        }
                                    }
                                };
                                com.box.androidsdk.content.models.BoxFile file = (com.box.androidsdk.content.models.BoxFile)request.l();

                                // On success path points at the downloaded copy, and copyToRemote
                                // later uploads from this path.
                                path = localPath;
                                succeeded = true;
                            } catch (IOException | BoxException e) {
                                e.printStackTrace();
                            }

                            return null;
                        }

                        @Override
                        protected void onProgressUpdate(String... progress) {
                            super.onProgressUpdate(progress);
                        }

                        @Override
                        protected void onPostExecute(Void unused) {
                            super.onPostExecute(unused);
                            hideProgress();
                            listener.onResult(succeeded ? OperationResult.Success : OperationResult.Fail);
                        }

                        @Override
                        protected void onCancelled() {
                            listener.onResult(OperationResult.Cancel);
                        }
                    }.execute();
                }
                else
                {
                    logDebug("copyFromRemote error, code = " + status);
                    hideProgress();
                    listener.onResult(OperationResult.Fail);
                }
            }
        });
    }

    @Override
    public void copyToRemote(final Context context, final AppFileListener listener) {
        authenticate(new ProgressListener() {
            @Override
            public void onProgress(int status) {
                if(status == 0 /* success */) {
                    showProgressDialog(context, context.getString(ResourceHelper.getStringId("sodk_editor_uploading")), new CancelListener() {
                        @Override
                        public void onCancel() {
                            getRunningTask().cancel(true);
                        }
                    }, 1, false);

                    runningTask = new AsyncTask<Void, Integer, Void>() {
                        boolean succeeded = false;

                        @Override
                        protected Void doInBackground(Void... unused) {
                            try {
                                // Uploading needs a local copy at path, usually set by
                                // copyFromRemote; if it is missing, an IOException makes the
                                // result Fail.
                                File fromFile = new File(path);
                                if (!fromFile.exists())
                                    throw new IOException();

                                u4.e_2 request;
                                ArrayList<AppFile> files = new ArrayList<AppFile>();
                                // The parent folder is searched for an item with the same name,
                                // ignoring case; on a match the request is built from that item's
                                // id, otherwise from the parent id with the name set in o.
                                listChildren(getParentId(), docType, files);
                                if (files.size() > 0) {
                                    AppFileBox toFile = (AppFileBox)files.get(0);
                                    request = getFileClient().j(fromFile, toFile.fileId);
                                    request.a_5 = new com.box.androidsdk.content.listeners.ProgressListener() {
                                        @Override
                                        public void onProgress(long current, long total) {
                                            if (progressDialog != null) {
                                                progressDialog.setMax((int) total);
                                                progressDialog.setProgress((int) current);
                                            }
                                        }
                                    };
                                }
                                else {
                                    request = getFileClient().i(fromFile, getParentId());
                                    request.o = docType;
                                    request.a_5 = new com.box.androidsdk.content.listeners.ProgressListener() {
                                        @Override
                                        public void onProgress(long current, long total) {
                                            if (progressDialog != null) {
                                                progressDialog.setMax((int) total);
                                                progressDialog.setProgress((int) current);
                                            }
                                        }
                                    };
                                }

                                request.l();
                                succeeded = true;
                            } catch (IOException |BoxException e) {
                                e.printStackTrace();
                            }

                            return null;
                        }

                        @Override
                        protected void onProgressUpdate(Integer... progress) {
                            progressDialog.setProgress(progress[0]);
                            super.onProgressUpdate(progress);
                        }

                        @Override
                        protected void onPostExecute(Void unused) {
                            super.onPostExecute(unused);
                            hideProgress();
                            listener.onResult(succeeded ? OperationResult.Success : OperationResult.Fail);
                        }

                        @Override
                        protected void onCancelled() {
                            listener.onResult(OperationResult.Cancel);
                        }
                    }.execute();
                }
                else
                {
                    // Unlike the other operations, the failure path here never hides the progress
                    // UI, since none was shown yet.
                    logDebug(String.format("AppFileBox copyToRemote connection failed %d", status));
                    listener.onResult(OperationResult.Fail);
                }
            }
        });
    }

    @Override
    public void deleteFile(final Context context, final AppFileListener listener)
    {
        authenticate(new ProgressListener() {
            @Override
            public void onProgress(int status) {
                if(status == 0 /* success */) {
                    showProgress(context, context.getString(ResourceHelper.getStringId("sodk_editor_deleting")), new CancelListener() {
                        @Override
                        public void onCancel() {
                            getRunningTask().cancel(true);
                        }
                    });

                    runningTask = new AsyncTask<Void, String, Void>() {
                        boolean succeeded = false;

                        @Override
                        protected Void doInBackground(Void... unused) {
                            try {
                                com.box.androidsdk.content.BoxApiFile client = getFileClient();
                                String id = getFileId();
                                // The delete request is built on the file's endpoint and sent
                                // synchronously; a BoxException leaves succeeded false and reports
                                // Fail.
                                u4.f_2 request = new u4.f_2(client.h(id), (BoxSession) client.b);
                                request.l();
                                succeeded = true;
                            } catch (BoxException e) {
                                e.printStackTrace();
                            }
                            return null;
                        }

                        @Override
                        protected void onProgressUpdate(String... progress) {
                            super.onProgressUpdate(progress);
                        }

                        @Override
                        protected void onPostExecute(Void unused) {
                            super.onPostExecute(unused);
                            hideProgress();
                            listener.onResult(succeeded ? OperationResult.Success : OperationResult.Fail);
                        }

                        @Override
                        protected void onCancelled() {
                            listener.onResult(OperationResult.Cancel);
                        }
                    }.execute();
                }
                else
                {
                    logDebug("deleteFile error, code = " + status);
                    hideProgress();
                    listener.onResult(OperationResult.Fail);
                }

            }
        });
    }

    @Override
    public AppFile duplicate()
    {
        // copyOf duplicates the base fields, then the Box fields are copied by reference so the
        // duplicate points at the same remote item.
        AppFileBox dup = (AppFileBox)copyOf(this);

        dup.fileId = fileId;
        dup.parentId = parentId;
        dup.extra = extra;

        return dup;
    }

    private com.box.androidsdk.content.BoxApiFile getFileClient(){return fileClient;}
    private AsyncTask getRunningTask(){return runningTask;}
    private String getFileId(){return fileId;}
    private String getParentId(){return parentId;}

    /**
     * Returns this at once; the child list reaches the stored listener later, or null when
     * authentication does not report 0.
     */
    @Override
    public AppFile enumerateDir(final EnumerateListener listener) {
        this.enumerateListener = listener;

        authenticate(new ProgressListener() {
            @Override
            public void onProgress(int status) {
                final ArrayList<AppFile> files = new ArrayList<AppFile>();

                if(status != 0) {
                    logDebug("enumerateDir error, code = " + status);
                    if (enumerateListener != null)
                        enumerateListener.onEnumerated(null);
                    return;
                }

                new AsyncTask<Void, String, Void>() {
                    boolean succeeded = false;

                    @Override
                    protected Void doInBackground(Void... unused) {
                        // The listing is of this object's own fileId, so it is meant to be called
                        // on a folder; succeeded is always true because listChildren catches its
                        // own errors.
                        listChildren(getFileId(), null, files);
                        succeeded = true;
                        return null;
                    }

                    @Override
                    protected void onProgressUpdate(String... progress) {
                        super.onProgressUpdate(progress);
                    }

                    @Override
                    protected void onPostExecute(Void unused) {
                        super.onPostExecute(unused);
                        if (!succeeded) {
                            if (enumerateListener != null)
                                enumerateListener.onEnumerated(null);
                            return;
                        }
                        if (enumerateListener != null)
                            enumerateListener.onEnumerated(files);
                    }
                }.execute();
            }
        });

        return this;
    }

    /**
     * The item exists when its parent folder holds an entry with the same name, ignoring case; an
     * auth status other than 0 reports false.
     */
    @Override
    public void exists(final ExistsListener listener) {
        authenticate(new ProgressListener() {
            @Override
            public void onProgress(int status) {

                if(status == 0 /* success */) {
                    new AsyncTask<Void, String, Void>() {

                        boolean succeeded = false;

                        @Override
                        protected Void doInBackground(Void... unused) {
                            ArrayList<AppFile> files = new ArrayList<AppFile>();
                            listChildren(getParentId(), docType, files);
                            if (files.size() > 0)
                                succeeded = true;
                            return null;
                        }

                        @Override
                        protected void onProgressUpdate(String... progress) {
                            super.onProgressUpdate(progress);
                        }

                        @Override
                        protected void onPostExecute(Void unused) {
                            super.onPostExecute(unused);
                            listener.onExists(succeeded);
                        }
                    }.execute();
                }
                else
                {
                    logDebug("exists error, code = " + status);
                    listener.onExists(false);
                }

            }
        });

    }

    /**
     * Splits on pipes and reads segments 7 to 9 as the fields toString appended; a string with
     * fewer segments throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public AppFile fromString(String string){
        AppFileBox file = (AppFileBox)fromSerialString(string);

        String[] segs = string.split("\\|");
        file.fileId = decodeField(segs[7]);
        file.parentId = decodeField(segs[8]);
        file.extra = decodeField(segs[9]);

        return file;
    }

    /**
     * Returns the text before the first pipe of displayName, which for names built by
     * getDisplayName is "Box/" plus the name, such as "Box/a.docx".
     */
    @Override
    public String getDisplayPath()
    {
        String[] segs = displayName.split("\\|");
        if (segs.length >= 1)
            return segs[0];
        else
            return docType;
    }

    @Override
    public int getFolderResourceId()
    {
        String id = "sodk_editor_icon_folder";
        // An item whose id is "0" gets the Box cloud icon instead of the plain folder icon.
        if (fileId.equalsIgnoreCase("0"))
            id = "sodk_icon_cloud_box";
        return ResourceHelper.getDrawableId(id);
    }

    @Override
    public boolean isCloud() {return true;}

    /**
     * Two entries match only when both have type 3 and their fileIds are equal as exact strings;
     * the type check comes first, so the cast cannot fail.
     */
    @Override
    public boolean isSameAs(AppFile f2)
    {
        boolean result = false;

        if ((f2 == null))
            return false;
        if (getType() != f2.getType())
            return false;

        AppFileBox b1 = this;
        AppFileBox b2 = (AppFileBox)f2;

        result =  (b1.fileId.compareTo(b2.fileId) == 0);

        return result;
    }

    @Override
    public boolean serviceAvailable() {return true;}

}
