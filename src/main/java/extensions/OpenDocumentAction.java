/*
 * Opens a document once the interstitial callback finishes. It logs analytics for create, edit or
 * view, records the file as recent in the background, and decides whether the target is a PDF. It
 * then starts the editor, the PDF viewer or the document viewer with the URI. Every analytics
 * event reuses the one shared Bundle from RemoteConfigInit and clears it first. A URI without a
 * scheme shows an error toast instead of starting anything, and any exception in the flow is
 * logged as a crash event and shows the same toast.
 */
package extensions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.artifex.sonui.editor.Utilities;
import kotlinx.coroutines.CoroutineScopeKt;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelvivik.alldocument.pdfreader.App;
import com.torvozo.pdfreader.pdfviewer.R;
import com.torvozo.ui.handlefile.edit.EditDocumentActivity;
import com.torvozo.ui.handlefile.view.ViewDocumentActivity;
import com.torvozo.ui.handlefile.view.ViewPdfActivity;

import ads.InterstitialCallback;
import app.docfile.DocFileProvider;
import app.docfile.FileTypeCatalog;
import app.docfile.SetRecentFileCoroutine;
import app.docfile.SetRecentFileCoroutine2;
import app.remoteconfig.RemoteConfigInit;
import kotlinx.coroutines.Dispatchers;
import model.DocFile;
import model.DocType;

public final class  OpenDocumentAction implements InterstitialCallback {
    public final Activity activity;
    public final boolean isEdit;
    public final DocFile fileInfo;
    /**
     * isTemplate is checked before isEdit for analytics, but isEdit alone decides that
     * EditDocumentActivity is started.
     */
    public final boolean isTemplate;
    public final boolean openWith;
    public final Uri uri;

    public OpenDocumentAction(Activity activity, boolean isTemplate, boolean isEdit, DocFile docFile, boolean openWith, Uri uri) {
        this.activity = activity;
        this.isTemplate = isTemplate;
        this.isEdit = isEdit;
        fileInfo = docFile;
        this.openWith = openWith;
        this.uri = uri;
    }

