/*
 * Holds typed references to the views of the snap-document screen and builds them from a layout.
 * inflate creates the view tree from activity_snap_doc and passes its root to bind. bind looks up
 * each required child by ID in a fixed order. It either returns a binding holding the views or
 * throws, naming the first ID it could not find. The fields are final and set only by the
 * constructor, so a binding's references never change after bind returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelvivik.alldocument.pdfreader.mainfeature.customview.VerticalSeekBar;
import com.theartofdev.edmodo.cropper.CropImageViewS;
import com.torvozo.pdfreader.pdfviewer.R;

/**
 * Views of layout activity_snap_doc.
 */
public final class SnapDocBinding implements ViewBinding {
    /**
     * The layout's root. bind casts the view it is given to this type, so binding a view whose
     * root is not a ConstraintLayout fails with ClassCastException, and only after every child
     * lookup has succeeded.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnColor;

    @NonNull
    public final ImageView btnCrop;

    @NonNull
    public final ImageView btnDraw;

    @NonNull
    public final ImageView btnErase;

    /**
     * Crop view from the cropper library; like the other fields it is non-null once bind has
     * returned.
     */
    @NonNull
    public final CropImageViewS cropImageView;

    @NonNull
    public final ConstraintLayout cslCrop;

    @NonNull
    public final ConstraintLayout cslDraw;

    /**
     * ivRedo and ivUndo are FrameLayouts, distinct from the ImageViews redo and undo; bind looks
     * up all four by their own IDs.
     */
    @NonNull
    public final FrameLayout ivRedo;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final FrameLayout ivUndo;

    @NonNull
    public final FrameLayout layoutAds;

    @NonNull
    public final ImageView redo;

    @NonNull
    public final VerticalSeekBar sbSizeDraw;

    @NonNull
    public final ConstraintLayout toolbar;

    @NonNull
    public final TextView tvCrop;

    @NonNull
    public final TextView tvDone;

    @NonNull
    public final TextView tvRestore;

    @NonNull
    public final ImageView undo;

