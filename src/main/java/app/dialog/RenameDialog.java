/*
 * Lets the user choose a file name under the public Pictures directory. The full path is previewed
 * as the name is typed, and each edit is checked for invalid names. createBinding inflates the
 * layout and fails at once if a view is missing. initArguments fills in a default name built from
 * the current time and tints the field for the theme. setupListeners wires the three buttons and a
 * TextWatcher that keeps the path preview, error text and OK button in step with the name. Results
 * can reach the host activity through RenameListener, which is picked up in onAttach.
 */
package app.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBindings;
import com.torvozo.pdfreader.pdfviewer.R;

import app.base.BindingDialogFragment;
import app.binding.RenameDialogBinding;
import listener.ViewClickListener;
import ui.dialog.ClickHandler;

import java.io.File;
import kotlin.text.StringsKt;

public final class RenameDialog extends BindingDialogFragment {
    public static final int DEFAULT_STATE = 0;
    /**
     * Set in onAttach only when the attaching Context implements RenameListener, and otherwise
     * left as it was, starting as null.
     */
    public RenameListener listener;

    /**
     * Matches any of < > ? / " : | * and a single match anywhere in the name makes it invalid. The
     * backslash is checked separately, and only at the end of the trimmed name.
     */
    public final kotlin.text.Regex invalidCharsPattern;

    public RenameDialog() {
        this.invalidCharsPattern = new kotlin.text.Regex("[<>?/\":|*]");
    }

    @Override
    public final boolean isFullHeight() {
        return false;
    }

