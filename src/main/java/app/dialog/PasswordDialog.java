/*
 * Asks the user for a file password. Factory.newInstance stores a DocFile as JSON in the
 * arguments. initArguments tints the input for the current night mode, parses that JSON back into
 * docFile with Gson, reads an optional Uri, focuses the field and opens the keyboard. OK and
 * Cancel go to ClickHandler and IndexedClickListener with index 2. PasswordCheckCallback and
 * UriPasswordCheckCallback read this dialog's binding, callback and passwordIncorrect fields, and
 * onAttach finds the callback.
 */
package app.dialog;

import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import app.binding.PasswordBinding;
import click.IndexedClickListener;
import com.artifex.sonui.editor.Utilities;
import com.torvozo.pdfreader.pdfviewer.R;
import model.DocFile;
import ui.dialog.ClickHandler;

public final class PasswordDialog extends HiltPasswordDialog {
    public static final int DEFAULT_CODE = 0;
    /**
     * Always true; isFullHeight returns it.
     */
    public final boolean dismissible = true;
    /**
     * Null until initArguments parses the arguments.
     */
    public DocFile docFile;
    /**
     * Read from uri_file_bundle, a key newInstance does not set, so dialogs made by the factory
     * have a null fileUri.
     */
    public Uri fileUri;
    public Callback callback;
    /**
     * Holds the result of the latest check, written by the check callbacks.
     */
    public boolean passwordIncorrect;

    public static final class Factory {

        public static PasswordDialog newInstance(String json) {
            PasswordDialog passwordDialog = new PasswordDialog();
            // The key docFileJson matches the one initArguments reads.
            passwordDialog.setArguments(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("docFileJson", json)));
            return passwordDialog;

        }
    }

    public interface Callback {
        void onPasswordOk(DocFile docFile);

        void onPasswordOkUri(String uri);
    }

    @Override
    public final Object createBinding() {
        View view = getLayoutInflater().inflate(R.layout.dialog_file_password, null, false);

        int id = R.id.btnCancel;
        TextView cancelButton = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (cancelButton == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));

        id = R.id.btnOk;
        TextView okButton = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (okButton == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));

        id = R.id.edt_name;
        AppCompatEditText passwordField = (AppCompatEditText) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (passwordField == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));

        // The inflated root must be a FrameLayout; it fills both of the first two binding
        // arguments.
        FrameLayout rootView = (FrameLayout) view;

        id = R.id.tev_error;
        TextView errorText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (errorText == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));

        return new PasswordBinding(rootView, rootView, cancelButton, okButton, passwordField);
    }

    @Override
    public final void setupViews() {
    }


    @Override
    public final void setupListeners() {
        ((PasswordBinding) getBinding()).okButton.setOnClickListener( new ClickHandler(2,this));
        ((PasswordBinding) getBinding()).cancelButton.setOnClickListener(new IndexedClickListener(2,this));
    }


    @Override
    public final void initArguments(Bundle arguments) {
        // uiMode is masked with UI_MODE_NIGHT_MASK and only NIGHT_YES counts as dark, so NIGHT_NO
        // and NIGHT_UNDEFINED both get the light tint.
        boolean isDarkMode = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        if (isDarkMode) {
            ((PasswordBinding) getBinding()).passwordField.setBackgroundTintList(requireContext().getColorStateList(R.color.dark_search));
        } else {
            ((PasswordBinding) getBinding()).passwordField.setBackgroundTintList(requireContext().getColorStateList(R.color.light_field));
        }
        com.google.gson.Gson gsonParser = new com.google.gson.Gson();
        String gString = null;
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            gString = bundle.getString("docFileJson");

        }
        // A missing bundle or key leaves gString null, and Gson returns null for a null string, so
        // docFile can be null.
        this.docFile = (DocFile) gsonParser.fromJson(gString, DocFile.class);
        Bundle bundle2 = this.getArguments();
        // getParcelable returns null for an absent key, and a missing bundle also gives null.
        this.fileUri = bundle2 != null ? (Uri) bundle2.getParcelable("uri_file_bundle") : null;
        ((PasswordBinding) getBinding()).passwordField.requestFocus();
        Utilities.showKeyboard(requireActivity());
    }

    @Override
    public final void onAttach(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The host activity wins. The parent fragment is only tried when the activity is not a
        // Callback, and errors from requireParentFragment leave callback null.
        if (context instanceof Callback) {
            this.callback = (Callback) context;
            return;
        }

        try {
            Fragment fragment = requireParentFragment();
            if (fragment instanceof Callback) {
                this.callback = (Callback) fragment;
            }
        } catch (Exception ignored) { }
    }

    /**
     * Returns the fixed dismissible value, so the dialog always reports full height.
     */
    @Override
    public final boolean isFullHeight() {
        return this.dismissible;
    }
}
