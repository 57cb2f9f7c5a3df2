/*
 * Implements the editor's data-leak hooks, the points where a document or image enters or leaves
 * the app: image and photo insert, share, open in, save as, print, URL launch and autosave on
 * pause. initDataLeakHandlers must run first, because it sets the config options, the data-leak
 * and cache directories and the temp-file list that the other methods rely on. Share and open-in
 * exports go under a fresh UUID folder in the cache directory and are tracked for
 * finaliseDataLeakHandlers. Image inserts span three calls: a handler starts an activity,
 * onActivityResult prepares the path, and doInsert consumes it.
 */
package com.artifex.sonui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.artifex.solib.ConfigOptions;
import com.artifex.solib.SODoc;
import com.artifex.solib.SODocSaveListener;
import com.artifex.solib.SOSecureFS;
import com.artifex.sonui.editor.BaseActivity;
import com.artifex.sonui.editor.NUIActivity;
import com.artifex.sonui.editor.NUIDocViewS;
import com.artifex.sonui.editor.PrintHelperPdf;
import com.artifex.sonui.editor.SOCustomSaveComplete;
import com.artifex.sonui.editor.SODataLeakHandlersS;
import com.artifex.sonui.editor.SODocSession;
import com.artifex.sonui.editor.SOFileDatabase;
import com.artifex.sonui.editor.SOFileState;
import com.artifex.sonui.editor.SOSaveAsComplete;
import com.artifex.sonui.editor.Utilities;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

// all known data leak handlers in some class, so are easier to maintain

public class DataLeakHandlersImpl implements SODataLeakHandlersS
{
    private final String tag = "DataLeakHandlers";

    // Properties
    private NUIDocViewS docView;
    /**
     * Together with docView above, this carries an insert across calls. The insert handlers set
     * them, onActivityResult fills or clears them, and doInsert takes both and nulls them.
     */
    private String pendingInsertPath;

    /**
     * Used only when secureFS is present. copyUriToFile swaps securePrefix for securePath to write
     * a file directly, then swaps it back for the path it returns.
     */
    protected String securePrefix;
    protected String securePath;

    /**
     * Built in initDataLeakHandlers as the a_2.c(activity) path plus dataleak, ending with a
     * separator so that callers can append names directly.
     */
    protected String dataLeakPath;

    /**
     * Shared with SaveAsSaveListener, which dismisses it. showProgress replaces it, and the insert
     * and upload paths dismiss it and null it.
     */
    protected ProgressDialog progressDialog;
    protected Activity activity;
    protected SOSecureFS secureFS;
    protected ConfigOptions configOptions;

    /**
     * Holds the paths handed to trackTempFile. It stays null until initDataLeakHandlers creates
     * it, so tracking before then throws NullPointerException.
     */
    private ArrayList<String> pendingFiles = null;

    // to prevent re-entrance to functions opening files etc
    boolean busy = false;

    // used to make sure we don't do the share / open in more than once if the
    // user presses the button repeatedly.
    private boolean sharing = false;

    /**
     * The dataleak subfolder of the external cache directory, with a trailing separator. It holds
     * photo captures and the share, open-in and PDF exports.
     */
    private String cacheDirPath;

    /**
     * All setup happens in initDataLeakHandlers, which must be called before any handler.
     */
    public DataLeakHandlersImpl()
    {
    }

    /**
     * Builds the intent for shareFile. Type 1 (shareHandler) sends the URI as a stream attachment,
     * while types 2 (openInHandler) and 3 (openPdfInHandler) both view it. Read permission on the
     * URI is granted so the receiving app can open it through the FileProvider.
     */
    private Intent createIntent( Uri uri, int type )
    {
        // see if we can work out the mime type for the file
        String mimeType = Utilities.getMimeType( uri.toString() );

        Intent intent = null;
        switch ( type )
        {
            case 1:
                intent = new Intent();
                intent.setAction( Intent.ACTION_SEND );
                intent.putExtra( Intent.EXTRA_STREAM, uri );
                intent.setType( mimeType );
                break;
            case 3:
            case 2:
                intent = new Intent();
                intent.setAction( Intent.ACTION_VIEW );
                intent.setDataAndType( uri, mimeType );
                break;
        }

        intent.addFlags( Intent.FLAG_GRANT_READ_URI_PERMISSION );

        return( intent );
    }