    @Override
    public void onFinished() {

        try {
            Utilities.hideKeyboard(activity);

            Uri data = null;
            Intent intent = null;

                boolean isPdf = false;

                // Exactly one of these three analytics branches runs: template first, then edit,
                // and otherwise plain viewing.
                if (isTemplate) {
                    Bundle bundle = RemoteConfigInit.analyticsBundle;
                    // The shared bundle is cleared so that keys from an earlier event are not sent
                    // with this one.
                    bundle.clear();
                    bundle.putBoolean("createDocument", true);
                    App app = App.instance;
                    FirebaseAnalytics.getInstance(App.AppAccess.getAppContext()).logEvent("create_document", bundle);
                } else if (isEdit) {
                    Bundle bundle = RemoteConfigInit.analyticsBundle;
                    bundle.clear();
                    bundle.putBoolean("editFile", true);
                    App app = App.instance;
                     FirebaseAnalytics.getInstance(App.AppAccess.getAppContext()).logEvent("files_edit", bundle);
                } else {

                    // A DocFile is recorded as recent here only when viewing.
                    // SetRecentFileCoroutine runs on the IO dispatcher in a new scope, so
                    // onFinished does not wait for it.
                    if (fileInfo != null) {
                        boolean zipActive = DocFileProvider.zipActive;
                        SetRecentFileCoroutine setRecentFileCoroutine = new SetRecentFileCoroutine(fileInfo, null);
                        kotlinx.coroutines.BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, setRecentFileCoroutine);
                    }


                    Bundle bundle = RemoteConfigInit.analyticsBundle;
                    bundle.clear();
                    bundle.putBoolean("viewFile", true);
                    // openWith changes only the event name; the bundle contents are the same.
                    if (openWith) {
                        App app = App.instance;
                         FirebaseAnalytics.getInstance(App.AppAccess.getAppContext()).logEvent("files_view_open_with", bundle);
                    } else {
                        App app = App.instance;
                         FirebaseAnalytics.getInstance(App.AppAccess.getAppContext()).logEvent("files_view", bundle);
                    }
                }

                // Runs for both edit and view whenever a DocFile is present and this is not a
                // template. idType 1, 2 and 4 map to the word, excel and ppt events, and any other
                // value maps to other_edit_files; for example, idType 2 logs files_edit_excel.
                if (!isTemplate && fileInfo != null) {
                    int docIdType = fileInfo.idType;
                    Bundle bundle = RemoteConfigInit.analyticsBundle;
                    bundle.clear();
                    bundle.putBoolean("editFileType", true);
                    DocType docType = FileTypeCatalog.allFiles;
                    String eventName = docIdType == 1 ? "files_edit_word" : docIdType == 2 ? "files_edit_excel" : docIdType == 4 ? "files_edit_ppt" : "other_edit_files";

                    FirebaseAnalytics.getInstance(App.AppAccess.getAppContext()).logEvent(eventName, bundle);
                }

            if (fileInfo != null) {
                int docIdType = fileInfo.idType;
                DocType docType = FileTypeCatalog.allFiles;
                // With a DocFile, only idType 3 marks a PDF. Without one, the helper's result for
                // the URI is compared to "pdf".
                if (docIdType == 3) {
                    isPdf = true;
                }

            } else {
                try {
                    isPdf = com.artifex.solib.a_2.a(activity, uri).equals("pdf");
                } catch (Exception e) {
                    // A type that cannot be detected is opened as a non-PDF document
                    isPdf = false;
                }
            }


                // Editing always goes to EditDocumentActivity whatever the type; the PDF check
                // only picks ViewPdfActivity over ViewDocumentActivity for viewing.
                if (isPdf) {
                    if (isEdit) {
                        intent = new Intent(activity, EditDocumentActivity.class);
                    } else {
                        intent = new Intent(activity, ViewPdfActivity.class);
                    }
                } else if (isEdit) {
                    intent = new Intent(activity, EditDocumentActivity.class);
                } else {
                    intent = new Intent(activity, ViewDocumentActivity.class);
                }

                intent.setAction("android.intent.action.VIEW");
                intent.setData(uri);
                intent.putExtra("STARTED_FROM_EXPLORER", true);
                // IS_TEMPLATE and IS_EDIT pass the constructor flags on unchanged;
                // STARTED_FROM_EXPLORER is always true.
                intent.putExtra("IS_TEMPLATE", isTemplate);
                intent.putExtra("IS_EDIT", isEdit);

                if (openWith) {
                    // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the started
                    // activity read the URI. The URI is also recorded as recent in the background.
                    intent.addFlags(1);
                    boolean zipActive = DocFileProvider.zipActive;
                    SetRecentFileCoroutine2 setRecentFileCoroutine2 = new SetRecentFileCoroutine2(activity, uri, null);
                    kotlinx.coroutines.BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, setRecentFileCoroutine2);
                }
                // The URI is read back from the intent. A null URI, or one with a null or empty
                // scheme, gives the error toast instead of startActivity.
                data = intent.getData();
                String scheme = null;
                if (data != null) {
                    scheme = data.getScheme();
                }

                if (scheme != null && scheme.length() != 0) {
                    activity.startActivity(intent);
                } else {
                    AppSettings.showToast(R.string.sodk_editor_error_opening, activity);
                }
        } catch (Exception e) {
            Bundle bundle = RemoteConfigInit.analyticsBundle;
            bundle.clear();
            bundle.putString("crash", "openDocument");
            App app = App.instance;
             FirebaseAnalytics.getInstance(App.AppAccess.getAppContext()).logEvent("crash_open_document", bundle);
            AppSettings.showToast(R.string.sodk_editor_error_opening, activity);
        }

    }
}
