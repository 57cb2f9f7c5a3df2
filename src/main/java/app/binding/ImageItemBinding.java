/*
 * Binds the item_image layout, whose root is a CardView. bind checks five children by ID and keeps
 * four of them as fields, together with the root. The fifth, R.id.layout_detail, must be present
 * for binding to succeed but is not stored. Both inflate overloads end in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torvozo.pdfreader.pdfviewer.R;

/**
 * Views of layout item_image.
 */
public final class ImageItemBinding implements ViewBinding {
    /**
     * Obtained by casting the view passed to bind, so the layout's root must be a CardView.
     */
    @NonNull
    public final CardView rootView;

    @NonNull
    public final FrameLayout frColor;

    @NonNull
    public final RoundedImageView imgDoc;

    @NonNull
    public final TextView tvNumber;

    /**
     * Typed as plain View, so a view of any class with ID viewT satisfies the lookup.
     */
    @NonNull
    public final View viewT;

    public ImageItemBinding(@NonNull CardView rootView, @NonNull FrameLayout frColor, @NonNull RoundedImageView imgDoc, @NonNull TextView tvNumber, @NonNull View viewT) {
        this.rootView = rootView;
        this.frColor = frColor;
        this.imgDoc = imgDoc;
        this.tvNumber = tvNumber;
        this.viewT = viewT;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here. Attachment happens afterwards as a
        // separate step, and asking for it with a null parent throws.
        View root = inflater.inflate(R.layout.item_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.frColor;
            FrameLayout frColor = ViewBindings.findChildViewById(rootView, id);
            if (frColor == null) {
                break missingId;
            }

            id = R.id.img_doc;
            RoundedImageView imgDoc = ViewBindings.findChildViewById(rootView, id);
            if (imgDoc == null) {
                break missingId;
            }

            // This ConstraintLayout is required even though the binding keeps no field for it, so
            // removing it from the layout makes bind throw.
            id = R.id.layout_detail;
            ConstraintLayout v_layout_detail = ViewBindings.findChildViewById(rootView, id);
            if (v_layout_detail == null) {
                break missingId;
            }

            id = R.id.tvNumber;
            TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            id = R.id.viewT;
            View viewT = ViewBindings.findChildViewById(rootView, id);
            if (viewT == null) {
                break missingId;
            }

            return new ImageItemBinding((CardView) rootView, frColor, imgDoc, tvNumber, viewT);
        }
        // Reached only after a break; id still holds the ID of the first missing view in lookup
        // order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