    /**
     * Consumes the pending insert that onActivityResult prepared. It returns at once unless both a
     * document view and a path are pending.
     */
    @Override
    public void doInsert() {
        final NUIDocViewS docView = this.docView;
        final String path = this.pendingInsertPath;
        if (path == null || docView == null)
            return;

        // Clearing both fields before posting makes a repeated call return early instead of
        // inserting the image twice.
        this.docView = null;
        this.pendingInsertPath = null;

        // insert after a short delay, then dismiss the progress dialog
        final Handler handler = new Handler();
        // A no-argument Handler binds to the calling thread's looper, so the insert and the dialog
        // dismissal run on that thread 50 ms later.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                docView.doInsertImage(path);

                // Dismisses the progress dialog that onActivityResult showed for this insert.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
            }
        }, 50);
    }

    /**
     * Passes each tracked path to a_2.e and then empties the list, so a later call does not
     * revisit them. If initialisation never created the list, nothing happens.
     */
    @Override
    public void finaliseDataLeakHandlers()
    {
        // clean up temporary files
        if ( pendingFiles != null )
        {
            for ( int i = 0; i < pendingFiles.size(); i++ )
            {
                com.artifex.solib.a_2.e( pendingFiles.get(i) );
            }
            pendingFiles.clear();
        }
    }

    /**
     * Resets the pending insert state, loads the config options the handlers test, picks up the
     * secure file system if one is available, and creates both data-leak directories. It throws
     * IOException if either directory cannot be made.
     */
    @Override
    public void initDataLeakHandlers(Activity activity) throws IOException
    {
        configOptions = ConfigOptions.a();
        this.activity = activity;
        docView = null;
        pendingInsertPath = null;

        try
        {
            // A null result is turned into ClassNotFoundException so that it takes the info-level
            // log path. In every caught case, securePath and securePrefix are not set by this
            // call, and the other methods check secureFS before using them.
            secureFS = com.artifex.solib.k_2.a();
            if ( secureFS == null)
                throw new ClassNotFoundException(); // fall through

            this.securePath = secureFS.getSecurePath();
            this.securePrefix = secureFS.getSecurePrefix();

        }
            catch (ExceptionInInitializerError ignore) { Log.e(tag, String.format("DataLeakHandlers experienced unexpected exception [%s]","ExceptionInInitializerError")); }
            catch (LinkageError ignore) { Log.e(tag, String.format("DataLeakHandlers experienced unexpected exception [%s]","LinkageError")); }
            catch (SecurityException ignore) { Log.e(tag, String.format("DataLeakHandlers experienced unexpected exception [%s]","SecurityException")); }
            catch (ClassNotFoundException ignore) { Log.i(tag, "SecureFS implementation unavailable");}

        dataLeakPath = com.artifex.solib.a_2.c( this.activity ) + File.separator + "dataleak" + File.separator;

        // If a_2.b returns false for dataLeakPath, a_2.c is tried on it. A false result there
        // aborts with IOException before cacheDirPath and pendingFiles are set.
        if ( !com.artifex.solib.a_2.b(this.dataLeakPath) )
        {
            if ( !com.artifex.solib.a_2.c( this.dataLeakPath ) )
                throw new IOException();
        }

        cacheDirPath = this.activity.getExternalCacheDir() + File.separator + "dataleak" + File.separator;

        File f = new File(cacheDirPath);
        if ( !f.exists() )
        {
            // mkdirs also creates missing parents; a false result aborts initialisation.
            if ( !f.mkdirs() )
                throw new IOException();
        }

        // Created last, so a failure above leaves pendingFiles null.
        pendingFiles = new ArrayList<>();
    }

    /**
     * Starts the image picker under request code 10. It throws UnsupportedOperationException when
     * configOptions.k() is false. Only docView is set here; the path arrives through
     * onActivityResult.
     */
    @Override
    public void insertImageHandler( NUIDocViewS docView )
    {
        if ( !configOptions.k() )
            throw new UnsupportedOperationException();

        this.docView = docView;

        // pick an image; onActivityResult handles the result
        Intent photoPickerIntent = new Intent( Intent.ACTION_PICK, MediaStore.Images.Media.INTERNAL_CONTENT_URI );
        photoPickerIntent.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(photoPickerIntent, "Select Image"), 10);
    }

    /**
     * Starts the camera under request code 11 and tells it to write to a new UUID-named .jpg in
     * cacheDirPath. The destination is known before launch, so pendingInsertPath is set now and
     * tracked even if the capture is cancelled. It throws when configOptions.l() is false.
     */
    @Override
    public void insertPhotoHandler( NUIDocViewS docView)
    {
        if ( !configOptions.l() )
            throw new UnsupportedOperationException();

        this.docView = docView;

        // path to copy photo to
        pendingInsertPath = cacheDirPath + UUID.randomUUID() + ".jpg";

        // track for cleanup
        trackTempFile( pendingInsertPath );

        // get the URI for this path
        Activity activity = this.activity;
        // The authority must match a FileProvider declared for this package with the .provider
        // suffix, and the file must lie within that provider's configured paths, or getUriForFile
        // throws.
        String authority = this.activity.getApplicationContext().getPackageName() + ".provider";
        Uri photoURI = androidx.core.content.FileProvider.getUriForFile( activity, authority, new File(pendingInsertPath) );

        // build the intent for the camera app
        // when this returns, onActivityResult is called
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addFlags( Intent.FLAG_GRANT_READ_URI_PERMISSION );
        intent.addFlags( Intent.FLAG_GRANT_WRITE_URI_PERMISSION );
        // The grant flags apply to URIs in the intent data and ClipData but not to extras, so the
        // output URI is also placed in ClipData to let the camera write to it.
        intent.setClipData(ClipData.newRawUri(null, photoURI));
        intent.putExtra( MediaStore.EXTRA_OUTPUT, photoURI );
        activity.startActivityForResult( intent, 11 );
    }

    /**
     * Views the URL with another app only when configOptions.o() is true. Any exception, such as
     * ActivityNotFoundException when no app can view it, is swallowed, and nothing is shown.
     */
    @Override
    public void launchUrlHandler( String url )
    {
        try {
            if (configOptions.o()) {
                Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                this.activity.startActivity(myIntent);
            }
        } catch (Exception e) {}
    }

    /**
     * The second step of the insert flow: request 10 is the image picker and 11 is the camera. On
     * RESULT_OK it shows a cancelable progress dialog that doInsert later dismisses. Any other
     * result code clears docView and pendingInsertPath so that doInsert does nothing. Other
     * request codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        int wait_id = res.DateFormatter.getStringId( "sodk_editor_please_wait" );

        if (requestCode == 10) {
            if (resultCode == Activity.RESULT_OK) {

                // show a busy notice while we copy the image
                // dialog is dismissed by doInsert callback once insert is done.
                showProgress(activity.getString(wait_id),
                    "",
                    true);

                // A null path from copyUriToFile means doInsert will return early without touching
                // the dialog, so the dialog is dismissed here instead.
                Uri imageUri = data.getData();
                pendingInsertPath = copyUriToFile(imageUri);
                if (pendingInsertPath == null && progressDialog != null) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
            }
            else {
                docView = null;
                pendingInsertPath = null;
            }
        }
        else if (requestCode == 11)
        {
            // The camera was told to write to the pendingInsertPath set in insertPhotoHandler, so
            // no copy is made here.
            if (resultCode == Activity.RESULT_OK) {
                // show a busy notice while we copy the image
                // dialog is dismissed by doInsert call once insert is done.
                showProgress(activity.getString(wait_id),
                    "",
                    true);
            }
            else {
                docView = null;
                pendingInsertPath = null;
            }
        }
    }

    /**
     * Saves the document, places a copy under a fresh cache folder with the document's file name,
     * and offers it with a view intent (type 2). It throws when configOptions.f() is false, and it
     * returns immediately while sharing is set.
     */
    @Override
    public void openInHandler( String title, SODoc soDoc )
    {
        if ( !configOptions.f() )
            throw new UnsupportedOperationException();

        // don't allow re-entrance
        if ( sharing == true )
            return;
        sharing = true;

        NUIDocViewS docView = NUIDocViewS.currentNUIDocView();
        final SODocSession session = docView.getSession();
        final SOFileState fileState = session.getFileState();
        // Read before the save starts so the file state can be given this pre-save value once the
        // save completes.
        final boolean hasBeenModified = session.getDoc().getHasBeenModified();

        // if not opened from anywhere, build a local name based
        // on the path it came from.
        // these can be messy, with lots of encoded characters, but
        // better to be messy than confusing.
        String name;
        // Prefers the file name of the user path and falls back to the path the document was
        // opened from; for example, /a/b/Report.docx gives Report.docx.
        if ( fileState.getUserPath() != null )
            name = new File(fileState.getUserPath()).getName();
        else
            name = new File(fileState.getOpenedPath()).getName();

        // With a null extension the name is kept, giving for example
        // cacheDirPath/<uuid>/Report.docx.
        final String outputPath = buildOutputPath( name, null );

        File file = new File( outputPath );
        file.mkdirs();

        // ask core to save a copy
        session.getDoc().a(fileState.getInternalPath(), new SODocSaveListener() {
                @Override
                public void onComplete(int result, int errorCode)
                {
                    // if save and move is ok, launch the intent
                    if ( result == 0 )
                    {
                        File file = new File( outputPath );
                        file.mkdirs();
                        // Only on result 0 are the internal file and outputPath passed to a_2.a,
                        // and outputPath tracked for cleanup.
                        com.artifex.solib.a_2.a(fileState.getInternalPath(), outputPath, true);
                        trackTempFile( outputPath );
                        fileState.setHasChanges( hasBeenModified );
                        shareFile( outputPath, 2, activity.getString( res.DateFormatter.getStringId( "sodk_editor_open_in" ) ) );
                        // sharing stays set for one more second after the chooser starts, so taps
                        // in that window are ignored. On failure it is cleared at once so the user
                        // can retry.
                        final Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                sharing = false;
                            }
                        }, 1000);
                    }
                    else
                    {
                        // The resource string is a format that takes the numeric errorCode.
                        String str = String.format(activity.getString(res.DateFormatter.getStringId("sodk_editor_error_saving_document_code")), errorCode);
                        Utilities.showMessage(activity, activity.getString(res.DateFormatter.getStringId("sodk_editor_error")), str);
                        sharing = false;
                    }
                }
            });
    }

    /**
     * Like openInHandler, but it passes a .pdf output path to the document's b method instead of
     * saving to the internal path and copying, and it offers the result with type 3. It throws
     * when configOptions.g() is false.
     */
    @Override
    public void openPdfInHandler( String title, SODoc soDoc )
    {
        if ( !configOptions.g() )
            throw new UnsupportedOperationException();

        // don't allow re-entrance
        if ( sharing == true )
            return;
        sharing = true;

        NUIDocViewS docView = NUIDocViewS.currentNUIDocView();
        final SODocSession session = docView.getSession();
        SOFileState fileState = session.getFileState();

        // if not opened from anywhere, build a local name based
        // on the path it came from.
        // these can be messy, with lots of encoded characters, but
        // better to be messy than confusing.
        String name;
        if ( fileState.getUserPath() != null )
            name = new File(fileState.getUserPath()).getName();
        else
            name = new File(fileState.getOpenedPath()).getName();

        // For example, Report.docx becomes cacheDirPath/<uuid>/Report.pdf.
        final String outputPath = buildOutputPath( name, ".pdf" );

        File file = new File( outputPath );
        file.mkdirs();
        // Tracked before the save, so the path stays on the cleanup list even when the save fails.
        trackTempFile( outputPath );

        // ask core to save a copy
        session.getDoc().b(outputPath, false, new SODocSaveListener() {
                @Override
                public void onComplete(int result, int errorCode)
                {
                    // if save and move is ok, launch the intent
                    if ( result == 0 )
                    {
                        shareFile( outputPath, 3, activity.getString( res.DateFormatter.getStringId( "sodk_editor_open_pdf_in" ) ) );
                        final Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                sharing = false;
                            }
                        }, 1000);
                    }
                    else
                    {
                        String str = String.format(activity.getString(res.DateFormatter.getStringId("sodk_editor_error_saving_document_code")), errorCode);
                        Utilities.showMessage(activity, activity.getString(res.DateFormatter.getStringId("sodk_editor_error")), str);
                        sharing = false;
                    }
                }
            });
    }

    /**
     * Autosaves to the internal path on pause and records the file for auto-open. It skips this
     * when a child intent activity is showing, doc.r() is 0, auto-open is suppressed
     * (saveAsWithChooser sets this while its chooser is open), configOptions.s() is false, or
     * doc.i() is false.
     */
    @Override
    public void pauseHandler(SODoc doc, final boolean isPaused )
    {
        // if we are showing an embedded intent activity, don't do the autosave onPause
        if ( activity instanceof NUIActivity && ((NUIActivity) activity).childIntent() != null )
            return;

        if ( doc.r() == 0 )
            return;

        // don't autosave while auto open is suppressed
        if ( SOFileState.mDontAutoOpen )
            return;

        if ( !configOptions.s() )
            return;

        if ( !doc.i() )
            return;

        NUIDocViewS docView = NUIDocViewS.currentNUIDocView();
        SODocSession session = docView.getSession();
        final SOFileState fileState = session.getFileState();
        final boolean hasBeenModified = doc.getHasBeenModified();
        // Both flags are read before the save, and the callback marks the state changed if either
        // was set. For example, a document unmodified since its last load but with earlier unsaved
        // changes still counts as changed.
        boolean hadChanges = fileState.hasChanges();

        doc.a( fileState.getInternalPath(), new SODocSaveListener() {

            @Override
            public void onComplete(int result, int errorCode)
            {
                String msg;
                if (result == 0) {
                    fileState.setHasChanges( hasBeenModified || hadChanges );
                    // A copy of the file state, with access updated, is stored as the auto-open
                    // state.
                    SOFileState autoOpenState = new SOFileState(fileState);
                    autoOpenState.updateAccess();
                    autoOpenState.setHasChanges( hasBeenModified || hadChanges );
                    SOFileState.setAutoOpen( activity.getApplicationContext(), autoOpenState);
                    // After the opened path is pointed at the internal file, doc.a is called with
                    // that path, and the view that is current at completion time is looked up
                    // afresh and reloaded.
                    fileState.setOpenedPath(fileState.getInternalPath());
                    doc.a( fileState.getInternalPath() );
                    NUIDocViewS docView = NUIDocViewS.currentNUIDocView();
                    docView.forceReload();
                } else {
                    msg = String.format(activity.getString(res.DateFormatter.getStringId("sodk_editor_error_saving_document_code")), errorCode);
                    Utilities.showMessage(activity, activity.getString(res.DateFormatter.getStringId("sodk_editor_error")), msg);
                }
            }
        });
    }

    /**
     * Refreshes the thumbnail. If the file state carries foreign data, it parses that into an
     * AppFile and copies the internal file to the remote location before reporting. complete
     * receives 0 whatever the copy result is, and it is not called at all when the session or file
     * state is null.
     */
    @Override
    public void postSaveHandler( final SOSaveAsComplete complete )
    {
        NUIDocViewS docView = NUIDocViewS.currentNUIDocView();
        final SODocSession session = docView.getSession();
        if (session != null) {
            final SOFileState fileState = session.getFileState();

            if (fileState != null) {
                session.createThumbnail(fileState);
                String foreignData = fileState.getForeignData();
                if (foreignData != null) {
                    AppFile appFile = AppFile.parseFile(foreignData);
                    appFile.setName(fileState.getInternalPath());
                    appFile.copyToRemote(BaseActivity.getCurrentActivity(), new AppFile.AppFileListener() {
                        @Override
                        public void onResult(AppFile.OperationResult fs) {
                            complete.onComplete(0, null);
                        }
                    });
                } else
                    complete.onComplete(0, null);
            }
        }
    }

    /**
     * Prints through PrintHelperPdf with the activity. It throws when configOptions.m() is false.
     */
    @Override
    public void printHandler(SODoc doc)
    {
        if ( !configOptions.m() )
            throw new UnsupportedOperationException();

        PrintHelperPdf printer = new PrintHelperPdf();
        printer.print(activity, doc);
    }

    /**
     * Opens the save-as chooser keeping the original format (saveType 1). It throws when
     * configOptions.d() is false.
     */
    @Override
    public void saveAsHandler(String title, SODoc soDoc, SOSaveAsComplete complete)
    {
        if ( !configOptions.d() )
            throw new UnsupportedOperationException();

        saveAsWithChooser(1, title, complete);
    }

    /**
     * The PDF variant (saveType 2), with no completion callback. It throws when configOptions.e()
     * is false.
     */
    @Override
    public void saveAsPdfHandler( String title, SODoc soDoc )
    {
        if ( !configOptions.e() )
            throw new UnsupportedOperationException();

        saveAsWithChooser( 2 , title, null );
    }

    /**
     * Follows the same flow as openInHandler, but the copy is offered with a send intent (type 1)
     * under the share-with title. It throws when configOptions.h() is false.
     */
    @Override
    public void shareHandler(String title, SODoc soDoc)
    {
        if ( !configOptions.h() )
            throw new UnsupportedOperationException();

        // don't allow re-entrance
        if ( sharing == true )
            return;
        sharing = true;

        NUIDocViewS docView = NUIDocViewS.currentNUIDocView();
        final SODocSession session = docView.getSession();
        final SOFileState fileState = session.getFileState();
        final boolean hasBeenModified = session.getDoc().getHasBeenModified();

        // if not opened from anywhere, build a local name based
        // on the path it came from.
        // these can be messy, with lots of encoded characters, but
        // better to be messy than confusing.
        String name;
        if ( fileState.getUserPath() != null )
            name = new File(fileState.getUserPath()).getName();
        else
            name = new File(fileState.getOpenedPath()).getName();

        final String outputPath = buildOutputPath( name, null );

        File file = new File( outputPath );
        file.mkdirs();

        // ask core to save a copy
        session.getDoc().a( fileState.getInternalPath(), new SODocSaveListener() {
            @Override
            public void onComplete(int result, int errorCode)
            {
                // if save and move is ok, launch the intent
                if ( result == 0 )
                {
                    // On success, the internal file and outputPath go to a_2.a, the path is
                    // tracked, and the pre-save modified flag is written back to the file state.
                    com.artifex.solib.a_2.a(fileState.getInternalPath(), outputPath, true);
                    trackTempFile( outputPath );
                    fileState.setHasChanges( hasBeenModified );
                    shareFile( outputPath, 1, activity.getString( res.DateFormatter.getStringId( "sodk_editor_share_with" ) ) );
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sharing = false;
                        }
                    }, 1000);
                }
                else
                {
                    String str = String.format(activity.getString(res.DateFormatter.getStringId("sodk_editor_error_saving_document_code")), errorCode);
                    Utilities.showMessage(activity, activity.getString(res.DateFormatter.getStringId("sodk_editor_error")), str);
                    sharing = false;
                }
            }
        });
    }

    /**
     * Returns the name shown in the save-as prompt. When a file with that name exists in the
     * a_2.c(context) directory (which dataLeakPath also builds on), the name is matched
     * case-insensitively against template docTypes, blankTemplates first, and the first match's
     * label is returned. Otherwise, or when nothing matches, the bare file name is returned.
     */
    private String resolveDisplayName( Context context, File file )
    {
        File checkFile = new File(com.artifex.solib.a_2.c(context), file.getName());
        if ( checkFile.exists() )
        {
            // file already exists with this name, which can be confusing, find the label based on doc type
            for ( int i = 0; i < ExplorerActivity.blankTemplates.length; i++ )
            {
                if ( file.getName().equalsIgnoreCase( ExplorerActivity.blankTemplates[i].docType ))
                {
                    return ExplorerActivity.blankTemplates[i].label;
                }
            }
            for ( int i = 0; i < ExplorerActivity.templates.length; i++ )
            {
                if ( file.getName().equalsIgnoreCase( ExplorerActivity.templates[i].docType ))
                {
                    return ExplorerActivity.templates[i].label;
                }
            }

        }
        return file.getName();
    }

    /**
     * Returns a local path for a picked image, or null. Document URIs are copied into a new
     * UUID-named file whose extension comes from the URI's MIME type. Content URIs are resolved
     * through the MediaStore DATA column, file URIs give their path, and any other or missing
     * scheme yields null.
     */
    private String copyUriToFile( Uri uri )
    {
        // document uris: copy the content to a temporary file
        if (DocumentsContract.isDocumentUri( activity, uri ))
        {
            final ContentResolver resolver = activity.getContentResolver();
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
            // With secure storage, the file goes into dataLeakPath with securePrefix text replaced
            // by securePath so FileOutputStream can write it. Without secure storage, it goes into
            // cacheDirPath.
            StringBuilder sb = new StringBuilder().append(
                secureFS != null ?
                dataLeakPath.replace(securePrefix, securePath) : // copy imported file to secure area
                cacheDirPath);
            String realPath = sb
                    .append( UUID.randomUUID() )
                    .append( "." )
                    .append( extension )
                    .toString();

            // Copies in 4096-byte chunks until read returns -1. Try-with-resources closes both
            // streams even when a step fails.
            final byte[] buf = new byte[ 4096 ];
            try (InputStream in = activity.getContentResolver().openInputStream(uri);
                 FileOutputStream out = new FileOutputStream( realPath )) {
                int count;
                while ( ( count = in.read(buf) ) != -1 )
                {
                    out.write(buf, 0, count);
                }
                in.close();
                out.flush();
                out.close();
                // Reverses the replacement above so that the tracked and returned path is in
                // prefix form.
                realPath = secureFS != null ? realPath.replace(securePath, securePrefix) : realPath;
                trackTempFile(realPath);
            }
            catch ( Exception ignored )
            {
                // Any failure, including a null input stream, makes the method return null, so
                // onActivityResult dismisses its dialog.
                realPath = null;
                Log.e(tag, "getRealPathFromURI(): Failed to copy image for insertion." );
            }
            return realPath;
        }

        String realPath = null;
        String scheme = uri.getScheme();
         if (scheme != null && scheme.equalsIgnoreCase("content") ) {
            Cursor cursor = activity.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                try {
                    // Only the first row is read, and a null DATA value leaves the result null.
                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        String path = cursor.getString(columnIndex);
                        if (path != null)
                            realPath = Uri.parse(path).getPath();
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        else if ( scheme != null && scheme.equalsIgnoreCase("file") ) {
            realPath = uri.getPath();
        }
        return realPath;
    }

    // save as: prompt the user for a name and location

    private void saveAsWithChooser(final int saveType, String title , SOSaveAsComplete complete )
    {
        // Returns at once while busy is set. Otherwise it opens ChoosePathActivity with the save
        // type, whether the document is new, and a display name. The chosen name gets .pdf for
        // saveType 2 or the original extension otherwise; for example, Budget becomes Budget.pdf,
        // or Budget.xlsx when oldExtension is xlsx.
        if ( busy )
            return;

        NUIDocViewS docView = NUIDocViewS.currentNUIDocView();
        final SODocSession session = docView.getSession();
        SOFileState fileState = session.getFileState();
        // isNew is true when the file state has no user path yet.
        final boolean isNew = ( fileState.getUserPath() == null );

        // extension of the original, added to the name the user enters
        final String oldExtension = com.artifex.solib.a_2.g( title );

        // get just the name, without the path, for the name input save as prompt
        String shortTitle = resolveDisplayName( activity.getApplicationContext(), new File( title ) );

        // prevent auto open while the chooser is active
        SOFileState.mDontAutoOpen = true;

        // The mDontAutoOpen flag set just above makes pauseHandler skip autosave while the chooser
        // is open. Both onCancel and onPathChosen clear it first.
        ChoosePathActivity.choosePath(activity, saveType , isNew,
            new ChoosePathActivity.ChoosePathListener() {
                @Override
                public void onCancel()
                {
                    // cancelled
                    SOFileState.mDontAutoOpen = false;
                    // Cancelling also clears busy so that the next save-as is not ignored.
                    busy = false;
                }

                @Override
                public void onPathChosen( FileBrowser newFile )
                {
                    SOFileState.mDontAutoOpen = false;

                    // get the file name user entered

                    final String t = newFile.getFileName();
                    String tt = t ;

                    // An invalid name ends the flow with a message and busy cleared. The extension
                    // is added only after this check, so only the user's text is validated.
                    if (!Utilities.isValidFilename(tt)) {
                        Utilities.showMessage(activity, "", activity.getString(res.DateFormatter.getStringId("sodk_editor_invalid_file_name")));
                        busy = false;
                        return;
                    }

                    // if converting to PDF, use the .pdf extension,
                    // otherwise the extension of the original.
                    if ( saveType == 2 )
                        tt = tt + ".pdf";
                    else
                        tt = tt + "." + oldExtension;

                    // check if a file with this name already exists
                    AppFile file = newFile.getFolderAppFile().child( tt );
                    // The existence check reports back asynchronously. When the target exists, the
                    // user is asked whether to replace it, and answering no clears busy.
                    file.exists(new AppFile.ExistsListener() {
                        @Override
                        public void onExists(boolean exists)
                        {
                            if (exists) {
                                // check to see if we are overwriting
                                Utilities.yesNoMessage(
                                    activity,
                                    activity.getString( res.DateFormatter.getStringId( "sodk_editor_replace_file_title" ) ),
                                    activity.getString( res.DateFormatter.getStringId( "sodk_editor_replace_file_body" ) ),
                                        activity.getString(res.DateFormatter.getStringId("sodk_editor_yes")),
                                        activity.getString(res.DateFormatter.getStringId("sodk_editor_no")),
                                    new Runnable() { // yes
                                        @Override
                                        public void run() {
                                        }
                                    },
                                    new Runnable() { // no
                                        @Override
                                        public void run() {
                                            busy = false;
                                        }
                                    });
                            }
                        }
                    });
                }
            }, shortTitle);
    }

    /**
     * Saves the document into dataLeakPath/<uuid>/<docType>, copies it to the remote location
     * through appFile, and records the result in the file database. busy is cleared when the
     * remote copy reports back or when the save fails.
     */
    private void uploadAndSave( final AppFileS appFile )
    {
        final SODocSession session = NUIDocViewS.currentNUIDocView().getSession();
        SOFileState fileState = session.getFileState();

        final String tmpfilename = dataLeakPath + UUID.randomUUID() + File.separator + appFile.getDocType();

        // do a pdf save to a temporary
        com.artifex.solib.a_2.c(tmpfilename);
        // Tracked before the save starts, so it stays on the cleanup list whatever the outcome.
        trackTempFile(tmpfilename);

        // Not cancelable; both callback branches dismiss it.
        showProgress(activity.getString(res.DateFormatter.getStringId("sodk_editor_please_wait")),"", false);

        session.getDoc().b(tmpfilename, false, new SODocSaveListener() {
                @Override
                public void onComplete(int result, int errorCode)
                {
                    if ( result == 0 )
                    {
                        // upload the temp to where it should be in the cloud
                        progressDialog.dismiss();
                        appFile.setName(tmpfilename);
                        appFile.copyToRemote(BaseActivity.getCurrentActivity(), new AppFileS.AppFileListener() {
                            @Override
                            public void onResult( AppFileS.FileStatus result )
                            {
                                busy = false;
                                // The saved message is shown for any status the copy reports.
                                Utilities.showMessage(activity, activity.getString(res.DateFormatter.getStringId("sodk_editor_saved_body")), activity.getString(res.DateFormatter.getStringId("sodk_editor_saved_body")));

                                // Looks up the file state for the destination path, gives it a
                                // thumbnail, and stores the app file, renamed back to that path,
                                // as serialised foreign data.
                                SOFileState f = SOFileDatabase.getDatabase().stateForPath(appFile.getPath(), false, true);
                                session.createThumbnail(f);
                                appFile.setName( appFile.getPath() );
                                f.setForeignData( appFile.toString() );
                            }
                        });
                    }
                    else
                    {
                        progressDialog.dismiss();
                        busy = false;
                        String str = String.format(activity.getString(res.DateFormatter.getStringId("sodk_editor_error_saving_document_code")), errorCode);
                        Utilities.showMessage(activity, activity.getString(res.DateFormatter.getStringId("sodk_editor_error")), str);
                    }
                }
            });
    }

    // saves the open document, then hands it off
    // for transmission to the remote location.

    private void saveToRemote(
        AppFileS appFile,
        SOSaveAsComplete complete )
    {
        // Starts the save to the internal path. SaveAsSaveListener receives the result, dismisses
        // the dialog shown below, and drives the remote copy and the final complete call.
        NUIDocViewS docView = NUIDocViewS.currentNUIDocView();
        final SODocSession session = docView.getSession();
        final SOFileState fileState = session.getFileState();

        showProgress(activity.getString(res.DateFormatter.getStringId("sodk_editor_please_wait")),"", false);

        session.getDoc().a( fileState.getInternalPath(), new SaveAsSaveListener( this, appFile, fileState, session, complete ));
    }

    // package up and share the given file using the given title
    // also add any other apps except ourselves that can do the same work

    private void shareFile(String path, int type, String title)
    {
        // A FileProvider URI is required. If one cannot be made, an error message is shown and
        // nothing is launched.
        File file = new File(path);
        Uri uri;

        try {
            uri = androidx.core.content.FileProvider.getUriForFile( activity, activity.getPackageName() + ".provider", file );
        }
        catch (Exception e)
        {
            Utilities.showMessage(
                activity,
                activity.getString( res.DateFormatter.getStringId( "sodk_editor_share_error_title" )),
                activity.getString( res.DateFormatter.getStringId( "sodk_editor_no_documents_found" )));
            return;
        }

        List<Intent> sendIntentList = new ArrayList<Intent>();
        Intent resIntent = createIntent( uri, type );

        // build a list of apps that can handle the intent,
        // except for this app itself.

        List<ResolveInfo> resInfo = activity.getPackageManager().queryIntentActivities( resIntent, 0 );
        // Builds one intent per app able to handle the base intent, pinned to that app's activity.
        if (!resInfo.isEmpty()){
            for ( ResolveInfo resolveInfo : resInfo )
            {
                // exclude our own app
                final String name = activity.getApplicationContext().getPackageName();
                String packageName = resolveInfo.activityInfo.packageName;
                // Package names are compared ignoring case, and a match with this app's package is
                // skipped.
                if ( packageName.compareToIgnoreCase( name ) == 0 )
                    continue;

                Intent intent = createIntent( uri, type );
                intent.setComponent( new ComponentName( packageName, resolveInfo.activityInfo.name ));
                intent.setPackage( packageName );
                sendIntentList.add(intent);
            }
        }

        // if we got any, show the chooser, otherwise complain

        if ( !sendIntentList.isEmpty() )
        {
            // The first intent becomes the chooser's main target and the rest become initial
            // intents. For example, three resolved apps, one of them this app, leave two intents:
            // one main and one extra. If only this app resolves, the list is empty and the message
            // below is shown.
            Intent chooserIntent = Intent.createChooser( sendIntentList.remove(0), title );
            chooserIntent.putExtra( Intent.EXTRA_INITIAL_INTENTS,
                sendIntentList.toArray( new Parcelable[ 0 ] ));

            activity.startActivity( chooserIntent );

        } else {
            Utilities.showMessage(
                activity,
                title,
                activity.getString( res.DateFormatter.getStringId( "sodk_editor_no_apps_can_perform" )));
        }
    }

    @Override
    public void customSaveHandler(String name, SODoc doc, String defaultName, SOCustomSaveComplete complete)
    {
    }

    /**
     * Builds a unique path of the form cacheDirPath/<uuid>/<name>. With newExt null the name is
     * kept. Otherwise the part from the last dot onward is replaced by newExt, or newExt is
     * appended when there is no dot: Report.v2.docx with .pdf gives Report.v2.pdf, and notes gives
     * notes.pdf.
     */
    public String buildOutputPath( String orig, String newExt )
    {
        if ( newExt == null )
        {
            // share path
            return(new StringBuilder().append(cacheDirPath)
                    .append(UUID.randomUUID()).append(File.separator).append(orig).toString());
        } else
        {
            String shortName = "" + orig;
            String ext = shortName.lastIndexOf (".") < 0 ? shortName : shortName.substring(0, shortName.lastIndexOf ("."));
            shortName = ext + newExt;

            // pdf or openin path
            return (new StringBuilder().append(cacheDirPath)
                    .append(UUID.randomUUID()).append(File.separator).append(shortName).toString());
        }
    }

    /**
     * Duplicates are kept, so a path tracked twice is passed to a_2.e twice by
     * finaliseDataLeakHandlers.
     */
    public void trackTempFile( String path )
    {
        pendingFiles.add( path );
    }

    /**
     * Creates and shows an indeterminate dialog with the sodk_editor_alert_dialog_style style and
     * stores it in progressDialog, where the insert, upload and save-as callbacks find it to
     * dismiss it.
     */
    public void showProgress( String title, String msg, boolean isCancelable )
    {
        progressDialog = new ProgressDialog( activity, res.DateFormatter.getStyleId( "sodk_editor_alert_dialog_style" ));
        progressDialog.setIndeterminate( true );
        progressDialog.setCancelable( isCancelable );
        progressDialog.setTitle( title );
        progressDialog.setMessage( msg );
        progressDialog.show();
    }
}
