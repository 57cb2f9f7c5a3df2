/*
 * Represents one file or folder in a Dropbox account and downloads, uploads, renames, deletes,
 * checks and lists it through the Dropbox v2 client. Each remote operation first calls startAuth.
 * If a token is saved in preferences, startAuth builds the shared client and calls back at once;
 * otherwise it launches the Dropbox auth activity and holds the callback until the activity resume
 * handler reaches finishAuth. The operation then runs its network call in an AsyncTask, shows a
 * progress dialog whose cancel button cancels the pending task, and reports Success, Fail or
 * Cancel to the caller's listener. The client, current activity, deferred auth callback and upload
 * flags are static, so all instances share them.
 */
package com.artifex.sonui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.AsyncTask;

import com.artifex.solib.FileUtils;
import com.artifex.sonui.editor.BaseActivity;
import com.artifex.sonui.editor.Utilities;
import com.dropbox.core.v2.files.RelocationErrorException;
import com.dropbox.core.v2.files.UploadSessionFinishErrorException;
import com.dropbox.core.v2.files.UploadSessionAppendErrorException;
import com.dropbox.core.NetworkIOException;
import com.dropbox.core.RetryException;

import util.DateFormatter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import com.dropbox.core.v2.files.FileMetadata;
import com.dropbox.core.v2.files.UploadSessionFinishError;
import com.dropbox.core.v2.files.UploadSessionAppendError;
import com.dropbox.core.v2.files.UploadSessionLookupError;
import com.dropbox.core.v2.files.Metadata;
import com.dropbox.core.v2.files.UploadSessionCursor;
import com.dropbox.core.v2.files.CommitInfo;
import com.dropbox.core.v2.files.WriteMode;
import com.dropbox.core.v2.files.DbxUserFilesRequests;

/**
 * Every constructor sets type to 4, and isSameAs compares that type before casting another AppFile
 * to this class.
 */
class AppFileDropbox extends AppFile
{
    /**
     * Recorded by startAuth and Logout from BaseActivity; it is the context for the token
     * preferences, the auth intent and the download temp path.
     */
    private static Activity currentActivity;
    /**
     * Built once by initClient and reused by every instance until Logout sets it to null;
     * getClient returns null before authentication has succeeded.
     */
    private static com.dropbox.core.v2.DbxClientV2 dropboxClient;
    /**
     * Holds the operation's callback while the auth activity runs; finishAuth calls it with 0 on
     * success or 2 otherwise, then clears it.
     */
    private static ProgressListener resumeCallback;
    /**
     * True from launching the auth activity until finishAuth runs on the next resume.
     */
    private static boolean authPending;
    /**
     * Set by the upload cancel paths and polled by uploadFile between chunk requests; uploadFile
     * resets it at the start of each upload.
     */
    private static boolean cancelled;
    /**
     * uploadFile returns nothing, so copyToRemote reads this flag after the call to tell success
     * from failure; it is set only once the finish request returns.
     */
    private static boolean uploadSucceeded;

    /**
     * Folders listed by listFolder end in '/', so a child path is formed by appending a name; the
     * root is "/".
     */
    private String   path2;    // fully qualified path
    /**
     * Folder that holds this entry; copyToRemote, exists and rename append the name to it to form
     * the Dropbox path, so it is expected to end in '/'.
     */
    private String   parentPath;
    private String   label;
    /**
     * The task that the progress dialog's cancel button cancels; each operation with a dialog
     * replaces it.
     */
    private AsyncTask pendingTask;
    /**
     * Written by listFolder and read by enumerateDir to report a failed listing as null.
     */
    private boolean listFailed;

    /**
     * Used by child and listFolder, which fill in the fields themselves.
     */
    public AppFileDropbox() { type = 4; }
    /**
     * reset clears every field and then stores path_in as path2. The first flag goes into
     * readOnly, which child and listFolder treat as the folder marker, and the second goes into
     * selected.
     */
    public AppFileDropbox(String path_in, String fname_in, boolean _isFolder, boolean _isAFolder)
    {
        type = 4;
        reset(path_in);
        docType      = fname_in;
        readOnly = _isFolder;
        selected = _isAFolder;
    }

    /**
     * Adds path2, parentPath and label after the base serialization, each followed by '|'.
     * fromString reads them back at split indices 7, 8 and 9. This requires serialize(this) to
     * emit exactly seven '|'-terminated fields, and encodeField to leave no raw '|' inside a
     * value.
     */
    @Override
    public String toString()
    {
        // serialize the base fields first
        String out = serialize(this);
        // the order must match the field indices read in fromString()
        out += encodeField(path2) + "|";
        out += encodeField(parentPath) + "|";
        out += encodeField(label) + "|";
        return out;
    }

    @Override
    public AppFile fromString(String in)
    {
        // call the base first to fill in the base stuff
        AppFile out = AppFile.fromSerialString(in);
        AppFileDropbox retVal = (AppFileDropbox) out;

        String[] fields = in.split("\\|"); // '|' needs to be escaped so we don't get in a regex fight with the string splitter
        retVal.path2  = decodeField(fields[7]);
        retVal.parentPath = decodeField(fields[8]);
        retVal.label = decodeField(fields[9]);

        return retVal;
    }

