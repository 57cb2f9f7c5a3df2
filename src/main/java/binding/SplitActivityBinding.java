/*
 * Holds typed references to the activity_split layout's root ConstraintLayout and twelve child
 * views: a confirm text, three split sections, a back icon, a title, three RecyclerViews, two
 * add-range texts and a fixed-range EditText. Inflating passes the new root to bind, which looks
 * up the twelve ids in the same order as the fields and the constructor, and stores every one. The
 * first id that cannot be found ends the lookup with an exception naming it. Otherwise the
 * constructor receives the views in that order.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvozo.pdfreader.pdfviewer.R;

/**
 * Views of layout activity_split.
 */
public final class SplitActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView confirmButton;

    /**
     * The three split sections are not all the same class: layoutSplit1 and layoutSplit3 are
     * RelativeLayouts and layoutSplit2 a LinearLayout, and each must match the layout's view of
     * that id.
     */
    @NonNull
    public final RelativeLayout layoutSplit1;

    @NonNull
    public final LinearLayout layoutSplit2;

    @NonNull
    public final RelativeLayout layoutSplit3;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final RecyclerView rcvSplit;

    @NonNull
    public final RecyclerView rcvCustomRange;

    @NonNull
    public final TextView btnAddCustomRange;

    @NonNull
    public final EditText edtFixedRange;

    @NonNull
    public final RecyclerView rcvRemoveRange;

    @NonNull
    public final TextView btnAddRemoveRange;

    /**
     * Arguments are positional and many share a type, so swapping two TextViews or two
     * RecyclerViews here would compile and bind the wrong views.
     */
    public SplitActivityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView confirmButton, @NonNull RelativeLayout layoutSplit1, @NonNull LinearLayout layoutSplit2, @NonNull RelativeLayout layoutSplit3, @NonNull ImageView btnBack, @NonNull TextView tvTitle, @NonNull RecyclerView rcvSplit, @NonNull RecyclerView rcvCustomRange, @NonNull TextView btnAddCustomRange, @NonNull EditText edtFixedRange, @NonNull RecyclerView rcvRemoveRange, @NonNull TextView btnAddRemoveRange) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.layoutSplit1 = layoutSplit1;
        this.layoutSplit2 = layoutSplit2;
        this.layoutSplit3 = layoutSplit3;
        this.btnBack = btnBack;
        this.tvTitle = tvTitle;
        this.rcvSplit = rcvSplit;
        this.rcvCustomRange = rcvCustomRange;
        this.btnAddCustomRange = btnAddCustomRange;
        this.edtFixedRange = edtFixedRange;
        this.rcvRemoveRange = rcvRemoveRange;
        this.btnAddRemoveRange = btnAddRemoveRange;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SplitActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SplitActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so the inflater only takes layout params from the
        // parent. Attaching, if asked, is done in the next step and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_split, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SplitActivityBinding bind(@NonNull View rootView) {
        int id;
        // Leaving the block through break skips the return; id then still holds the id of the
        // lookup that failed.
        missingId: {
            id = R.id.confirmButton;
            TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.layoutSplit1;
            RelativeLayout layoutSplit1 = ViewBindings.findChildViewById(rootView, id);
            if (layoutSplit1 == null) {
                break missingId;
            }

            id = R.id.layoutSplit2;
            LinearLayout layoutSplit2 = ViewBindings.findChildViewById(rootView, id);
            if (layoutSplit2 == null) {
                break missingId;
            }

            id = R.id.layoutSplit3;
            RelativeLayout layoutSplit3 = ViewBindings.findChildViewById(rootView, id);
            if (layoutSplit3 == null) {
                break missingId;
            }

            id = R.id.btnBack;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.rcvSplit;
            RecyclerView rcvSplit = ViewBindings.findChildViewById(rootView, id);
            if (rcvSplit == null) {
                break missingId;
            }

            id = R.id.rcvCustomRange;
            RecyclerView rcvCustomRange = ViewBindings.findChildViewById(rootView, id);
            if (rcvCustomRange == null) {
                break missingId;
            }

            id = R.id.btnAddCustomRange;
            TextView btnAddCustomRange = ViewBindings.findChildViewById(rootView, id);
            if (btnAddCustomRange == null) {
                break missingId;
            }

            id = R.id.edtFixedRange;
            // Assigning the found view to an EditText local checks its class, so a plain TextView
            // under edtFixedRange throws ClassCastException.
            EditText edtFixedRange = ViewBindings.findChildViewById(rootView, id);
            if (edtFixedRange == null) {
                break missingId;
            }

            id = R.id.rcvRemoveRange;
            RecyclerView rcvRemoveRange = ViewBindings.findChildViewById(rootView, id);
            if (rcvRemoveRange == null) {
                break missingId;
            }

            id = R.id.btnAddRemoveRange;
            TextView btnAddRemoveRange = ViewBindings.findChildViewById(rootView, id);
            if (btnAddRemoveRange == null) {
                break missingId;
            }

            // Reached only when all twelve lookups returned a view. The root is cast to
            // ConstraintLayout, so activity_split must have one at its top.
            return new SplitActivityBinding((ConstraintLayout) rootView, confirmButton, layoutSplit1, layoutSplit2, layoutSplit3, btnBack, tvTitle, rcvSplit, rcvCustomRange, btnAddCustomRange, edtFixedRange, rcvRemoveRange, btnAddRemoveRange);
        }
        // The name comes from the Resources of the root's context. The exception is a
        // NullPointerException carrying the text prefix plus that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
