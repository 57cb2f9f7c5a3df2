/*
 * Holds typed references to the views of the file-delete dialog layout. inflate builds that tree
 * with no parent, finds each required child by id in a fixed order, and returns a binding whose
 * root and content frame are the one inflated FrameLayout. If any child is absent it throws a
 * NullPointerException naming the first missing id instead.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvozo.pdfreader.pdfviewer.R;

public final class DialogFileDeleteBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView deleteButton;

    /**
     * inflate passes the inflated root for this as well, so this field and rootView refer to the
     * same FrameLayout.
     */
    @NonNull
    public final FrameLayout cslContent;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView titleText;

    public DialogFileDeleteBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
            @NonNull TextView btnDelete, @NonNull FrameLayout cslContent,
            @NonNull TextView tvDeleteContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.cancelButton = btnCancel;
        this.deleteButton = btnDelete;
        this.cslContent = cslContent;
        this.contentText = tvDeleteContent;
        this.titleText = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFileDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout root detached, so the caller
        // must attach getRoot() itself.
        View rootView = inflater.inflate(R.layout.dialog_file_delete, null, false);
        // Each required child is looked up in turn; the first missing one breaks out with its id.
        int id;
        missingId: {
            id = R.id.btnCancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnDelete;
            TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            // The root is cast rather than looked up because the child lookup only searches below
            // the root; a root that is not a FrameLayout throws ClassCastException here.
            FrameLayout cslContent = (FrameLayout) rootView;

            id = R.id.tvDeleteContent;
            TextView tvDeleteContent = ViewBindings.findChildViewById(rootView, id);
            if (tvDeleteContent == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogFileDeleteBinding(cslContent, btnCancel, btnDelete,
                    cslContent, tvDeleteContent, tvTitle);
        }
        // id still holds the value set just before the failed lookup, so for a missing btnDelete
        // the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
