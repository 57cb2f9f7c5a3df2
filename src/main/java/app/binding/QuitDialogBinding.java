/*
 * Holds typed references to the views of the quit dialog layout, so callers need no view lookups
 * of their own. inflate builds the view tree from the layout and hands it to bind. bind looks up
 * each required child by id and either returns a binding over all of them or throws with the name
 * of the first id it could not find. The fields are final and set once in the constructor, so a
 * binding always refers to the tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torvozo.pdfreader.pdfviewer.R;

/**
 * Views of the quit dialog (layout dialog_quit).
 */
public final class QuitDialogBinding implements ViewBinding {
    /**
     * The layout's outermost view. bind casts the view it is given to FrameLayout only after every
     * child lookup has passed, so a root of another type then fails with ClassCastException.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout adsView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnClose;

    @NonNull
    public final TextView btnRemoveAds;

    @NonNull
    public final View column;

    @NonNull
    public final LinearLayout layoutRemove;

    @NonNull
    public final View row2;

    @NonNull
    public final TextView tevDescription;

    public QuitDialogBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adsView, @NonNull TextView btnCancel, @NonNull TextView btnClose, @NonNull TextView btnRemoveAds, @NonNull View column, @NonNull LinearLayout layoutRemove, @NonNull View row2, @NonNull TextView tevDescription) {
        this.rootView = rootView;
        this.adsView = adsView;
        this.btnCancel = btnCancel;
        this.btnClose = btnClose;
        this.btnRemoveAds = btnRemoveAds;
        this.column = column;
        this.layoutRemove = layoutRemove;
        this.row2 = row2;
        this.tevDescription = tevDescription;
    }

    /**
     * Returns the same FrameLayout held in rootView, typed here only as View.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static QuitDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the new tree gets no parent layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuitDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params that fit it. Attaching is left
        // to the explicit addView below, which needs a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.dialog_quit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuitDialogBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up. When a lookup fails and control falls out of the
        // nested ifs, id still names the missing view: if btn_close is absent, id equals
        // R.id.btn_close at the throw.
        int id = R.id.adsView;
        FrameLayout adsView = ViewBindings.findChildViewById(rootView, id);
        if (adsView != null) {
            id = R.id.btn_cancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel != null) {
                id = R.id.btn_close;
                TextView btnClose = ViewBindings.findChildViewById(rootView, id);
                if (btnClose != null) {
                    id = R.id.btn_remove_ads;
                    TextView btnRemoveAds = ViewBindings.findChildViewById(rootView, id);
                    if (btnRemoveAds != null) {
                        id = R.id.column;
                        View column = ViewBindings.findChildViewById(rootView, id);
                        if (column != null) {
                            id = R.id.layout_remove;
                            LinearLayout layoutRemove = ViewBindings.findChildViewById(rootView, id);
                            if (layoutRemove != null) {
                                id = R.id.row2;
                                View row2 = ViewBindings.findChildViewById(rootView, id);
                                if (row2 != null) {
                                    id = R.id.tev_description;
                                    TextView tevDescription = ViewBindings.findChildViewById(rootView, id);
                                    if (tevDescription != null) {
                                        return new QuitDialogBinding((FrameLayout) rootView, adsView, btnCancel, btnClose, btnRemoveAds, column, layoutRemove, row2, tevDescription);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/name form of the id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
