/*
 * Holds typed references to the item_split layout's root ConstraintLayout and its three child
 * views ivSelect, ivSplit and tvSplit. Both inflate overloads build the view tree and pass its
 * root to bind. bind finds each child by id, then either returns a filled binding or throws naming
 * the first id it could not find.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvozo.pdfreader.pdfviewer.R;

/**
 * Views of layout item_split.
 */
public final class ItemSplitBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final ImageView ivSplit;

    @NonNull
    public final TextView tvSplit;

    public ItemSplitBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSelect, @NonNull ImageView ivSplit, @NonNull TextView tvSplit) {
        this.rootView = rootView;
        this.ivSelect = ivSelect;
        this.ivSplit = ivSplit;
        this.tvSplit = tvSplit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSplitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSplitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can size the root's layout params. Attaching
        // is left to the next step, so with attachToParent true the parent must not be null.
        View root = inflater.inflate(R.layout.item_split, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSplitBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block with id still holding the id that
        // was not found, which the code after the block turns into the error message.
        missingId: {
            id = R.id.ivSelect;
            ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect == null) {
                break missingId;
            }

            id = R.id.ivSplit;
            ImageView ivSplit = ViewBindings.findChildViewById(rootView, id);
            if (ivSplit == null) {
                break missingId;
            }

            id = R.id.tvSplit;
            TextView tvSplit = ViewBindings.findChildViewById(rootView, id);
            if (tvSplit == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
            return new ItemSplitBinding((ConstraintLayout) rootView, ivSelect, ivSplit, tvSplit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
