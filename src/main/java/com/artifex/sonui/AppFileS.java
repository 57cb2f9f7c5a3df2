/*
 * Describes a file the document browser can show, on the device or in a cloud store, and gives
 * every kind a shared text record and shared helpers. serialize writes the kind number and six
 * fields as one pipe-separated record. deserialize reads the kind back, builds an empty object of
 * that kind through createForType and fills in the fields; copyOf and parse both go through that
 * record. checkCloudPermission keeps its pending callback and its answer in static fields, so a
 * check started before the previous one reports replaces the stored callback. Subclasses supply
 * the storage operations, listing and identity, while the base class adds a progress dialog, a
 * cache folder for temporary copies and a byte-counting stream wrapper.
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
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import resources.DateFormatter;

abstract class AppFileS
{
    static EnumerateListener enumerateListener;

    /**
     * Kind number, written as the first field of the serialized record; createForType turns it
     * back into an object of that kind.
     */
    int type;
    String name;
    String path;
    String docType;
    boolean isDirectory;
    /**
     * Not part of the serialized record, so copyOf and deserialize leave it at its initial false
     * unless a subclass sets it; in the document list a loaded entry offers only logout.
     */
    boolean loaded = false;
    long size;
    long modified;
    /**
     * Holds the dialog from the most recent showProgressDialog call; dismissProgress closes only
     * that one.
     */
    protected ProgressDialog progressDialog;

    public AppFileS() {}

    /**
     * Maps the numeric kind to a concrete file: 1 is local, and 2, 3 and 4 come from
     * AppFileFactory. Any other value gives null, which deserialize passes on as null.
     */
    private static AppFileS createForType(int type) {
        AppFile file = null;
        if (type == 1) {
            file = new AppLocalFile();
        }

        if (type == 2)
            file = AppFileFactory.googleDriveFile();
        if (type == 3)
            file = AppFileFactory.boxFile();
        if (type == 4)
            file = AppFileFactory.dropboxFile();

        return (AppFileS) (Object) file;
    }

    public static AppFileS copyOf(AppFileS original)
    {
        // The copy gets the same kind, name, path, doc type, folder flag, size and modified time;
        // loaded and any subclass fields are not in the record, so they are not carried over.
        String serialized = serialize(original);
        AppFileS file = deserialize(serialized);
        return file;
    }

    public static String decodeField(String s)
    {
        // These markers contain '-', which the standard Base64 alphabet lacks, so they can't be
        // confused with an encoded value.
        if (s.equals("--null--"))
            return null;
        if (s.equals("--empty--"))
            return "";
        byte[] data = Base64.decode(s, Base64.DEFAULT);
        return new String(data, StandardCharsets.UTF_8);
    }

    /**
     * Answer to the last request made with code 2, written by the permission result handler and
     * read by the resume handler.
     */
    private static boolean permissionGranted = false;
    /**
     * Callback waiting for the outcome of a pending GET_ACCOUNTS request; each report clears it so
     * it fires only once.
     */
    private static CloudPermissionChecked cloudPermissionCallback = null;

    public static void checkCloudPermission(BaseActivity baseActivity, AppFileS file, CloudPermissionChecked callback)
    {
        // Only files AppFileFactory identifies as AppFileGoogleDrive need the accounts permission;
        // every other kind reports granted straight away.
        if (!AppFileFactory.isInstanceOf("AppFileGoogleDrive", file))
        {
            callback.onChecked(true);
            return;
        }

        // get Accounts permission for google ops.

        boolean haveAccountsPermission = (androidx.core.content.ContextCompat.checkSelfPermission(baseActivity, android.Manifest.permission.GET_ACCOUNTS) == PackageManager.PERMISSION_GRANTED);
        final BaseActivity ba = baseActivity;

        // Without the permission, two one-shot handlers are installed before the request. The
        // result handler records the answer, and the resume handler, which runs when the activity
        // comes back after the system prompt, reports it through the stored callback.
        if (!haveAccountsPermission)
        {
            // set a resume handler so we can ask again if they mark never-ask-again

            BaseActivity.setResumeHandler(new BaseActivity.ResumeHandler() {
                @Override
                public void handle()
                {
                    // clear resume handler
                    BaseActivity.setResumeHandler(null);

                    // check accounts permission
                    if (!permissionGranted)
                    {
                        // check for never-ask-again
                        boolean askAgain = false;
                        // True when the user denied without choosing never-ask-again, so asking
                        // again can still bring up the system prompt; after never-ask-again it is
                        // false and the user is not asked again.
                        askAgain = ba.shouldShowRequestPermissionRationale(android.Manifest.permission.GET_ACCOUNTS);
                        if (askAgain)
                        {
                            // Yes restarts the whole check, which installs fresh handlers and
                            // requests again; No shows a final explanation and reports false once
                            // that message is dismissed.
                            Utilities.yesNoMessage(ba, ba.getString(DateFormatter.getStringId("sodk_editor_permission_denied")), ba.getString(DateFormatter.getStringId("sodk_editor_permission_google_why")),ba.getString(DateFormatter.getStringId("sodk_editor_yes")), ba.getString(DateFormatter.getStringId("sodk_editor_no")), new Runnable() {
                                @Override
                                public void run() {
                                    checkCloudPermission(ba, file, callback);
                                }
                            }, new Runnable() {
                                @Override
                                public void run() {
                                    Utilities.showMessageAndWait(ba, ba.getString(DateFormatter.getStringId("sodk_editor_permission_denied")), ba.getString(DateFormatter.getStringId("sodk_editor_permission_google_final")),
                                            new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (cloudPermissionCallback != null) {
                                                        new Handler().post(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                cloudPermissionCallback.onChecked(false);
                                                                cloudPermissionCallback = null;
                                                            }
                                                        });
                                                    }
                                                }
                                            });
                                }
                            });
                        }
                        else
                        {
                            // notify we were denied permission
                            if (cloudPermissionCallback != null)
                            {
                                // The report is posted rather than called, so it runs on a later
                                // turn of the thread's loop, after this resume handling has
                                // returned.
                                new Handler().post(new Runnable() {
                                    @Override
                                    public void run()
                                    {
                                        cloudPermissionCallback.onChecked(false);
                                        cloudPermissionCallback = null;
                                    }
                                });
                            }
                        }
                    }
                    else
                    {
                        // notify we got permission
                        if (cloudPermissionCallback != null)
                        {
                            new Handler().post(new Runnable() {
                                @Override
                                public void run()
                                {
                                    // permissionGranted is true on this branch, so this always
                                    // reports granted.
                                    cloudPermissionCallback.onChecked(permissionGranted);
                                    cloudPermissionCallback = null;
                                }
                            });
                        }
                    }
                }
            });

            BaseActivity.setPermissionResultHandler(new BaseActivity.PermissionResultHandler()
            {
                @Override
                public boolean handle(int requestCode, String permissions[], int[] grantResults)
                {
                    // The handler removes itself before looking at the code, so it is gone after
                    // any result, even one whose code isn't 2.
                    BaseActivity.setPermissionResultHandler(null);
                    if (requestCode == 2)
                    {
                        permissionGranted = false;
                        // An empty grantResults array, which Android delivers when the request is
                        // interrupted, counts as denied.
                        if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED))
                            permissionGranted = true;
                        return true;
                    }
                    return false;
                }
            });
            // Stored before the request is made so the resume handler can find it.
            cloudPermissionCallback = callback;
            // Request code 2 matches the code the result handler above checks for.
            androidx.core.app.ActivityCompat.requestPermissions(baseActivity, new String[]{android.Manifest.permission.GET_ACCOUNTS}, 2);
        }
        else
            callback.onChecked(true);
    }

    public static AppFileS deserialize(String raw)
    {
        if (raw == null)
            return null;
        if (raw.isEmpty())
            return null;

        // Base64 output never contains '|', so splitting on it recovers exactly the fields
        // serialize wrote; the trailing separator leaves an empty last token, which String.split
        // drops, giving 7 fields.
        String[] fields = raw.split("\\|");

        // A kind createForType doesn't know gives null here, and a non-numeric first field throws
        // NumberFormatException.
        AppFileS file = createForType(Integer.parseInt(fields[0]));
        if (file == null)
        {
            return null;
        }

        file.name = decodeField(fields[1]);
        file.path = decodeField(fields[2]);
        file.docType = decodeField(fields[3]);
        // Any text other than the exact upper-case word TRUE, including "true", reads as a file
        // rather than a folder.
        file.isDirectory = fields[4].equals("TRUE");
        file.size = Long.parseLong(fields[5], 10);
        file.modified = Long.parseLong(fields[6], 10);
        return file;
    }

    public static AppFileS parse(String ref)
    {
        // deserialize fills in the shared fields, then the subclass's fromString reads the same
        // string, and its return value replaces that object.
        AppFileS file = deserialize(ref);
        file = file.fromString(ref);
        return file;
    }

    public static void logDebug(String message)
    {
        Log.d("sonui",message);
    }

    /**
     * Blocks the caller for up to 3000 ms while a worker thread resolves a fixed host name; only a
     * resolved address gives true.
     */
    public static boolean isNetworkAvailable()
    {
        boolean available = false;

        ExecutorService service = Executors.newSingleThreadExecutor();
        Callable<InetAddress> callable = new Callable<InetAddress>() {
            @Override
            public InetAddress call() {
                try {
                    InetAddress ipAddress = InetAddress.getByName("google.com");
                    return ipAddress;
                } catch (UnknownHostException e) {
                    // A failed lookup returns null, which ends as false.
                    return null;
                }
            }
        };

        InetAddress result = null;
        try {
            Future<InetAddress> future = service.submit(callable);
            // A timeout, an interruption or a lookup error lands in the catch below and leaves
            // result null, so a lookup still pending after 3 s reports no network.
            result = future.get(3000, TimeUnit.MILLISECONDS);
            future.cancel(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stops the executor and interrupts a lookup that is still running after the wait.
        service.shutdownNow();

        if (result != null && !result.equals("")) {
            available = true;
        }

        return available;
    }

    /**
     * Inverse of decodeField: null and empty get marker words, and anything else becomes UTF-8
     * bytes in Base64, so a name holding '|' can't break the record. Base64.DEFAULT also adds line
     * breaks, which stay inside the field.
     */
    public static String encodeField(String s)
    {
        if (s == null)
            return "--null--";
        if (s.isEmpty())
            return "--empty--";
        return android.util.Base64.encodeToString(s.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
    }

    public long getSize() {
        return size;
    }

    public long getModified() {
        return modified;
    }

    public String getDocType() {
        return docType;
    }

    public int getColor(Context context) {return Utilities.colorForDocType(context, getDocType());}

    public boolean isSupported(Context context) {return Utilities.isDocTypeSupported(context, getDocType());}

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    /**
     * Root of the cloud cache: clearCache empties it and newTempPath places temporary copies
     * beneath it.
     */
    public static String getCacheDir(Context context) {
        return context.getExternalCacheDir() + File.separator + "cloud";
    }

    public static void clearCache(Context context) {
        // globally clear all app file caches.

        File mydir = new File(getCacheDir(context));
        // listFiles gives null when the folder doesn't exist, and then nothing is deleted; the
        // cloud folder itself is always kept.
        File[] files = mydir.listFiles();
        if (files != null)
            for (File f : files)
                deleteRecursive(f);
    }

    /**
     * Writes kind|name|path|docType|TRUE or FALSE|size|modified| with the three strings passed
     * through encodeField. For example, kind 1, name "a.pdf", path null, docType "", a file of
     * size 10 modified 5 gives 1|YS5wZGY= then a line break, then |--null--|--empty--|FALSE|10|5|.
     */
    public static String serialize(AppFileS file)
    {
        String buffer = "";

        // kind of file

        buffer += file.type;
        buffer += "|";

        // name

        buffer += encodeField(file.name);
        buffer += "|";

        // path

        buffer += encodeField(file.path);
        buffer += "|";

        // doctype

        buffer += encodeField(file.docType);
        buffer += "|";

        // flag that says this is a folder

        buffer += file.isDirectory ? "TRUE" : "FALSE";
        buffer += "|";

        // size
        buffer += file.size;
        buffer += "|";

        // modified time
        buffer += file.modified;
        buffer += "|";

        return buffer;
    }

    public boolean isDirectory() {
        return isDirectory;
    }

    public enum FileStatus {LOCAL, REMOTE, CLOUD}

    public abstract void exists(final ExistsListener listener);

    public abstract void rename(final String filename, Context context, final AppFileListener listener);

    public abstract void deleteFile(Context context, final AppFileListener listener);

    public abstract void copyToRemote(Context context, final AppFileListener listener);

    public abstract void copyFromRemote(Context context, final AppFileListener listener);

    public interface AppFileListener
    {
        void onResult(FileStatus status);
    }

    /**
     * Each call picks a new random folder, so two temporary copies of the same path don't collide;
     * for example "doc.pdf" gives <cache>/cloud/<random id>/doc.pdf. Only the string is built
     * here; no folder is created.
     */
    public String newTempPath(Context context, String path) {
        // return a file path for a file that is at the root of a temporary directory.

        String id = UUID.randomUUID().toString();
        return getCacheDir(context) + File.separator + id + File.separator + path;
    }

    public abstract AppFileS duplicate();

    public abstract boolean serviceAvailable();

    public abstract void Logout(LogoutListener listener);

    public interface CancelListener
    {
        void onCancel();
    }

    public void showProgress(Context context, String message, final CancelListener cancelListener) {
        showProgressDialog(context, message, cancelListener, ProgressDialog.STYLE_SPINNER, true);
    }

    public void showProgressDialog(Context context, String message, final CancelListener cancelListener, int style, boolean showCancel) {
        progressDialog = new ProgressDialog(context, DateFormatter.getStyleId("sodk_dialog_style"));

        progressDialog.setMessage(message);
        progressDialog.setProgressStyle(style);
        // Not cancelable, so back and outside taps don't close it; with showCancel the user's only
        // way out is the Cancel button, which dismisses the dialog and then calls cancelListener.
        progressDialog.setCancelable(false);
        // An empty number format hides the count text that the horizontal style shows beside the
        // bar.
        progressDialog.setProgressNumberFormat("");

        if (showCancel) {
            progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, progressDialog.getContext().getString(DateFormatter.getStringId("sodk_editor_cancel")), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    cancelListener.onCancel();
                }
            });
        }
        progressDialog.show();

        // The dialog's buttons exist only once it has been shown, so the Cancel button is restyled
        // after show().
        Button cancelButton = progressDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        cancelButton.setBackground(null);
        cancelButton.setTextSize(16);
    }

    public void dismissProgress() {
        progressDialog.dismiss();
    }

    @Override
    public abstract String toString();

    public abstract AppFileS fromString(String ref);


    public interface LogoutListener
    {
        void onLogout();
    }

    public interface ExistsListener
    {
        void onExists(boolean exists);
    }

    public abstract AppFileS child(String name);

    public abstract AppFileS enumerateDir(final EnumerateListener listener);

    public interface EnumerateListener
    {
        void onEnumerated(ArrayList<AppFileS> files);
    }

    public abstract boolean isSameAs(AppFileS otherFile);

    public abstract boolean isCloud();

    public interface CloudPermissionChecked
    {
        void onChecked(boolean granted);
    }

    public int getIconResId()
    {
        return Utilities.iconForDocType(getDocType());
    }

    public abstract int getFolderResourceId();

    public abstract String getDisplayPath();

    public String getPath() {
        return path;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Children are deleted first because File.delete can't remove a directory that still has
     * entries.
     */
    private static void deleteRecursive(File fileOrDirectory)
    {
        if (fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles())
                deleteRecursive(child);

        fileOrDirectory.delete();
    }

    public static void logError(Throwable t)
    {
        Log.e("sonui", Log.getStackTraceString(t));
    }

    public interface ResultCallback
    {
        void onResult(int result);
    }

    /**
     * Hands result to callback on the activity's UI thread so background work can report into
     * views; runOnUiThread runs it at once when already on that thread.
     */
    public static void postResult(Activity activity, final ResultCallback callback, final int result)
    {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.onResult(result);
            }
        });
    }

    /**
     * Passes each write to out unchanged, then adds its byte count and reports the running total
     * along with the given total; a write that throws isn't counted. With a total of 1000, writes
     * of 400 and 600 report (400, 1000) and then (1000, 1000). close and flush come from
     * OutputStream, where they do nothing, so out is left open.
     */
    public static class ProgressOutputStream extends OutputStream
    {
        private final OutputStream out;
        private final ProgressListener listener;
        private long written;
        private final long total;

        public interface ProgressListener
        {
            void onProgress(long bytesWritten, long totalBytes);
        }

        public ProgressOutputStream(long length, OutputStream out, ProgressListener l)
        {
            this.out = out;
            this.listener = l;
            this.written = 0;
            this.total = length;
        }

        private void writeProgress(int size)
        {
            written += size;
            listener.onProgress(written, total);
        }

        @Override
        public void write(int b) throws IOException {
            // Each single byte triggers its own listener call.
            out.write(b);
            writeProgress(1);
        }

        @Override
        public void write(byte[] bytes) throws IOException {
            out.write(bytes);
            writeProgress(bytes.length);
        }

        @Override
        public void write(byte[] buffer, int offset, int count) throws IOException {
            out.write(buffer, offset, count);
            writeProgress(count);
        }
    }
}