    /**
     * Does no lookup or null check of its own; bind is the path that first verifies each view
     * exists and then calls this.
     */
    public SnapDocBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnColor, @NonNull ImageView btnCrop, @NonNull ImageView btnDraw, @NonNull ImageView btnErase, @NonNull CropImageViewS cropImageView, @NonNull ConstraintLayout cslCrop, @NonNull ConstraintLayout cslDraw, @NonNull FrameLayout ivRedo, @NonNull ImageView ivShare, @NonNull FrameLayout ivUndo, @NonNull FrameLayout layoutAds, @NonNull ImageView redo, @NonNull VerticalSeekBar sbSizeDraw, @NonNull ConstraintLayout toolbar, @NonNull TextView tvCrop, @NonNull TextView tvDone, @NonNull TextView tvRestore, @NonNull ImageView undo) {
        this.rootView = rootView;
        this.btnColor = btnColor;
        this.btnCrop = btnCrop;
        this.btnDraw = btnDraw;
        this.btnErase = btnErase;
        this.cropImageView = cropImageView;
        this.cslCrop = cslCrop;
        this.cslDraw = cslDraw;
        this.ivRedo = ivRedo;
        this.ivShare = ivShare;
        this.ivUndo = ivUndo;
        this.layoutAds = layoutAds;
        this.redo = redo;
        this.sbSizeDraw = sbSizeDraw;
        this.toolbar = toolbar;
        this.tvCrop = tvCrop;
        this.tvDone = tvDone;
        this.tvRestore = tvRestore;
        this.undo = undo;
    }

    /**
     * Returns the root with its ConstraintLayout type rather than plain View, so callers can use
     * it as a ConstraintLayout without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and the result is
     * attached nowhere.
     */
    @NonNull
    public static SnapDocBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because it is then the target of
     * addView.
     */
    @NonNull
    public static SnapDocBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout params
        // from parent while still returning the root itself rather than parent. The root is then
        // added separately, and only when asked.
        View root = inflater.inflate(R.layout.activity_snap_doc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on both paths, so a layout missing a required view fails here even after the
        // root has already been added to parent.
        return bind(root);
    }

    /**
     * Each lookup assigns id before searching, so when one returns null and the labeled block is
     * left, id still holds that view's ID for the message. Example: if btnColor and btnCrop exist
     * but btnDraw does not, the third check breaks out and the exception names btnDraw; no later
     * view is looked up.
     */
    @NonNull
    public static SnapDocBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the constructor and falls through to the exception
        // below; completing all checks returns from inside it.
        missingId: {
            id = R.id.btnColor;
            ImageView btnColor = ViewBindings.findChildViewById(rootView, id);
            if (btnColor == null) {
                break missingId;
            }

            id = R.id.btnCrop;
            ImageView btnCrop = ViewBindings.findChildViewById(rootView, id);
            if (btnCrop == null) {
                break missingId;
            }

            id = R.id.btnDraw;
            ImageView btnDraw = ViewBindings.findChildViewById(rootView, id);
            if (btnDraw == null) {
                break missingId;
            }

            id = R.id.btnErase;
            ImageView btnErase = ViewBindings.findChildViewById(rootView, id);
            if (btnErase == null) {
                break missingId;
            }

            id = R.id.cropImageView;
            CropImageViewS cropImageView = ViewBindings.findChildViewById(rootView, id);
            if (cropImageView == null) {
                break missingId;
            }

            id = R.id.cslCrop;
            ConstraintLayout cslCrop = ViewBindings.findChildViewById(rootView, id);
            if (cslCrop == null) {
                break missingId;
            }

            id = R.id.cslDraw;
            ConstraintLayout cslDraw = ViewBindings.findChildViewById(rootView, id);
            if (cslDraw == null) {
                break missingId;
            }

            // The three guidelines, layout_shimmer and lnTool are required and checked like the
            // others. They go only into locals and are never passed to the constructor, so the
            // binding gives no access to them.
            id = R.id.guideline;
            Guideline v_guideline = ViewBindings.findChildViewById(rootView, id);
            if (v_guideline == null) {
                break missingId;
            }

            id = R.id.guidelineEnd;
            Guideline v_guidelineEnd = ViewBindings.findChildViewById(rootView, id);
            if (v_guidelineEnd == null) {
                break missingId;
            }

            id = R.id.guidelineLeft;
            Guideline v_guidelineLeft = ViewBindings.findChildViewById(rootView, id);
            if (v_guidelineLeft == null) {
                break missingId;
            }

            id = R.id.ivRedo;
            FrameLayout ivRedo = ViewBindings.findChildViewById(rootView, id);
            if (ivRedo == null) {
                break missingId;
            }

            id = R.id.ivShare;
            ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.ivUndo;
            FrameLayout ivUndo = ViewBindings.findChildViewById(rootView, id);
            if (ivUndo == null) {
                break missingId;
            }

            id = R.id.layout_ads;
            FrameLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
            if (layoutAds == null) {
                break missingId;
            }

            id = R.id.layout_shimmer;
            ShimmerFrameLayout v_layout_shimmer = ViewBindings.findChildViewById(rootView, id);
            if (v_layout_shimmer == null) {
                break missingId;
            }

            id = R.id.lnTool;
            LinearLayout v_lnTool = ViewBindings.findChildViewById(rootView, id);
            if (v_lnTool == null) {
                break missingId;
            }

            id = R.id.redo;
            ImageView redo = ViewBindings.findChildViewById(rootView, id);
            if (redo == null) {
                break missingId;
            }

            id = R.id.sbSizeDraw;
            VerticalSeekBar sbSizeDraw = ViewBindings.findChildViewById(rootView, id);
            if (sbSizeDraw == null) {
                break missingId;
            }

            id = R.id.toolbar;
            ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvCrop;
            TextView tvCrop = ViewBindings.findChildViewById(rootView, id);
            if (tvCrop == null) {
                break missingId;
            }

            id = R.id.tvDone;
            TextView tvDone = ViewBindings.findChildViewById(rootView, id);
            if (tvDone == null) {
                break missingId;
            }

            id = R.id.tvRestore;
            TextView tvRestore = ViewBindings.findChildViewById(rootView, id);
            if (tvRestore == null) {
                break missingId;
            }

            id = R.id.undo;
            ImageView undo = ViewBindings.findChildViewById(rootView, id);
            if (undo == null) {
                break missingId;
            }

            // The cast comes only after every child was found, so a wrong root type surfaces as
            // ClassCastException rather than as a missing view.
            return new SnapDocBinding((ConstraintLayout) rootView, btnColor, btnCrop, btnDraw, btnErase, cropImageView, cslCrop, cslDraw, ivRedo, ivShare, ivUndo, layoutAds, redo, sbSizeDraw, toolbar, tvCrop, tvDone, tvRestore, undo);
        }
        // Turns the numeric ID left in id into its resource name for the message. A missing view
        // is reported as NullPointerException, not as a null return.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
