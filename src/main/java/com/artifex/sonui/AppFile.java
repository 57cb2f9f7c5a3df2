/*
 * Represents a document or folder stored locally or in a cloud store. The class is abstract:
 * subclasses carry out renaming, copying, listing, existence checks and deletion, and report
 * through the listener interfaces declared at the end. serialize flattens a file into a
 * pipe-separated string, and fromSerialString rebuilds it, choosing the subclass from the leading
 * type code; copyOf and parseFile build on that round trip. Static fields hold the last permission
 * outcome and one pending CloudPermissionChecked callback, shared between checkCloudPermission and
 * the handlers it installs on BaseActivity. Each instance also owns a progress dialog that
 * showProgressDialog creates and hideProgress dismisses.
 */
package com.artifex.sonui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.widget.Button;

import com.artifex.sonui.editor.BaseActivity;
import com.artifex.sonui.editor.Utilities;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;
import resources.ResourceIds;

public abstract class AppFile
{
    static EnumerateListener enumerateListener;
    /**
     * Subclass code, written as the first serialized field and read back by createFileForType.
     */
    int type;
    String path;
    String displayName;
    String docType;
    /**
     * Written as TRUE or FALSE in the fifth serialized field and returned by both isReadOnly and
     * isDirectory.
     */
    boolean readOnly;
    long size;
    long modified;

    /**
     * Outcome of the latest GET_ACCOUNTS request. The permission-result handler in
     * checkCloudPermission writes it and the resume handler reads it. Because it is static, it
     * keeps its value between requests.
     */
    private static boolean permissionGranted;
    /**
     * The one callback waiting for a permission outcome. It is stored before the request and
     * cleared after it runs; a second request overwrites it.
     */
    private static CloudPermissionChecked cloudPermissionChecked;

    ///////////////////////////////////////////////////////////////////

    boolean selected = false;

    public abstract int getFolderResourceId();
    /**
     * parseFile calls this on an instance that fromSerialString has already built and filled, so
     * the subclass can rely on those fields.
     */
    public abstract AppFile fromString(String s);
    public abstract boolean isSameAs(AppFile other);
    public abstract String getDisplayPath();
    public abstract boolean serviceAvailable();
    public abstract boolean isCloud();
    public abstract AppFile duplicate();
    public abstract void rename(String newName, Context context, AppFileListener listener);
    public abstract void exists(ExistsListener listener);
    public abstract AppFile child(String path);
    @Override
    public abstract String toString();
    public abstract void Logout(LogoutListener logoutListener);
    public abstract void copyToRemote(Context context, AppFileListener listener);
    public abstract void copyFromRemote(Context context, AppFileListener listener);
    public abstract AppFile enumerateDir(EnumerateListener listener);
    public abstract void deleteFile(Context context, AppFileListener listener);

    //////////////////////////////////////////////////////////////////////////////////////////////
    // statics
    //////////////////////////////////////////////////////////////////////////////////////////////

    public static String getCloudCacheDir(Context context)
    {
        // Cloud copies live in a "cloud" folder under the app's external cache; newTempPath and
        // clearCloudCache both build on this path.
        return context.getExternalCacheDir()+ File.separator+"cloud";
    }

    public static void clearCloudCache(Context context) {
        // Only the folder's contents are removed; the cloud folder itself stays. listFiles returns
        // null when the folder is missing, which the null check covers.
        File fileDirectory = new File(getCloudCacheDir(context));
        File[] files = fileDirectory.listFiles();
        if(files!=null) {
            for (File file : files) {
                deleteRecursively(file);
            }
        }
    }

    private static void deleteRecursively(File fileOrDirectory) {
        // Children are deleted first because File.delete will not remove a non-empty directory.
        // The boolean result of each delete is ignored.
        if (fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles())
                deleteRecursively(child);

        fileOrDirectory.delete();
    }

    public static void logError(Throwable t)
    {
        Log.e("sonui", Log.getStackTraceString(t));
    }