    /**
     * Builds "Dropbox/<docType>|<path2>|<parentPath>|<docType>" and writes the literal "null" for
     * missing parts. For example, a.docx in /Docs/ gives
     * "Dropbox/a.docx|/Docs/a.docx|/Docs/|a.docx". getDisplayPath keeps only the text before the
     * first '|'.
     */
    @Override
    public String getDisplayName() {
        String out = "Dropbox/" + docType;

        // path2
        if (path2 == null) out += "|" + "null";
        else               out += "|" + path2;

        // parentPath
        if (parentPath == null) out += "|" + "null";
        else               out += "|" + parentPath;

        // docType
        if (docType == null) out += "|" + "null";
        else                 out += "|" + docType;

        return out;
    }

    @Override
    public AppFile duplicate()
    {
        // copyOf copies the base fields and the three Dropbox strings are assigned by reference,
        // which is enough because strings are immutable.
        AppFileDropbox retVal = (AppFileDropbox) AppFile.copyOf(this);

        retVal.path2      = path2;
        retVal.parentPath = parentPath;
        retVal.label      = label;

        return retVal;
    }

    @Override
    public String getDisplayPath()
    {
        // For a name such as "Dropbox/a.docx|/Docs/a.docx|..." the first piece is
        // "Dropbox/a.docx". The docType fallback applies only when the split yields no pieces, as
        // with a string made only of '|'.
        String[] parts = displayName.split("\\|");
        if (parts.length >= 1)
        {
            return (parts[0]);
        }
        else
        {
            return docType;
        }
    }

    @Override
    public void Logout(LogoutListener listener)
    {
        // saveToken reads preferences through getActivity, so the activity is refreshed before the
        // token is cleared.
        currentActivity = BaseActivity.getCurrentActivity();
        saveToken(null);
        // Dropping the client and the stored token makes the next startAuth go through the auth
        // activity again.
        dropboxClient = null;
        listener.onLogout();
    }

    @Override
    public String newTempPath(Context context, String name)
    {
        // Both remote paths go into one cache folder name, and their slashes become nested
        // directories. For example, parentPath "/Docs/", path2 "/Docs/a.docx" and name "a.docx"
        // give "<cache>/Dropbox-/Docs/-/Docs/a.docx/a.docx"; copyFromRemote calls mkdirs on the
        // parent before writing.
        String path = getCloudCacheDir(context) + File.separator + "Dropbox-" + parentPath + "-" + path2 + File.separator + name;
        return path;
    }

    @Override
    public int getFolderResourceId()
    {
        // Only the account root "/" gets the cloud icon; every other folder gets the generic
        // folder icon.
        return DateFormatter.getDrawableId((path2.equalsIgnoreCase("/")) ?
                "sodk_icon_cloud_dropbox" :
                "sodk_editor_icon_folder");
    }

    @Override
    public boolean isCloud()
    {
        return true;
    }

    @Override
    public boolean serviceAvailable()
    {
        return true;
    }

    @Override
    public boolean isSameAs(AppFile fileIn)
    {
        if (fileIn == null)
            return false;

        // Checking the type first keeps the cast below from failing for other kinds of AppFile;
        // two Dropbox entries match when their path2 strings are equal.
        if (getType() != fileIn.getType())
            return false;

        AppFileDropbox testit = (AppFileDropbox)fileIn;
        if (path2.compareTo(testit.path2) == 0)
            return true;

        return false;
    }

    @Override
    public AppFile child(String docTypeIn)
    {
        // this routine returns a new AppFile set up as a child of this folder

        if (!readOnly)
        {
            // it makes no sense to ask for a child of a non-folder
            return null;
        }

        AppFileDropbox child_folder = new AppFileDropbox();
        child_folder.docType = docTypeIn;
        // The child gets no path2, so copyToRemote and exists build its Dropbox path as parentPath
        // + docType; that only works when this folder's path2 ends in '/', as listFolder makes it.
        child_folder.parentPath = this.path2;
        child_folder.displayName = null;
        child_folder.path = null;
        return child_folder;
    }

