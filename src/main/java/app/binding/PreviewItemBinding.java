/*
 * Binds the views of one preview list item (item_preview_file). inflate reads the layout without
 * attaching it and adds it to the parent when asked. bind checks ten child ids in a fixed order
 * before building the holder. Three of them, guideline4, linearLayout5 and tvNumber, are required
 * but kept in no field, so removing them from the layout still breaks the bind. A missing id ends
 * the bind with a NullPointerException that names it, and the root must be a CardView.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torvozo.pdfreader.pdfviewer.R;

/**
 * Views of layout item_preview_file.
 */
public final class PreviewItemBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final ConstraintLayout cslGroup;

    @NonNull
    public final FrameLayout frInfo;

    @NonNull
    public final AppCompatImageView ivDrop;

    @NonNull
    public final RoundedImageView ivIcon;

    @NonNull
    public final RecyclerView rcvImage;

    @NonNull
    public final TextView tevName;

    /**
     * The child with id view, typed as a plain View, so any view class in the layout fits.
     */
    @NonNull
    public final View view;

    /**
     * bind passes the root and the seven stored children in lookup order, leaving out the three it
     * only checks.
     */
    public PreviewItemBinding(@NonNull CardView rootView, @NonNull ConstraintLayout cslGroup, @NonNull FrameLayout frInfo, @NonNull AppCompatImageView ivDrop, @NonNull RoundedImageView ivIcon, @NonNull RecyclerView rcvImage, @NonNull TextView tevName, @NonNull View view) {
        this.rootView = rootView;
        this.cslGroup = cslGroup;
        this.frInfo = frInfo;
        this.ivDrop = ivDrop;
        this.ivIcon = ivIcon;
        this.rcvImage = rcvImage;
        this.tevName = tevName;
        this.view = view;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static PreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the item root gets no layout params from one; the three-argument form
        // with the list as parent supplies them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PreviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the card itself; attaching is done by addView only when
        // asked.
        View root = inflater.inflate(R.layout.item_preview_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PreviewItemBinding bind(@NonNull View rootView) {
        int id;
        // Setting id before each lookup leaves it on the failing view when the block is left by
        // break. Reaching the return means all ten views were found.
        missingId: {
            id = R.id.cslGroup;
            ConstraintLayout cslGroup = ViewBindings.findChildViewById(rootView, id);
            if (cslGroup == null) {
                break missingId;
            }

            id = R.id.frInfo;
            FrameLayout frInfo = ViewBindings.findChildViewById(rootView, id);
            if (frInfo == null) {
                break missingId;
            }

            // guideline4 only has to exist; the holder keeps no reference to it.
            id = R.id.guideline4;
            Guideline v_guideline4 = ViewBindings.findChildViewById(rootView, id);
            if (v_guideline4 == null) {
                break missingId;
            }

            id = R.id.ivDrop;
            AppCompatImageView ivDrop = ViewBindings.findChildViewById(rootView, id);
            if (ivDrop == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            RoundedImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.linearLayout5;
            LinearLayout v_linearLayout5 = ViewBindings.findChildViewById(rootView, id);
            if (v_linearLayout5 == null) {
                break missingId;
            }

            id = R.id.rcvImage;
            RecyclerView rcvImage = ViewBindings.findChildViewById(rootView, id);
            if (rcvImage == null) {
                break missingId;
            }

            id = R.id.tev_name;
            TextView tevName = ViewBindings.findChildViewById(rootView, id);
            if (tevName == null) {
                break missingId;
            }

            // tvNumber, like guideline4 and linearLayout5, is required but not stored.
            id = R.id.tvNumber;
            TextView v_tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (v_tvNumber == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The CardView cast throws ClassCastException if the layout root is any other type.
            return new PreviewItemBinding((CardView) rootView, cslGroup, frInfo, ivDrop, ivIcon, rcvImage, tevName, view);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
