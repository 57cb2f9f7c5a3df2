/*
 * Lets the user rename a document: the dialog builds its view binding by hand, fills the name
 * field with the file name minus its extension, and validates every edit. The DocFile arrives as
 * JSON in the arguments; initArguments decodes it and tints the field for night or day mode. While
 * the text is blank, contains a forbidden character or ends with a backslash, an error shows and
 * Apply is disabled; Apply and Cancel get handler objects bound to this dialog.
 */
package app.dialog;

import android.content.res.ColorStateList;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import binding.DialogFileRenameBinding;
import com.torvozo.pdfreader.pdfviewer.R;
import app.db.dao.FavoriteDao;
import app.db.dao.RecentDao;
import model.DocFile;
import kotlin.text.StringsKt;

public final class RenameFileDialog extends HiltRenameFileDialog<DialogFileRenameBinding> {
    /**
     * Matches any single one of < > ? / " : | *; a backslash is not in this set and is only
     * checked at the end of the trimmed name.
     */
    public final kotlin.text.Regex invalidNameRegex = new kotlin.text.Regex("[<>?/\":|*]");
    public DocFile docFile;
    public FavoriteDao prefs;
    public RecentDao helper;

    @Override
    public final DialogFileRenameBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.dialog_file_rename, null, false);
        // i tracks the ID currently being looked up, so the exception below names the first view
        // missing from the layout.
        int i = R.id.edt_name;
        AppCompatEditText appCompatEditText = (AppCompatEditText) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.edt_name);
        if (appCompatEditText != null) {
            FrameLayout frameLayout = (FrameLayout) view;
            i = R.id.tev_error;
            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tev_error);
            if (textView != null) {
                i = R.id.tvApply;
                TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvApply);
                if (textView2 != null) {
                    i = R.id.tvCancel;
                    TextView textView3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvCancel);
                    if (textView3 != null) {
                        // The root FrameLayout is passed twice, as root and as a second
                        // FrameLayout argument, followed by the error text, Apply, Cancel and the
                        // edit field.
                        return new DialogFileRenameBinding(frameLayout, frameLayout, textView, textView2, textView3, appCompatEditText);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final void setupListeners() {
        ((DialogFileRenameBinding) getBinding()).tvApply.setOnClickListener(new ClickHandler4(1, this));

        ((DialogFileRenameBinding) getBinding()).tvCancel.setOnClickListener(new ActionClickListener2(1, this));

        ((DialogFileRenameBinding) getBinding()).edtName.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(
                            CharSequence s, int start, int count, int after) {}

                    @Override
                    public void onTextChanged(
                            CharSequence s, int start, int before, int count) {
                        if (s != null) {
                            // Blankness and the trailing backslash are checked on trimmed text,
                            // forbidden characters on the raw text; e.g. "a/b" and "ab\" fail
                            // while "a\b" passes.
                            if (StringsKt.isBlank(StringsKt.trim(s))
                                    || kotlin.jvm.internal.Intrinsics.areEqual(s.toString(), "")
                                    || RenameFileDialog.this.invalidNameRegex.containsMatchIn(s)
                                    || StringsKt.endsWith(StringsKt.trim(s), "\\", false)) {
                                View tevError = ((DialogFileRenameBinding) RenameFileDialog.this.getBinding()).tevError;
                                tevError.setVisibility(View.VISIBLE);
                                // Whitespace-only or empty text shows rename_error_end_with; a
                                // forbidden character or trailing backslash shows
                                // rename_error_character.
                                if (StringsKt.isBlank(StringsKt.trim(s))) {
                                    ((DialogFileRenameBinding) RenameFileDialog.this.getBinding()).tevError.setText(RenameFileDialog.this.getString(R.string.rename_error_end_with));
                                }else if (kotlin.jvm.internal.Intrinsics.areEqual(s.toString(), "")){
                                    ((DialogFileRenameBinding) RenameFileDialog.this.getBinding()).tevError.setText(RenameFileDialog.this.getString(R.string.rename_error_empty));
                                }else  {
                                    ((DialogFileRenameBinding) RenameFileDialog.this.getBinding()).tevError.setText(RenameFileDialog.this.getString(R.string.rename_error_character));
                                }
                                ((DialogFileRenameBinding) RenameFileDialog.this.getBinding()).tvApply.setEnabled(false);

                            } else {
                                View tevError = ((DialogFileRenameBinding) RenameFileDialog.this.getBinding()).tevError;
                                // INVISIBLE rather than GONE keeps the error line's space, so the
                                // layout does not shift as the text turns valid.
                                tevError.setVisibility(View.INVISIBLE);
                                ((DialogFileRenameBinding) RenameFileDialog.this.getBinding()).tvApply.setEnabled(true);
                            }
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {}
                });
    }

    @Override
    public final void initArguments(Bundle bundle) {
        // uiMode masked with 48 (UI_MODE_NIGHT_MASK) equals 32 (UI_MODE_NIGHT_YES) in night mode,
        // which selects the dark tint.
        if ((getResources().getConfiguration().uiMode & 48) == 32){
          ColorStateList colorList = requireContext().getColorStateList(R.color.dark_search);
          ((DialogFileRenameBinding) getBinding()).edtName.setBackgroundTintList(colorList);
        }else {
          ColorStateList colorList = requireContext().getColorStateList(R.color.light_field);
          ((DialogFileRenameBinding) getBinding()).edtName.setBackgroundTintList(colorList);
        }
        com.google.gson.Gson gson = new com.google.gson.Gson();
        BaseBundle args = this.getArguments();
        String result = args != null ? args.getString("docFileJson") : null;
        // Gson rebuilds the DocFile from the "docFileJson" argument; it is null when the arguments
        // or that key are missing.
        this.docFile = (DocFile) gson.fromJson(result, DocFile.class);
        // As in DeleteFileDialog: the lists hold the file unselected once the options sheet has
        // closed, and the rename's update event finds their row by that value.
        if (this.docFile != null) {
            this.docFile.isSelected = false;
        }
        String name;
        BaseBundle args2 = this.getArguments();
        if (args2 != null) {
            args2.getInt("position_adapter", DEFAULT_POSITION);
        }
        // Strip the extension; a name without one falls back to the full name
        try {
            DocFile docFile2 = this.docFile;
            String name2 = docFile2.fileName;
            // Finds the last dot by searching backward from the final character.
            int D = StringsKt.lastIndexOf(name2, ".", StringsKt.getLastIndex(name2), false);
            // E.g. "report.final.pdf" becomes "report.final" and ".env" becomes empty; with no dot
            // the index is -1, substring throws and the catch keeps the full name.
            name = name2.substring(0, D);
        } catch (Exception e) {
            name = this.docFile.fileName;
        }
        ((DialogFileRenameBinding) getBinding()).edtName.setText(name);
    }

    public static final int DEFAULT_POSITION = 0;

}