    @Override
    public void copyFromRemote(Context ctx, AppFileListener listener)
    {
        // Everything below runs only after startAuth calls back; 0 means a client is ready and any
        // other code means failure.
        startAuth(new ProgressListener() {
            @Override
            public void onProgress(int result) {
                if (result == 0) {
                    showProgressDialog(ctx, ctx.getString(DateFormatter.getStringId("sodk_editor_downloading")), new CancelListener() {
                        @Override
                        public void onCancel() {
                            // The listener looks up the task at click time, so it cancels
                            // whichever task setPendingTask stored last; a cancelled task reports
                            // through onCancelled instead of onPostExecute.
                            getPendingTask().cancel(true);
                        }
                    }, ProgressDialog.STYLE_HORIZONTAL, true);

                    setPendingTask(new AsyncTask<Void, String, Void>() {
                        boolean success = false;

                        @Override
                        protected Void doInBackground(Void... nope) {
                            try {
                                // The temp path depends on parentPath and path2, so each remote
                                // file gets its own cache folder, using the activity that
                                // startAuth recorded.
                                String downloadPath = newTempPath(getActivity(), docType);

                                // ensure path first
                                File localFile = new File(downloadPath);
                                // Missing parent folders are created and an empty file is made if
                                // none exists; if creation fails, the IOException ends in the Fail
                                // result.
                                localFile.getParentFile().mkdirs();
                                if (!localFile.exists())
                                    if (!localFile.createNewFile())
                                        throw new IOException("copyFromRemote: can't create file");

                                // stream to path
                                com.dropbox.core.DbxDownloader<FileMetadata> dbf = getClient().files().download(getPath2()); // the file
                                try {
                                    // The download's metadata arrives before the body, and its
                                    // size becomes the progress total.
                                    long fileSize = ((FileMetadata) dbf.getResult()).getSize();
                                    try (FileOutputStream fileOut = new FileOutputStream(new File(downloadPath));
                                         ProgressOutputStream outputStream = new ProgressOutputStream(fileSize, fileOut,
                                            new ProgressOutputStream.ProgressCallback() {
                                                @Override
                                                public void onBytes(long bytesComplete, long totalBytes) {
                                                    // onBytes runs on the background thread while the
                                                    // dialog can be hidden on the UI thread, so the
                                                    // field is read once into a local and checked for
                                                    // null before use.
                                                    ProgressDialog dialog = progressDialog;
                                                    if (dialog != null) {
                                                        dialog.setMax((int)totalBytes);
                                                        progressDialog.setProgress((int)bytesComplete);
                                                    }
                                                }
                                            }
                                    )) {
                                        dbf.download(outputStream);
                                    }
                                } finally {
                                    // Closing in finally releases the download response even when
                                    // writing the local file throws.
                                    dbf.close();
                                }

                                // progress dialog will be hidden in onPostExecute
                                path = downloadPath;

                                success = true;
                            } catch (IOException | com.dropbox.core.v2.files.DownloadErrorException e) {
                                e.printStackTrace();
                            } catch (com.dropbox.core.DbxException e) {
                                e.printStackTrace();
                            }
                            return null;
                        }

                        @Override
                        protected void onPostExecute(Void nope) {
                            super.onPostExecute(nope);
                            hideProgress();
                            // onPostExecute runs on the UI thread, where the dialog is hidden
                            // before the result is reported.
                            listener.onResult((success ? OperationResult.Success : OperationResult.Fail));
                        }

                        @Override
                        protected void onProgressUpdate(String... nope) {
                            super.onProgressUpdate(nope);
                        }

                        @Override
                        protected void onCancelled() {
                            listener.onResult(OperationResult.Cancel);
                        }
                    }.execute());
                }
                else {
                    // A nonzero code comes from finishAuth, which sends 2 when no usable token was
                    // returned.
                    logDebug("copyFromRemote error, code = " + result);
                    hideProgress();
                    listener.onResult(OperationResult.Fail);
                }
            }
        });
    }

    @Override
    public void rename(String newName, Context ctx, AppFileListener listener)
    {
        // A name with no extension inherits the old one, and a different extension is refused
        // before any network call. For example, renaming "report.docx" to "summary" gives
        // "summary.docx", and "Summary.DOCX" passes because the comparison ignores case.
        // "summary.pdf" shows an error naming docx and pdf and reports Fail.
        String oldExt = FileUtils.getExtension(getDocType());
        String newExt = FileUtils.getExtension(newName);
        if (newExt == null || newExt.isEmpty())
        {
            newName += "." + oldExt;
            newExt = oldExt;
        }
        if (!newExt.equalsIgnoreCase(oldExt))
        {
            String errorFmt = ctx.getString(DateFormatter.getStringId("sodk_editor_cant_change_extension"));
            String error = String.format(errorFmt, oldExt, newExt);
            // The context is cast to Activity to show the message, so callers must pass an
            // Activity.
            Utilities.showMessage((Activity)ctx, ctx.getString(DateFormatter.getStringId("sodk_editor_error")), error);
            // Only this early failure tolerates a null listener; the later callbacks call it
            // directly.
            if (listener != null)
                listener.onResult(OperationResult.Fail);
            return;
        }

        final String targetName = newName;

        startAuth(new ProgressListener() {
            @Override
            public void onProgress(int result)
            {
                if (result == 0) {
                    showProgress(ctx, ctx.getString(DateFormatter.getStringId("sodk_editor_renaming")), new CancelListener() {
                        @Override
                        public void onCancel() {
                            getPendingTask().cancel(true);
                        }
                    });

                    setPendingTask(new AsyncTask<Void, String, Void>() {
                        boolean success = false;

                        @Override
                        protected Void doInBackground(Void... nope) {
                            try {
                                // The new Dropbox path is the parent folder plus the new name, and
                                // moveV2 moves the entry from path2 to it.
                                String newPath = parentPath + targetName;
                                getClient().files().moveV2(path2, newPath);
                                success = true;
                            } catch (RelocationErrorException e) {
                                e.printStackTrace();
                            } catch (com.dropbox.core.DbxException e) {
                                e.printStackTrace();
                            }
                            return null;
                        }

                        @Override
                        protected void onPostExecute(Void nope) {
                            super.onPostExecute(nope);
                            hideProgress();
                            listener.onResult((success ? OperationResult.Success : OperationResult.Fail));
                        }

                        @Override
                        protected void onProgressUpdate(String... nope) {
                            super.onProgressUpdate(nope);
                        }

                        @Override
                        protected void onCancelled() {
                            listener.onResult(OperationResult.Cancel);
                        }
                    }.execute());
                }
                else {
                    logDebug("rename error, code = " + result);
                    hideProgress();
                    listener.onResult(OperationResult.Fail);
                }
            }
        });
    }

