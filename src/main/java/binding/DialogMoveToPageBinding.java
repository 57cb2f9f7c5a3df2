/*
 * Binds the move-to-page dialog layout. bind finds the cancel and ok buttons, the page input, the
 * dialog container and the title and description texts, throwing on the first one absent. It then
 * builds a binding whose root must be a FrameLayout. layoutRoot receives that same root rather
 * than a looked-up child.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvozo.pdfreader.pdfviewer.R;

/**
 * Views of layout dialog_move_to_page.
 */
public final class DialogMoveToPageBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnOk;

    /**
     * Only the view is bound here; nothing in this class reads or restricts the text entered into
     * it.
     */
    @NonNull
    public final AppCompatEditText edtPage;

    @NonNull
    public final LinearLayout layoutDialog;

    /**
     * Typed as View but always set by bind to the root itself, so it is the same object as
     * rootView without the FrameLayout type.
     */
    @NonNull
    public final View layoutRoot;

    @NonNull
    public final TextView tevDescription;

    @NonNull
    public final TextView tevTitle;

    /**
     * Takes layoutRoot separately from rootView, so a caller building one directly could pass two
     * different views; bind never does.
     */
    public DialogMoveToPageBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel, @NonNull TextView btnOk, @NonNull AppCompatEditText edtPage, @NonNull LinearLayout layoutDialog, @NonNull View layoutRoot, @NonNull TextView tevDescription, @NonNull TextView tevTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.edtPage = edtPage;
        this.layoutDialog = layoutDialog;
        this.layoutRoot = layoutRoot;
        this.tevDescription = tevDescription;
        this.tevTitle = tevTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMoveToPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMoveToPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the returned root stays detached, and the caller decides where
        // to add it.
        View root = inflater.inflate(R.layout.dialog_move_to_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMoveToPageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in the order btn_cancel, btn_ok, edt_page, layout_dialog,
            // tev_description, tev_title; the first null among them ends the block.
            id = R.id.btn_cancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_ok;
            TextView btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.edt_page;
            AppCompatEditText edtPage = ViewBindings.findChildViewById(rootView, id);
            if (edtPage == null) {
                break missingId;
            }

            id = R.id.layout_dialog;
            LinearLayout layoutDialog = ViewBindings.findChildViewById(rootView, id);
            if (layoutDialog == null) {
                break missingId;
            }

            id = R.id.tev_description;
            TextView tevDescription = ViewBindings.findChildViewById(rootView, id);
            if (tevDescription == null) {
                break missingId;
            }

            id = R.id.tev_title;
            TextView tevTitle = ViewBindings.findChildViewById(rootView, id);
            if (tevTitle == null) {
                break missingId;
            }

            // The root is cast twice, once to FrameLayout and once to View; only the first cast
            // can fail.
            return new DialogMoveToPageBinding((FrameLayout) rootView, btnCancel, btnOk, edtPage, layoutDialog, (View) rootView, tevDescription, tevTitle);
        }
        // For example, a layout lacking only tev_title reaches here with id equal to
        // R.id.tev_title, and the message ends with that entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