    public static void logDebug(String s)
    {
        Log.d("sonui", s);
    }

    public static String encodeField(String s)
    {
        // Null and empty strings get marker values containing '-', which the standard Base64
        // alphabet never produces, so decodeField can tell them from encoded text. Other strings
        // become Base64 of their UTF-8 bytes. Base64 output never contains '|', so the serialize
        // delimiter stays unambiguous.
        if (s == null)
            return "--null--";

        if (s.isEmpty())
            return "--empty--";

        try {
            byte[] udata = s.getBytes("UTF-8");
            return Base64.encodeToString(udata, Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    public static String decodeField(String s)
    {
        // Reverses encodeField: the two markers come back as null and "", and anything else is
        // Base64-decoded and read as UTF-8.
        if (s.equals("--null--"))
            return null;
        if (s.equals("--empty--"))
            return "";

        try {
            byte[] udata = Base64.decode(s, Base64.DEFAULT);
            return new String(udata, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    public static String serialize(AppFile file)
    {
        // Writes seven fields, each followed by '|'. For example, type 1 with a null displayName,
        // an empty docType, readOnly false, size 10 and modified 0 becomes "1|<encoded
        // path>|--null--|--empty--|FALSE|10|0|". String.split drops the trailing empty string when
        // this is parsed.
        return
                String.valueOf(file.type) + "|" +
                        encodeField(file.path) + "|" +
                        encodeField(file.displayName) + "|" +
                        encodeField(file.docType) + "|" +
                        (file.readOnly?"TRUE":"FALSE") + "|" +
                        String.valueOf(file.size) + "|" +
                        String.valueOf(file.modified) + "|";
    }

    public static AppFile fromSerialString(String s)
    {
        if (s == null)
            return null;
        if (s.isEmpty())
            return null;
        // Splitting on the escaped pipe yields the fields in serialize order. A malformed string
        // can throw NumberFormatException or ArrayIndexOutOfBoundsException here and in the
        // parsing below.
        String[] fields = s.split("\\|");
        // A type code not handled by createFileForType gives null, so the whole parse returns
        // null.
        AppFile af = createFileForType(Integer.parseInt(fields[0]));
        if (af == null)
            return null;

        af.path = decodeField(fields[1]);
        af.displayName = decodeField(fields[2]);
        af.docType = decodeField(fields[3]);
        af.readOnly = fields[4].equals("TRUE");
        af.size = Long.parseLong(fields[5],10);
        af.modified = Long.parseLong(fields[6],10);

        return af;
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    // exposed statics
    //////////////////////////////////////////////////////////////////////////////////////////////

    public static AppFile copyOf(AppFile file)
    {
        // copies by serializing and parsing the result again
        return AppFile.fromSerialString(AppFile.serialize(file));
    }

    public static AppFile parseFile(String url)
    {
        // Parses once to learn the type code and get an instance of the matching subclass, then
        // lets that subclass parse the same string through fromString.
        AppFile af = AppFile.fromSerialString(url);
        return af.fromString(url);
    }

    public static boolean isNetworkAvailable()
    {
        InetAddress result=null;
        // Runs the DNS lookup on its own thread so the wait can be bounded. get waits at most 3000
        // ms; a timeout, interruption or failure lands in the catch with result still null.
        // shutdownNow in finally tries to interrupt the worker if it is still running.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            Callable<InetAddress> call = new Callable<InetAddress>() {
                @Override
                public InetAddress call() {
                    try {
                        // Resolves a fixed public host name; an unresolvable name returns null
                        // instead of throwing.
                        return InetAddress.getByName("google.com");
                    }
                    catch (UnknownHostException e) {
                        return null;
                    }
                }
            };

            Future<InetAddress> future = executor.submit(call);
            result = future.get(3000, TimeUnit.MILLISECONDS);
            future.cancel(true);

        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            executor.shutdownNow();
        }

        // True only when the lookup finished within the wait and returned an address.
        if (result==null || result.equals(""))
            return false;

        return true;
    }

    /**
     * Returns its argument so a caller can set and test the flag in one expression.
     */
    public static boolean setPermissionGranted(boolean granted)
    {
        permissionGranted = granted;
        return granted;
    }

    public static boolean isPermissionGranted()
    {
        return permissionGranted;
    }

    public static CloudPermissionChecked setCloudPermissionChecked(CloudPermissionChecked checked)
    {
        cloudPermissionChecked = checked;
        return checked;
    }

    public static CloudPermissionChecked getCloudPermissionChecked()
    {
        return cloudPermissionChecked;
    }

    public interface CloudPermissionChecked
    {
        void onChecked(boolean permitted);
    }

    public static void checkCloudPermission(final BaseActivity activity, final AppFile file, final CloudPermissionChecked checked)
    {
        // Only a file that AppFileFactory reports as an AppFileGoogleDrive instance, and only
        // while GET_ACCOUNTS is not granted, goes through the request flow. Every other case
        // reports true at once, synchronously on the caller's thread.
        if (AppFileFactory.isInstanceOf("AppFileGoogleDrive", file)
                && ContextCompat.checkSelfPermission(activity, android.Manifest.permission.GET_ACCOUNTS) !=
                PackageManager.PERMISSION_GRANTED) {
            // Runs on the activity's next resume, after the system permission dialog closes. It
            // first removes itself so it fires only once. It then reads the flag the
            // permission-result handler set, so it depends on that result arriving before the
            // resume.
            BaseActivity.ResumeHandler onResume = new BaseActivity.ResumeHandler() {
                @Override
                public void handle() {
                    BaseActivity.setResumeHandler(null);

                    if (AppFile.isPermissionGranted()) {
                        // we have permission now, so continue the task that was
                        // starting, but pass in the new permission.
                        if (AppFile.getCloudPermissionChecked() != null) {
                            // Posting lets the resume dispatch return before the pending task
                            // continues. The stored callback is cleared after it runs so a later
                            // check starts fresh.
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    AppFile.getCloudPermissionChecked().onChecked(AppFile.isPermissionGranted()); // will be true
                                    AppFile.setCloudPermissionChecked(null);
                                }
                            });
                        }
                        return;
                    }

                    // permission was refused
                    if (activity.shouldShowRequestPermissionRationale(android.Manifest.permission.GET_ACCOUNTS))
                    {
                        // Reached when the platform advises showing a rationale, so the user is
                        // asked whether to request again. Without that advice, the else branch
                        // reports false without asking.
                        Utilities.yesNoMessage(activity,
                                activity.getString(ResourceIds.getStringId("sodk_editor_permission_denied")),
                                activity.getString(ResourceIds.getStringId("sodk_editor_permission_google_why")),
                                activity.getString(ResourceIds.getStringId("sodk_editor_yes")),
                                activity.getString(ResourceIds.getStringId("sodk_editor_no")),
                                new Runnable() {
                                    @Override
                                    public void run() { // yes - redo the original request
                                        // Yes restarts the whole flow with the same arguments,
                                        // installing fresh handlers and requesting again.
                                        AppFile.checkCloudPermission(activity, file, checked);
                                    }
                                },
                                new Runnable() {
                                    @Override
                                    public void run() { // no - no re-request, but post final message

                                        // No shows a final explanation; false reaches the stored
                                        // callback only after that message is dismissed.
                                        Utilities.showMessageAndWait(activity,
                                                activity.getString(ResourceIds.getStringId("sodk_editor_permission_denied")),
                                                activity.getString(ResourceIds.getStringId("sodk_editor_permission_google_final")),
                                                new Runnable() {
                                                    @Override
                                                    public void run() { // done
                                                        if (AppFile.getCloudPermissionChecked() != null) {
                                                            new Handler().post(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    AppFile.getCloudPermissionChecked().onChecked(false);
                                                                    AppFile.setCloudPermissionChecked(null);
                                                                }
                                                            });
                                                        }
                                                    }
                                                }
                                        );
                                    }
                                }
                        );
                    } else { // don't re-request, but we still need to complete the original task.
                        if (AppFile.getCloudPermissionChecked() != null) {
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    AppFile.getCloudPermissionChecked().onChecked(false);
                                    AppFile.setCloudPermissionChecked(null);
                                }
                            });
                        }
                        return;
                    }
                }
            };

            BaseActivity.PermissionResultHandler onPermissionResult = new BaseActivity.PermissionResultHandler() {
                @Override
                public boolean handle(int requestCode, String permissions[], int[] grantResults) {
                    // Removes itself so only the first result after this request is handled. Code
                    // 2 returns true to mark it consumed; any other code returns false and is left
                    // alone.
                    BaseActivity.setPermissionResultHandler(null);
                    switch (requestCode) {
                        // Must match the request code passed to ActivityCompat.requestPermissions below.
                        case 2:
                            // Resetting to false first means an empty or denied result can never
                            // leave an earlier true in place.
                            AppFile.setPermissionGranted(false);
                            if (grantResults.length > 0
                                    && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                                AppFile.setPermissionGranted(true);
                            return true;

                        default:
                            return false;
                    }
                }
            };

            // Both handlers are installed before requestPermissions so that neither the result nor
            // the resume can arrive before they are in place.
            BaseActivity.setResumeHandler(onResume);
            BaseActivity.setPermissionResultHandler(onPermissionResult);

            AppFile.setCloudPermissionChecked(checked);  // Save this for reuse
            ActivityCompat.requestPermissions(activity,
                    new String[]{android.Manifest.permission.GET_ACCOUNTS},
                    2);
            return;
        } else {
            checked.onChecked(true);
        }
    }

    private static AppFile createFileForType(int type)
    {
        AppFile af = null;

        // Type 1 builds AppLocalFile directly, types 2 to 4 come from AppFileFactory, and any
        // other code leaves null.
        if (type == 1)
            af = new AppLocalFile();
        else if (type == 2)
            af = AppFileFactory.googleDriveFile();
        else if (type == 3)
            af = AppFileFactory.boxFile();
        else if (type == 4)
            af = AppFileFactory.dropboxFile();

        return af;
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    // utils used by the subclasses
    //////////////////////////////////////////////////////////////////////////////////////////////

    public int getType() { return type; }
    public String getPath() { return path;}
    /** Points the file at the local copy that copyToRemote sends (the saved working copy). */
    public void setName(String name) { path = name; }
    public void setPath(String s) { path = s; }
    public int getDocTypeIcon() { return Utilities.iconForDocType(getDocType()); }
    public String getDocType() { return docType; }
    public boolean isDocTypeSupported(Context context) { return Utilities.isDocTypeSupported(context, getDocType()); }
    public int getDocTypeColor(Context context) { return Utilities.colorForDocType(context, getDocType()); }
    public boolean isReadOnly() { return readOnly; }
    public String getDisplayName() { return displayName; }
    public long getSize() { return size; }
    public long getModified() {return modified;}
    public boolean isSelected() { return selected; }
    /** A folder: the flag that serialize stores as the fifth field (the explorer lists and sorts by it). */
    public boolean isDirectory() { return readOnly; }
    /** A cloud service's signed-in root (only logout is offered for it); set by the cloud subclasses. */
    boolean loaded = false;
    public boolean isLoaded() { return loaded; }
    protected ProgressDialog progressDialog;

    public String newTempPath(Context context, String filename)
    {
        // Each call adds a new random UUID folder, so two downloads with the same name do not
        // collide, for example <cache>/cloud/<uuid>/report.docx. Only the path string is built;
        // nothing is created on disk here.
        return getCloudCacheDir(context) + File.separator + UUID.randomUUID() + File.separator + filename;
    }

    public void showProgress(Context context, String msg, CancelListener cancelListener)
    {
        showProgressDialog(context, msg, cancelListener, ProgressDialog.STYLE_SPINNER, true);
    }

    public void showProgressDialog(Context context, String msg, CancelListener cancelListener, int style, boolean showCancel)
    {
        // Each call builds a new dialog and replaces the field, so hideProgress dismisses only the
        // most recent one.
        progressDialog = new ProgressDialog(context, ResourceIds.getStyleId("sodk_dialog_style"));
        progressDialog.setMessage(msg);
        progressDialog.setProgressStyle(style);
        // The back key and outside touches do not close it; when the Cancel button is shown, it is
        // the only way for the user to close the dialog.
        progressDialog.setCancelable(false);
        progressDialog.setProgressNumberFormat(""); // hide x of x.

        if (showCancel) {
            progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, progressDialog.getContext().getString(ResourceIds.getStringId("sodk_editor_cancel")),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The dialog is dismissed before the listener runs, so the listener
                            // does not need to hide it.
                            dialog.dismiss();
                            cancelListener.onCancel();
                        }
                    });
        }

        progressDialog.show();
        // getButton is called after show because the dialog's buttons are only created once it is
        // shown. The styling removes the button background and sets 16sp text.
        Button b = progressDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        b.setBackground(null);
        b.setTextSize(16);
    }

    public interface ProgressListener
    {
        void onProgress(int p);
    }

    public static void notifyOnUiThread(Activity a, final ProgressListener listener, final int p)
    {
        // runOnUiThread runs the callback at once when already on the main thread and posts it
        // otherwise, so listeners may update views.
        a.runOnUiThread(new Runnable() // must do on main thread
        {
            @Override
            public void run()
            {
                listener.onProgress(p);
            }
        });
    }

    /**
     * Output stream which passes all the write operations on to another stream and reports the
     * number of bytes written so far to a callback.
     */
    public static class ProgressOutputStream extends OutputStream
    {
        /**
         * Destination stream; each write is passed here before anything is counted.
         */
        private OutputStream advance;
        private ProgressCallback progressCallback;
        /**
         * Cumulative count of bytes passed on, reported with total after every write.
         */
        private long written;
        private long total;

        /**
         * Constructs progress based output stream.
         *
         * @param total            the total number of bytes expected.
         * @param out              actually writing data output stream.
         * @param progressCallback receives the progress.
         */
        public ProgressOutputStream(long total, OutputStream out, ProgressCallback progressCallback)
        {
            this.advance = out;
            this.progressCallback = progressCallback;
            this.written = 0;
            this.total = total;
        }

        private void advanceBy(int count)
        {
            // For example, with total 1000, writes of 400 and then 600 bytes report (400, 1000)
            // and then (1000, 1000).
            written += count;
            progressCallback.onBytes(written, total);
        }

        @Override
        public void write(int b) throws IOException
        {
            // An IOException from a single-byte write is passed on before counting, as in the
            // array writes.
            advance.write(b);

            advanceBy(1);
        }

        @Override
        public void write(byte[] buffer) throws IOException
        {
            advance.write(buffer);
            advanceBy(buffer.length);
        }

        @Override
        public void write(byte[] buffer, int offset, int length) throws IOException
        {
            advance.write(buffer, offset, length);
            // Only length is added, not the whole buffer size, so a partial-array write reports
            // exactly the bytes passed on.
            advanceBy(length);
        }

        public interface ProgressCallback
        {
            void onBytes(long complete, long total);
        }
    }

    public void hideProgress()
    {
        // Needs a prior showProgress or showProgressDialog call, since progressDialog is only
        // assigned there.
        progressDialog.dismiss();
    }

    public enum OperationResult
    {
        Success,
        Fail,
        Cancel
    }

    public interface AppFileListener
    {
        void onResult(OperationResult result);
    }

    public interface CancelListener
    {
        void onCancel();
    }

    public interface ExistsListener
    {
        void onExists(boolean exists);
    }

    public interface EnumerateListener
    {
        void onEnumerated(ArrayList<AppFile> children);
    }

    public interface LogoutListener
    {
        void onLogout();
    }
}