    // NOTE: blocks calling thread
    private static void uploadFile(com.dropbox.core.v2.DbxClientV2 client, File fromFile, String toPath,
                                   final UploadProgressListener progressListener) {
        // Uploads in one Dropbox upload session. The first chunk starts the session, further full
        // chunks are appended, and the rest is sent with the finish request, which commits the
        // file at toPath. Up to five attempts are made. sessionId and bytesDone survive between
        // attempts, so a retry resumes the same session at the last known offset instead of
        // starting over.
        UploadSessionLookupError.Tag errIncorrectOffset = UploadSessionLookupError.Tag.INCORRECT_OFFSET;
        // The flags are static and shared with earlier uploads, so they are reset before the first
        // request.
        cancelled = false;
        uploadSucceeded = false;
        // Upload the file in chunks
        //
        long chunkSize = 1024 * 1024;
        long fileSize = fromFile.length();

        // it makes no sense to start a file using a 1 MB chunk if the file is small, so scale it.
        if (fileSize < chunkSize * 5) {
            // Files under 5 MiB are split into about five pieces. For example, a 3,000,000-byte
            // file gets 600,000-byte chunks: one start, three appends reaching 2,400,000, then a
            // finish with the last 600,000. A 3-byte file gives 0 here and so uses one 3-byte
            // chunk.
            chunkSize = fileSize / 5;    // 5 chunks in total
            if (chunkSize == 0)
                chunkSize = fileSize;    // files under 5 bytes go in a single chunk
        }

        long bytesDone = 0;
        int retryCount = 0;
        String sessionId = null;
        // Counts all attempts including the first; retryCount counts attempts that ended in a
        // retryable error.
        long maxRetries = 5;

        Exception finalException = null;
        while (retryCount < maxRetries) {

            if (retryCount > 0) {
                System.out.printf("Retrying chunked upload (%d / %d attempts)\n", retryCount + 1, maxRetries);
            }

            // Each attempt reopens the file and skips to bytesDone, so the bytes sent line up with
            // the offset the server is expected to hold.
            try (FileInputStream in = new FileInputStream(fromFile)) {
                in.skip(bytesDone);

                // if no session, start a new one with the first chunk
                if (sessionId == null) {
                    DbxUserFilesRequests files = client.files();
                    sessionId = files.uploadSessionStart().uploadAndFinish(in, chunkSize).getSessionId();
                    // The offset advances by the requested chunk size, and progress is reported as
                    // cumulative bytes out of the file size.
                    bytesDone += chunkSize;
                    progressListener.onProgress(bytesDone, fileSize);
                }

                // Cancellation is noticed only between requests; returning here leaves
                // uploadSucceeded false.
                if (cancelled) {
                    System.err.println("uploading to Dropbox was cancelled.");
                    return;
                }

                // append full chunks until less than one chunk is left
                UploadSessionCursor cursor = new UploadSessionCursor(sessionId, bytesDone);
                // The strict comparison leaves between 1 and chunkSize bytes for the finish
                // request, which must carry the commit.
                while (fileSize - bytesDone > chunkSize) {
                    DbxUserFilesRequests files = client.files();
                    files.uploadSessionAppendV2(cursor).uploadAndFinish(in, chunkSize);
                    bytesDone += chunkSize;
                    progressListener.onProgress(bytesDone, fileSize);
                    cursor = new UploadSessionCursor(sessionId, bytesDone);
                    if (cancelled) {
                        System.err.println("uploading to Dropbox was cancelled.");
                        return;
                    }
                }

                // finish the session with the remaining bytes
                long totalBytes = fileSize - bytesDone;
                if (toPath == null) {
                    throw new IllegalArgumentException("Required value for 'path' is null");
                }
                // The target must start with '/', or be "ns:" followed by digits, or begin with
                // "id:"; for example "/Docs/a.docx" passes.
                if (!Pattern.matches("(/(.|[\\r\\n])*)|(ns:[0-9]+(/.*)?)|(id:.*)", toPath)) {
                    throw new IllegalArgumentException("String 'path' does not match pattern");
                }
                // OVERWRITE replaces any file already at toPath.
                WriteMode mode = WriteMode.OVERWRITE;
                if (mode == null) {
                    mode = WriteMode.ADD;
                }
                // The local file's modification time, cut to whole seconds, is sent as the
                // client-modified date.
                Date clientModified = com.dropbox.core.util.LangUtil.truncateMillis(new Date(fromFile.lastModified()));
                // With autorename off, the commit targets exactly toPath.
                CommitInfo commitInfo = new CommitInfo(toPath, mode, false, clientModified, false, null, false);
                DbxUserFilesRequests files = client.files();
                FileMetadata metadataUp = files.uploadSessionFinish(cursor, commitInfo).uploadAndFinish(in, totalBytes);

                System.out.println(metadataUp.toStringMultiline());
                // This flag is the only success signal that copyToRemote sees.
                uploadSucceeded = true;
                return;

            } catch (RetryException ex) {
                // the server asked to retry later
                finalException = ex;
                // The server asked for a pause, so the thread sleeps for the requested backoff
                // before the retry is counted.
                backoff(ex.getBackoffMillis());
            } catch (NetworkIOException ex) {
                // A network failure is retried at once with the same session and offset.
                finalException = ex;
            } catch (UploadSessionAppendErrorException ex) {
                finalException = ex;
                UploadSessionAppendError lookupError = ex.errorValue;
                // Only an offset mismatch can be retried; any other append error ends the upload
                // with uploadSucceeded still false.
                if (lookupError.tag() != UploadSessionAppendError.Tag.INCORRECT_OFFSET) {
                    System.err.println("Error uploading to Dropbox: " + ex.getMessage());
                    return;
                }
                // resume from the offset the server reports
                bytesDone = lookupError.getIncorrectOffsetValue().getCorrectOffset();
            } catch (UploadSessionFinishErrorException ex) {
                finalException = ex;
                UploadSessionFinishError finishError = ex.errorValue;
                // A finish error is retried only when the session lookup failed with an incorrect
                // offset.
                if (finishError.tag() != UploadSessionFinishError.Tag.LOOKUP_FAILED || finishError.getLookupFailedValue().tag() != errIncorrectOffset) {
                    System.err.println("Error uploading to Dropbox: " + ex.getMessage());
                    return;
                }
                // resume from the offset the server reports
                bytesDone = finishError.getLookupFailedValue().getIncorrectOffsetValue().getCorrectOffset();
            } catch (com.dropbox.core.DbxException ex) {
                // These catches come after the more specific Dropbox exceptions they include, so
                // only unhandled Dropbox errors end the upload here without a retry.
                System.err.println("Error uploading to Dropbox: " + ex.getMessage());
                return;
            } catch (IOException ex) {
                System.err.println("Error reading from file \"" + fromFile + "\": " + ex.getMessage());
                return;
            }

            // Reached only after one of the retryable catches above, each of which records
            // finalException.
            retryCount++;
        } // end while

        // Every pass that gets here has set finalException, so it is non-null once the loop ends.
        System.err.println("Maxed out upload attempts to Dropbox. Most recent error: " + finalException.getMessage());
    }