    @Override
    public final Object createBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.fragment_dialog_save_snap, null, false);
        // id follows whichever view is being looked up, so the thrown message names the first
        // missing view.
        int id = R.id.column;
        View view = ViewBindings.findChildViewById(inflate, R.id.column);
        if (view != null) {
            id = R.id.column1;
            View view2 = ViewBindings.findChildViewById(inflate, R.id.column1);
            if (view2 != null) {
                id = R.id.guideline1;
                Guideline guideline = (Guideline) ViewBindings.findChildViewById(inflate, R.id.guideline1);
                if (guideline != null) {
                    id = R.id.lnGroup2;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.lnGroup2);
                    if (linearLayout != null) {
                        id = R.id.tev_error;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tev_error);
                        if (textView != null) {
                            id = R.id.tvCancel;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvCancel);
                            if (textView2 != null) {
                                id = R.id.tvContent;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvContent);
                                if (textView3 != null) {
                                    id = R.id.tvDiscard;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvDiscard);
                                    if (textView4 != null) {
                                        id = R.id.tvName;
                                        EditText editText = (EditText) ViewBindings.findChildViewById(inflate, R.id.tvName);
                                        if (editText != null) {
                                            id = R.id.tvNamePath;
                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvNamePath);
                                            if (textView5 != null) {
                                                id = R.id.tvOk;
                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvOk);
                                                if (textView6 != null) {
                                                    id = R.id.tv_title;
                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_title);
                                                    if (textView7 != null) {
                                                        id = R.id.view1;
                                                        View bottomView = ViewBindings.findChildViewById(inflate, R.id.view1);
                                                        if (bottomView != null) {
                                                            // The guideline, the linear layout, tvContent and
                                                            // tv_title are only checked for presence and are not
                                                            // stored in the binding.
                                                            return new RenameDialogBinding((FrameLayout) inflate, view, view2, textView, textView2, textView4, editText, textView5, textView6, bottomView);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final void setupListeners() {
        ((RenameDialogBinding) getBinding()).tvOk.setOnClickListener(new FileActionClickListener(1, this));
        ((RenameDialogBinding) getBinding()).tvCancel.setOnClickListener(new ClickHandler(3, this));
        ((RenameDialogBinding) getBinding()).tvDiscard.setOnClickListener(new ViewClickListener(3, this));
        // The field holds the EditText found for tvName, and every edit reruns both the validation
        // and the path preview.
        TextView tvName = ((RenameDialogBinding) getBinding()).tvName;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvName, "binding.tvName");
        tvName.addTextChangedListener(new TextWatcher() {
            @Override
            public final void afterTextChanged(Editable editable) {
                // The preview is rebuilt from the raw text on each edit and no extension is added:
                // typing scan gives the external storage root, then Pictures, then scan.
                String str = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + editable;
                RenameDialog renameDialog = RenameDialog.this;
                RenameDialog.bindingOf(renameDialog).tvNamePath.setText(str);
                String valueOf = String.valueOf(editable);
                // A name is rejected when it is blank after trimming, is empty, contains a
                // character from invalidCharsPattern, or ends with a backslash once trimmed. For
                // example, a:b and a run of spaces are rejected, while notes is accepted.
                if (StringsKt.isBlank(StringsKt.trim(valueOf).toString()) || valueOf.length() == 0 || renameDialog.invalidCharsPattern.containsMatchIn(valueOf) || StringsKt.endsWith(StringsKt.trim(valueOf).toString(), "\\", false)) {
                    TextView textView2 = ((RenameDialogBinding) renameDialog.getBinding()).tevError;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView2, "binding.tevError");
                    // 0 is View.VISIBLE.
                    textView2.setVisibility(0);
                    // The messages are tested in the same order as the checks. Blank text gets the
                    // first message, and invalid characters and a trailing backslash share the
                    // character message.
                    if (StringsKt.isBlank(StringsKt.trim(valueOf).toString())) {
                        RenameDialogBinding binding = (RenameDialogBinding) renameDialog.getBinding();
                        String message = renameDialog.getString(R.string.rename_error_end_with);
                        binding.tevError.setText(message);
                    } else if (valueOf.length() == 0) {
                        RenameDialogBinding binding2 = (RenameDialogBinding) renameDialog.getBinding();
                        String message2 = renameDialog.getString(R.string.rename_error_empty);
                        binding2.tevError.setText(message2);
                    } else {
                        RenameDialogBinding binding3 = (RenameDialogBinding) renameDialog.getBinding();
                        String message3 = renameDialog.getString(R.string.rename_error_character);
                        binding3.tevError.setText(message3);
                    }
                    // An invalid name greys out OK and disables it until a valid edit comes in.
                    RenameDialog.updateButtonStyle(renameDialog, false);
                    return;
                }
                TextView textView3 = ((RenameDialogBinding) renameDialog.getBinding()).tevError;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView3, "binding.tevError");
                // 4 is View.INVISIBLE, which keeps the space of the hidden error so the layout
                // does not shift as the name turns valid or invalid.
                textView3.setVisibility(4);
                // A valid name restores the primary style and enables OK again.
                RenameDialog.updateButtonStyle(renameDialog, true);
            }

            @Override
            public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
    }

    @Override
    public final void initArguments(Bundle bundle) {
        RenameDialogBinding renameDialogBinding = (RenameDialogBinding) getBinding();
        // The default name is the screen_shot_s string formatted with the current time in
        // milliseconds, so each opening suggests a fresh name.
        String name = getString(R.string.screen_shot_s, String.valueOf(System.currentTimeMillis()));
        renameDialogBinding.tvName.setText(name);
        TextView textView = ((RenameDialogBinding) getBinding()).tvDiscard;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "binding.tvDiscard");
        // underline
        textView.setPaintFlags(textView.getPaintFlags() | 8);
        // The first preview uses the same Pictures-based path as the watcher, so both agree before
        // the first edit.
        String str = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + ((RenameDialogBinding) getBinding()).tvName.getText();
        ((RenameDialogBinding) getBinding()).tvNamePath.setText(str);
        // night mode
        if ((getResources().getConfiguration().uiMode & 48) == 32) {
            // uiMode & 48 keeps only the night-mode bits, and 32 is UI_MODE_NIGHT_YES. Night mode
            // gets the dark_search tint and returns early.
            EditText editText = ((RenameDialogBinding) getBinding()).tvName;
            ColorStateList colorStateList = requireContext().getColorStateList(R.color.dark_search);
            editText.setBackgroundTintList(colorStateList);
            return;
        }
        // Every other night state, including undefined, gets the light_field tint.
        EditText editText2 = ((RenameDialogBinding) getBinding()).tvName;
        ColorStateList colorStateList2 = requireContext().getColorStateList(R.color.light_field);
        editText2.setBackgroundTintList(colorStateList2);
    }

    @Override
    public final void onAttach(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Only the attaching Context is tried as the listener. A parent fragment that implements
        // RenameListener is never looked up, and a failed cast leaves listener unchanged.
        try {
            this.listener = (RenameListener) context;
        } catch (Exception unused) {
            // the host does not implement RenameListener
        }
    }

    /**
     * The enabled style uses the primary border and white text, and the disabled style uses a grey
     * border and the description colour. setEnabled(false) also makes OK stop taking clicks.
     */
    public static final void updateButtonStyle(RenameDialog dialog, boolean enabled) {
        if (enabled) {
            ((RenameDialogBinding) dialog.getBinding()).tvOk.setBackgroundResource(R.drawable.bg_border_normal_primary5);
            ((RenameDialogBinding) dialog.getBinding()).tvOk.setTextColor(dialog.requireContext().getColor(R.color.white));
            ((RenameDialogBinding) dialog.getBinding()).tvOk.setEnabled(enabled);
            return;
        }
        ((RenameDialogBinding) dialog.getBinding()).tvOk.setBackgroundResource(R.drawable.bg_border_normal_all_gray);
        ((RenameDialogBinding) dialog.getBinding()).tvOk.setTextColor(dialog.requireContext().getColor(R.color.main_description));
        ((RenameDialogBinding) dialog.getBinding()).tvOk.setEnabled(enabled);
    }

    /**
     * Static accessor through which the anonymous TextWatcher reaches this dialog's binding.
     */
    public static final RenameDialogBinding bindingOf(RenameDialog dialog) {
        return (RenameDialogBinding) dialog.getBinding();
    }

    /**
     * Implemented by the host activity so that onAttach can store it in listener.
     */
    public interface RenameListener {
        void onCancel();

        void onRename(String str);
    }
}
