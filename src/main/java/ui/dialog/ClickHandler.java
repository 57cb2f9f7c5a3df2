/*
 * One click listener whose behaviour is picked by the action code, with target holding an object
 * whose expected type depends on that code: a Kotlin function for 0, dialogs to dismiss for 1 and
 * 3, a password dialog to check for 2, a button to click for 4, a detail fragment for 5 and a
 * language screen for any other code. A target of the wrong type fails with ClassCastException on
 * click, and in the cases that use them the Intrinsics checks throw for a null target.
 */
package ui.dialog;

import adapters.LanguageAdapter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import app.binding.PasswordBinding;
import app.detail.DocumentDetailFragment;
import app.dialog.DocFileDialog;
import app.dialog.PasswordCheckCallback;
import app.dialog.PasswordDialog;
import app.dialog.RenameDialog;
import app.dialog.UriPasswordCheckCallback;
import app.docfile.DocFileProvider;

import appsettings.AppPrefs;

import com.pelvivik.alldocument.pdfreader.App;
import com.torvozo.pdfreader.pdfviewer.R;
import com.torvozo.ui.handlefile.edit.EditDocumentActivity;
import com.torvozo.ui.home.MainDocActivity;
import com.torvozo.ui.language.LanguageActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import model.DocFile;

import com.tom_roush.pdfbox.pdmodel.PDDocument;

import com.tom_roush.pdfbox.cos.COSDictionary;
import com.tom_roush.pdfbox.cos.COSName;

import java.io.InputStream;
import java.util.Locale;

public final class ClickHandler implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ClickHandler(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Object target = this.target;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter((Function0) target, "$func");
                ((Function0) target).invoke();
                break;
            case 1: {
                DialogFragment dialog = (DocFileDialog) target;
                int defaultPosition = DocFileDialog.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                break;
            }
            case 2: {
                PasswordDialog dialog = (PasswordDialog) target;
                int defaultCode = PasswordDialog.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                String password = String.valueOf(((PasswordBinding) dialog.getBinding()).passwordField.getText());
                // An empty field only shows a toast; no password check runs.
                if (password.length() == 0) {
                    androidx.fragment.app.FragmentUi.showToast(R.string.need_password_open_file, dialog);
                } else {
                    DocFile docFile = dialog.docFile;
                    // A DocFile takes precedence and its check is handed to DocFileProvider with a
                    // callback; the Uri path runs only when docFile is null, and with both null
                    // the click does nothing.
                    if (docFile != null) {
                        boolean initialized = DocFileProvider.initialized;
                        DocFileProvider.verifyPassword(docFile, password, new PasswordCheckCallback(dialog, docFile));
                    } else {
                        Uri uri = dialog.fileUri;
                        if (uri != null) {
                            UriPasswordCheckCallback callback = new UriPasswordCheckCallback(dialog, password);

                            try {
                                App app = App.instance;
                                // The stream and document are closed by try-with-resources. The
                                // callback gets FALSE when the document loads with this password
                                // and TRUE when opening or loading throws any exception, such as
                                // for a wrong password or an unreadable Uri.
                                try (InputStream stream = App.Companion.getAppContext().getContentResolver().openInputStream(uri);
                                     PDDocument document = PDDocument.load(stream, password)) {
                                    COSDictionary trailer = document.getDocument().getTrailer();
                                    // When the trailer holds an Encrypt dictionary, security
                                    // removal is flagged on the loaded document only; nothing is
                                    // saved here, so the file itself is unchanged.
                                    if (trailer != null ? trailer.getItem(COSName.ENCRYPT) instanceof COSDictionary : false) {
                                        document.setAllSecurityToBeRemoved(true);
                                    }
                                    document.close();
                                    callback.invoke(Boolean.FALSE);
                                }
                            } catch (Exception e) {
                                callback.invoke(Boolean.TRUE);
                            }
                        }
                    }
                }
                break;
            }
            case 3: {
                DialogFragment dialog = (RenameDialog) target;
                int defaultCode = RenameDialog.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                break;
            }
            case 4: {
                View button = (Button) target;
                int defaultCode = EditDocumentActivity.DEFAULT_CODE;
                // A null button makes this a no-op; otherwise callOnClick runs the button's own
                // click listener.
                if (button != null) {
                    button.callOnClick();
                }
                break;
            }
            case 5: {
                int defaultCode = DocumentDetailFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter((DocumentDetailFragment) target, "this$0");
                ((DocumentDetailFragment) target).requireActivity().onBackPressed();
                break;
            }
            default: {
                LanguageActivity activity = (LanguageActivity) target;
                int defaultCode = LanguageActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                App app = App.instance;
                // Default case: the app's current locale language is compared with the one checked
                // in the adapter to choose between switching language, restarting the main screen,
                // or just closing.
                String currentLanguage = App.Companion.getInstance().getLocale().getLanguage();
                LanguageAdapter adapter = activity.adapter;
                // adapter is a late-initialised field; while it is null,
                // throwUninitializedPropertyAccessException throws, so the throw null after it is
                // never reached.
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }

                Intent intent;
                // On a language change the choice is saved under language_setting, applied to the
                // App locale, and the main activity is started with this activity's intent data;
                // unlike the isStartApp branch, this one does not call finish.
                if (!Intrinsics.areEqual(currentLanguage, adapter.getLocaleChecked().getLanguage())) {
                    AppPrefs prefs = activity.getSharedPref();
                    adapter = activity.adapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }

                    String newLanguage = adapter.getLocaleChecked().getLanguage();
                    Intrinsics.checkNotNullExpressionValue(newLanguage, "adapter.getLocaleChecked().language");
                    SharedPreferences.Editor editor = prefs.prefs.edit();
                    editor.putString("language_setting", newLanguage);
                    // apply updates the in-memory preferences at once and writes to disk
                    // asynchronously, so the value is readable before the restart even if not yet
                    // persisted.
                    editor.apply();
                    App application = App.Companion.getInstance();
                    adapter = activity.adapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }

                    Locale locale = adapter.getLocaleChecked();
                    application.locale = locale;
                    Uri data = activity.getIntent().getData();
                    intent = new Intent(activity, MainDocActivity.class);
                    intent.setData(data);
                    // Same launch flags as the isStartApp branch; the extra flag is added only
                    // when a data Uri is passed along.
                    intent.setFlags(268468224);
                    if (data != null) {
                        intent.addFlags(1);
                    }

                    activity.startActivity(intent);
                } else if (activity.isStartApp) {
                    Uri data = activity.getIntent().getData();
                    intent = new Intent(activity, MainDocActivity.class);
                    intent.setData(data);
                    intent.setFlags(268468224);
                    if (data != null) {
                        intent.addFlags(1);
                    }

                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    activity.finish();
                }
            }
        }

    }
}