    @Override
    public void copyToRemote(Context ctx, AppFileListener listener)
    {
        startAuth(new ProgressListener() {
            @Override
            public void onProgress(int result) {
                if (result == 0) {
                    // This cancel path also sets the static flag, so uploadFile stops at its next
                    // chunk check in addition to the task being cancelled.
                    showProgressDialog(ctx, ctx.getString(DateFormatter.getStringId("sodk_editor_uploading")), new CancelListener() {
                        @Override
                        public void onCancel() {
                            cancelled = true;
                            getPendingTask().cancel(true);
                        }
                    }, ProgressDialog.STYLE_HORIZONTAL, false);

                    setPendingTask(new AsyncTask<Void, Integer, Void>() {
                        boolean success = false;

                        @Override
                        protected Void doInBackground(Void... nope) {
                            try {
                                // A missing local copy becomes an IOException and a Fail result
                                // before anything is sent.
                                File file = new File(path);
                                if (!file.exists())
                                    throw new IOException();

                                ArrayList<AppFile> files = new ArrayList<AppFile>();
                                listFolder(getParentPath(), docType, files);

                                // upload the file
                                String fullPath = getParentPath() + docType;
                                uploadFile(getClient(), new File(path), fullPath, new UploadProgressListener() {
                                    @Override
                                    public void onProgress(long uploaded, long total) {
                                        ProgressDialog dialog = progressDialog;
                                        if (dialog != null) {
                                            dialog.setMax((int)total);
                                            progressDialog.setProgress((int)uploaded);
                                        }
                                    }
                                });
                                // uploadFile reports errors only through its log and the static
                                // flag, so a false flag is turned into an IOException to reach the
                                // shared Fail path.
                                if (!uploadSucceeded)
                                    throw new IOException("upload failed");
                                success = true;
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            return null;
                        }

                        @Override
                        protected void onPostExecute(Void nope) {
                            super.onPostExecute(nope);
                            hideProgress();
                            listener.onResult((success ? OperationResult.Success : OperationResult.Fail));
                        }

                        @Override
                        protected void onProgressUpdate(Integer... progress) {
                            progressDialog.setProgress(progress[0]);
                            super.onProgressUpdate(progress);
                        }

                        @Override
                        protected void onCancelled() {
                            // The flag is set here too, so an upload still running in
                            // doInBackground stops at its next chunk boundary.
                            cancelled = true;
                            listener.onResult(OperationResult.Cancel);
                        }

                    }.execute());
                } else {
                    logDebug(String.format("AppFileDropbox copyToRemote connection failed %d", result));
                    // No dialog has been shown in this branch, so none is hidden.
                    listener.onResult(OperationResult.Fail);
                }
            }
        });
    }

    @Override
    public void deleteFile(Context ctx, AppFileListener listener)
    {
        startAuth(new ProgressListener() {
            @Override
            public void onProgress(int result) {
                if (result == 0) {
                    showProgress(ctx, ctx.getString(DateFormatter.getStringId("sodk_editor_deleting")), new CancelListener() {
                        @Override
                        public void onCancel() {
                            getPendingTask().cancel(true);
                        }
                    });

                    setPendingTask(new AsyncTask<Void, String, Void>() {
                        boolean success = false;

                        @Override
                        protected Void doInBackground(Void... nope) {

                            try {
                                // deleteV2 deletes the entry at path2, whether it is a file or a
                                // folder.
                                getClient().files().deleteV2(getPath2());
                                success = true;
                            } catch (com.dropbox.core.DbxException e) {
                                e.printStackTrace();
                            }
                            return null;
                        }

                        @Override
                        protected void onPostExecute(Void nope) {
                            super.onPostExecute(nope);
                            hideProgress();
                            listener.onResult((success ? OperationResult.Success : OperationResult.Fail));
                        }

                        @Override
                        protected void onProgressUpdate(String... nope) {
                            super.onProgressUpdate(nope);
                        }

                        @Override
                        protected void onCancelled() {
                            listener.onResult(OperationResult.Cancel);
                        }
                    }.execute());
                } else {
                    logDebug("deleteFile error, code = " + result);
                    hideProgress();
                    listener.onResult(OperationResult.Fail);
                }
            }
        });
    }

    @Override
    public void exists(ExistsListener listener)
    {
        startAuth(new ProgressListener() {
            @Override
            public void onProgress(int result) {
                if (result == 0) {

                    new AsyncTask<Void, String, Void>() {
                        boolean exists = false;

                        @Override
                        protected Void doInBackground(Void... nope) {
                            // Uses the same parentPath + docType path that copyToRemote uploads
                            // to.
                            String fullPath = getParentPath() + docType;
                            // Any Dropbox error, including a missing path, leaves exists false;
                            // this check shows no dialog and stores no pending task, so the user
                            // cannot cancel it.
                            try {
                                if (getClient().files().getMetadata(fullPath) != null)
                                    exists = true;
                            } catch (com.dropbox.core.DbxException e) {
                                e.printStackTrace();
                            }

                            return null;
                        }

                        @Override
                        protected void onPostExecute(Void nope) {
                            super.onPostExecute(nope);
                            listener.onExists(exists);
                        }

                        @Override
                        protected void onProgressUpdate(String... nope) {
                            super.onProgressUpdate(nope);
                        }
                    }.execute();
                }
                else {
                    logDebug("exists error, code = " + result);
                    listener.onExists(false);
                }
            }
        });
    }

    @Override
    public AppFile enumerateDir(EnumerateListener listener)
    {
        // The listener is stored in the shared field and read again when the result arrives, so a
        // listener replaced or cleared in the meantime receives the result or drops it.
        enumerateListener = listener;

        startAuth(new ProgressListener() {
            @Override
            public void onProgress(int result) {
                // With a null relativePath, listFolder lists path2 itself, and each entry's
                // parentPath becomes this folder's path2.
                ArrayList<AppFile> dropboxFiles = new ArrayList<>();

                if (result == 0) {
                    new AsyncTask<Void, String, Void>() {
                        boolean success = false;

                        @Override
                        protected Void doInBackground(Void... nope) {
                            // listFolder records listing errors in listFailed, so a failed
                            // listing is reported as null.
                            listFolder(getPath2(), null, dropboxFiles);
                            success = !listFailed;
                            return null;
                        }

                        @Override
                        protected void onPostExecute(Void nope) {
                            super.onPostExecute(nope);
                            // The field is copied once so the null check and the call see the same
                            // listener.
                            EnumerateListener l = enumerateListener;
                            if (success) {
                                if (l != null)
                                    l.onEnumerated(dropboxFiles);
                            } else {
                                if (l != null)
                                    l.onEnumerated(null);
                            }
                        }

                        @Override
                        protected void onProgressUpdate(String... nope) {
                            super.onProgressUpdate(nope);
                        }
                    }.execute();
                }
                else {
                    logDebug("enumerateDir error, code = " + result);
                    EnumerateListener l = enumerateListener;
                    if (l != null)
                        l.onEnumerated(null);
                }
            }
        });
        // Returns at once; the listing is delivered later through the listener.
        return this;
    }

    private AsyncTask getPendingTask()
    {
        // Cancel listeners call this when clicked, so they reach the task stored when the dialog
        // was set up.
        return pendingTask;
    }

    private AsyncTask setPendingTask(AsyncTask task)
    {
        pendingTask = task;
        return task;
    }

    private String getPath2()
    {
        return path2;
    }

    private String getParentPath()
    {
        return parentPath;
    }

    /**
     * Returns the activity recorded by the latest startAuth or Logout, or null if neither has run.
     */
    public static Activity getActivity() {
        return currentActivity;
    }

    public static com.dropbox.core.v2.DbxClientV2 getClient()
    {
        // Null until initClient has run and again after Logout.
        return dropboxClient;
    }

    private void startAuth(ProgressListener progressListener)
    {
        // remember the current activity, it is used for preferences and the auth activity
        currentActivity = BaseActivity.getCurrentActivity();
        BaseActivity.setResumeHandler(new BaseActivity.ResumeHandler() {
            @Override
            public void handle() {
                resumeAuth();
            }
        });

        String savedToken = loadToken();
        if (savedToken == null) {
            Context ctx = currentActivity;

            // this app must be the only handler of the Dropbox auth scheme
            Intent authIntent = new Intent("android.intent.action.VIEW");
            authIntent.setData(Uri.parse("db-app-key-placeholder://1/connect"));
            // Asks the package manager which activities handle the Dropbox auth URI; with none, an
            // exception is thrown to the operation's caller and its listener is not called.
            List<ResolveInfo> infos = ctx.getPackageManager().queryIntentActivities(authIntent, 0);
            if (infos == null || infos.size() == 0) {
                throw new IllegalStateException("URI scheme in your app's manifest is not set up correctly. You should have a "
                        + com.dropbox.core.android.AuthActivity.class.getName() + " with the scheme: db-app-key-placeholder");
            }

            boolean canAuthenticate;
            // With more than one handler, a warning is shown and no auth activity starts.
            // authPending is still set, so the next resume runs finishAuth, which reports 2 unless
            // AuthActivity.result holds all three values.
            if (infos.size() > 1) {
                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(ctx);
                dlgAlert.setTitle("Security alert");
                dlgAlert.setMessage("Another app on your phone may be trying to pose as the app you are currently using. The malicious app can't access " +
                        "your account, but linking to Dropbox has been disabled as a precaution. Please contact support@dropbox.com.");
                dlgAlert.setPositiveButton("OK", null);
                dlgAlert.show();
                canAuthenticate = false;
            }
            else {
                ResolveInfo resolveInfo = infos.get(0);
                // The single handler must belong to this app's package; otherwise an exception is
                // thrown.
                if (resolveInfo == null || resolveInfo.activityInfo == null
                        || !ctx.getPackageName().equals(resolveInfo.activityInfo.packageName)) {
                    throw new IllegalStateException("There must be a " + com.dropbox.core.android.AuthActivity.class.getName()
                            + " within your app's package registered for your URI scheme (db-app-key-placeholder). However, "
                            + "it appears that an activity in a different package is registered for that scheme instead. "
                            + "If you have multiple apps that all want to use the same accesstoken pair, designate one of them to do authentication and have the other apps launch it and then retrieve the token pair from it.");
                }
                canAuthenticate = true;
            }

            if (canAuthenticate) {
                // Starts Dropbox's auth activity; its result is read in finishAuth after this
                // activity resumes.
                ctx.startActivity(com.dropbox.core.android.AuthActivity.makeIntent(ctx, "app-key-placeholder", "www.dropbox.com", "1"));
            }

            // The callback is held until finishAuth runs rather than called now.
            resumeCallback = progressListener;
            authPending = true;
        }
        else {
            // initClient keeps any existing client, so the saved token is used only when no client
            // has been built since start or since the last Logout.
            initClient(savedToken);
            BaseActivity.setResumeHandler(null);
            // With a stored token the callback runs synchronously on the calling thread with code
            // 0.
            progressListener.onProgress(0);
        }
    }

    private static void backoff(long ms)
    {
        try {
            // Runs on the uploading thread, which blocks for the server-requested time; the loop
            // continues afterwards whether or not the sleep was interrupted.
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            System.err.println("Error uploading to Dropbox: interrupted during backoff.");
            // An interrupt during backoff is restored on the thread instead of ending the process.
            Thread.currentThread().interrupt();
        }
    }

    private static void initClient(String accessToken) {
        if (dropboxClient == null) {
            // The client uses the standard HTTP requestor and a request config with the given
            // client identifier and no locale.
            com.dropbox.core.http.HttpRequestor DEFAULT_REQUEST_CONFIG = com.dropbox.core.http.StandardHttpRequestor.INSTANCE;

            com.dropbox.core.DbxRequestConfig requestConfig = new com.dropbox.core.DbxRequestConfig("what-name-do-i-put-here", null, DEFAULT_REQUEST_CONFIG);
            dropboxClient = new com.dropbox.core.v2.DbxClientV2(requestConfig, accessToken);

        }
    }

    private static void finishAuth() {
        if (authPending) {
            String accessToken = null;

            // The auth activity leaves its result in a static intent; all three extras must be
            // non-empty, and the value stored as the token is the ACCESS_SECRET extra.
            Intent successIntent = com.dropbox.core.android.AuthActivity.result;
            if (successIntent != null) {
                String at = successIntent.getStringExtra("ACCESS_TOKEN");
                String sc = successIntent.getStringExtra("ACCESS_SECRET");
                String ui = successIntent.getStringExtra("UID");
                if (at != null && !at.equals("") && sc != null && !sc.equals("") && ui != null && !ui.equals("")) {
                    accessToken = sc;
                }
            }

            // On success the token is saved before the client is built and the callback receives
            // 0; otherwise the callback receives 2.
            if (accessToken != null && !accessToken.isEmpty()) {
                saveToken(accessToken);
                initClient(accessToken);
                resumeCallback.onProgress(0);
            } else {
                resumeCallback.onProgress(2);
            }
            // Clearing the flag, handler and callback afterwards means a later resume does not
            // report the same result again.
            authPending = false;
            BaseActivity.setResumeHandler(null);
            resumeCallback = null;
        } else {
            // A resume with no auth pending reports code 2 to the stored callback and resets the
            // state.
            BaseActivity.setResumeHandler(null);
            resumeCallback.onProgress(2);
            resumeCallback = null;
            authPending = false;
        }
    }

    /**
     * Public entry used by the resume handler that startAuth registers.
     */
    public static void resumeAuth() {
        finishAuth();
    }

    private static void saveToken(String token) {
        // Stored under "access-token" in a private preferences file, through getActivity, so an
        // activity must have been recorded; Logout passes null to clear it.
        Utilities.setStringPreference(Utilities.getPreferencesObject(getActivity(), "com.artifex.sonui.dropboxintegration"),
                "access-token", token);
    }

    private static String loadToken() {
        // Returns null when no token was saved, which makes startAuth launch authentication.
        return Utilities.getStringPreference(Utilities.getPreferencesObject(getActivity(), "com.artifex.sonui.dropboxintegration"),
                "access-token", null);
    }

    /**
     * Builds one AppFileDropbox for each entry returned by listFolder, with path2 set to fs_prefix
     * plus the name. For example, fs_prefix "/Docs/" with a file "a.docx" gives "/Docs/a.docx",
     * and a folder "Old" gives "/Docs/Old/" with readOnly set as the folder marker.
     */
    private void listFolder(String fs_prefix, String relativePath, ArrayList<AppFile> out_array)
    {
        // Reset on each call so an earlier failure does not carry over to this listing.
        listFailed = false;
        String fullPath = relativePath != null ? fs_prefix + relativePath : fs_prefix;
        // the root folder is listed with an empty path
        if (fullPath.equals("/"))
            fullPath = "";
        try
        {
            for (Metadata meta : getClient().files().listFolder(fullPath).getEntries())
            {
                long dateModified = 0;
                // Folders keep these zero values because only file metadata has a size and date.
                long size = 0;

                AppFileDropbox dropbox_file = new AppFileDropbox();
                dropbox_file.docType = meta.getName();
                dropbox_file.path2 = fs_prefix + meta.getName();
                // Entries take this object's path2 as their parent, which matches fs_prefix when
                // enumerateDir calls with getPath2().
                dropbox_file.parentPath = this.path2;
                // displayName is built before a folder's trailing '/' is added, so for folders it
                // holds the path without it.
                dropbox_file.displayName = dropbox_file.getDisplayName();
                dropbox_file.label = "";

                dropbox_file.size = size;
                dropbox_file.modified = dateModified;

                // file entries carry size and date, everything else is a folder
                if (meta instanceof FileMetadata )
                {
                    FileMetadata extract = (FileMetadata)meta;
                    dropbox_file.size = extract.getSize();
                    // Server modification time, in milliseconds.
                    dropbox_file.modified = extract.getServerModified().getTime();
                    dropbox_file.readOnly = false;
                }
                else
                {
                    dropbox_file.readOnly = true;
                    dropbox_file.path2 += "/";
                }

                out_array.add(dropbox_file);
            }
        }
        catch (com.dropbox.core.DbxException e)
        {
            // Entries added before the error stay in out_array; enumerateDir discards them by
            // reporting null.
            e.printStackTrace();
            listFailed = true;
        }
    }

    /**
     * Clears the base and Dropbox fields, then keeps path_in as path2.
     */
    private void reset(String path_in) {
        docType = null;
        readOnly = false;
        path = null;
        displayName = null;
        size = 0;
        modified = 0;
        path2 = path_in;
        parentPath = null;
        label = null;
    }

    /**
     * Called on the uploading thread after each start or append request, with cumulative bytes
     * sent and the total file size; the final piece sent with the finish request is not reported.
     */
    public interface UploadProgressListener {
        void onProgress(long uploaded, long total);
    }
}
