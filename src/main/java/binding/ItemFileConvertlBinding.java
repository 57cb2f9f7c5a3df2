/*
 * Binds one file item of the convert list layout. bind looks up eleven ids in order, throwing
 * NullPointerException naming the first one absent, and builds a binding over a ConstraintLayout
 * root. Eight children are kept as fields; guideline4, layout_detail and tev_label are only
 * required to exist.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torvozo.pdfreader.pdfviewer.R;

/**
 * Views of layout item_file_convertl.
 */
public final class ItemFileConvertlBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout btnSelect;

    /**
     * Typed as RoundedImageView, so a plain ImageView with id img_doc would make bind throw
     * ClassCastException rather than the missing-id message.
     */
    @NonNull
    public final RoundedImageView imgDoc;

    /**
     * ivMutilSelect and ivSelect are two separate views kept side by side; this class changes the
     * state of neither.
     */
    @NonNull
    public final AppCompatImageView ivMutilSelect;

    @NonNull
    public final AppCompatImageView ivSelect;

    @NonNull
    public final FrameLayout layoutLabel;

    @NonNull
    public final FrameLayout layoutSelected;

    @NonNull
    public final TextView tevName;

    @NonNull
    public final TextView tevTime;

    /**
     * Parameter order follows the field order, not the lookup order in bind, which checks
     * guideline4 between btnSelect and img_doc.
     */
    public ItemFileConvertlBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout btnSelect, @NonNull RoundedImageView imgDoc, @NonNull AppCompatImageView ivMutilSelect, @NonNull AppCompatImageView ivSelect, @NonNull FrameLayout layoutLabel, @NonNull FrameLayout layoutSelected, @NonNull TextView tevName, @NonNull TextView tevTime) {
        this.rootView = rootView;
        this.btnSelect = btnSelect;
        this.imgDoc = imgDoc;
        this.ivMutilSelect = ivMutilSelect;
        this.ivSelect = ivSelect;
        this.layoutLabel = layoutLabel;
        this.layoutSelected = layoutSelected;
        this.tevName = tevName;
        this.tevTime = tevTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFileConvertlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFileConvertlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A new view tree is inflated on each call. Passing the parent with attachToParent false
        // gives the item view that parent's layout parameters without attaching it.
        View root = inflater.inflate(R.layout.item_file_convertl, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFileConvertlBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnSelect;
            FrameLayout btnSelect = ViewBindings.findChildViewById(rootView, id);
            if (btnSelect == null) {
                break missingId;
            }

            // guideline4 must be a Guideline; the reference is dropped right after the check.
            id = R.id.guideline4;
            Guideline v_guideline4 = ViewBindings.findChildViewById(rootView, id);
            if (v_guideline4 == null) {
                break missingId;
            }

            id = R.id.img_doc;
            RoundedImageView imgDoc = ViewBindings.findChildViewById(rootView, id);
            if (imgDoc == null) {
                break missingId;
            }

            id = R.id.ivMutilSelect;
            AppCompatImageView ivMutilSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivMutilSelect == null) {
                break missingId;
            }

            id = R.id.ivSelect;
            AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect == null) {
                break missingId;
            }

            // layout_detail must be a ConstraintLayout somewhere below the root; it is checked but
            // not kept.
            id = R.id.layout_detail;
            ConstraintLayout v_layout_detail = ViewBindings.findChildViewById(rootView, id);
            if (v_layout_detail == null) {
                break missingId;
            }

            id = R.id.layout_label;
            FrameLayout layoutLabel = ViewBindings.findChildViewById(rootView, id);
            if (layoutLabel == null) {
                break missingId;
            }

            id = R.id.layout_selected;
            FrameLayout layoutSelected = ViewBindings.findChildViewById(rootView, id);
            if (layoutSelected == null) {
                break missingId;
            }

            // tev_label is required too, while among the label ids only layout_label is kept as a
            // field.
            id = R.id.tev_label;
            TextView v_tev_label = ViewBindings.findChildViewById(rootView, id);
            if (v_tev_label == null) {
                break missingId;
            }

            id = R.id.tev_name;
            TextView tevName = ViewBindings.findChildViewById(rootView, id);
            if (tevName == null) {
                break missingId;
            }

            id = R.id.tev_time;
            TextView tevTime = ViewBindings.findChildViewById(rootView, id);
            if (tevTime == null) {
                break missingId;
            }

            // All eleven lookups succeeded; the ConstraintLayout cast of the root is the last
            // check that can fail.
            return new ItemFileConvertlBinding((ConstraintLayout) rootView, btnSelect, imgDoc, ivMutilSelect, ivSelect, layoutLabel, layoutSelected, tevName, tevTime);
        }
        // If only tev_time is missing, every earlier lookup passes and this message names
        // tev_time, the last id in the order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
