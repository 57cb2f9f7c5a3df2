/*
 * Binds the print bottom sheet (bottom_dialog_print). inflate reads the layout without attaching
 * it and adds it to the parent when asked. bind then looks up nine child ids in order: eight
 * become the fields b to i, and tvTitle is checked but not kept. The first missing id ends the
 * bind with a NullPointerException naming it, and the root must be a ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.torvozo.pdfreader.pdfviewer.R;

/**
 * Views of layout bottom_dialog_print.
 */
public final class PrintDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Holds the TextView found under btnClose.
     */
    @NonNull
    public final TextView b;

    /**
     * Holds the TextView found under btnNext.
     */
    @NonNull
    public final TextView c;

    /**
     * Holds the FrameLayout found under iv1.
     */
    @NonNull
    public final FrameLayout d;

    /**
     * e, f, g and h hold the ImageViews found under ivDot1, ivDot2, ivDot3 and ivDot4, in that
     * order.
     */
    @NonNull
    public final ImageView e;

    @NonNull
    public final ImageView f;

    @NonNull
    public final ImageView g;

    @NonNull
    public final ImageView h;

    /**
     * Holds the ViewPager2 found under vpData.
     */
    @NonNull
    public final ViewPager2 i;

    /**
     * The arguments follow bind's lookup order, so b to i match btnClose, btnNext, iv1, ivDot1 to
     * ivDot4 and vpData.
     */
    public PrintDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView b, @NonNull TextView c, @NonNull FrameLayout d, @NonNull ImageView e, @NonNull ImageView f, @NonNull ImageView g, @NonNull ImageView h, @NonNull ViewPager2 i) {
        this.rootView = rootView;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrintDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and nothing attached, the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrintDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return value the sheet root instead of the parent; addView below
        // attaches it only when asked.
        View root = inflater.inflate(R.layout.bottom_dialog_print, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrintDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each id is set before its lookup, so after a break it names the first view not found.
        // For example, if the first five lookups succeed and ivDot3 is absent, the message names
        // ivDot3.
        missingId: {
            id = R.id.btnClose;
            TextView b = ViewBindings.findChildViewById(rootView, id);
            if (b == null) {
                break missingId;
            }

            id = R.id.btnNext;
            TextView c = ViewBindings.findChildViewById(rootView, id);
            if (c == null) {
                break missingId;
            }

            id = R.id.iv1;
            FrameLayout d = ViewBindings.findChildViewById(rootView, id);
            if (d == null) {
                break missingId;
            }

            id = R.id.ivDot1;
            ImageView e = ViewBindings.findChildViewById(rootView, id);
            if (e == null) {
                break missingId;
            }

            id = R.id.ivDot2;
            ImageView f = ViewBindings.findChildViewById(rootView, id);
            if (f == null) {
                break missingId;
            }

            id = R.id.ivDot3;
            ImageView g = ViewBindings.findChildViewById(rootView, id);
            if (g == null) {
                break missingId;
            }

            id = R.id.ivDot4;
            ImageView h = ViewBindings.findChildViewById(rootView, id);
            if (h == null) {
                break missingId;
            }

            // tvTitle must exist in the layout, but the holder does not keep it.
            id = R.id.tvTitle;
            TextView v_tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (v_tvTitle == null) {
                break missingId;
            }

            id = R.id.vpData;
            ViewPager2 i = ViewBindings.findChildViewById(rootView, id);
            if (i == null) {
                break missingId;
            }

            // The ConstraintLayout cast fails with ClassCastException for any other root type.
            return new PrintDialogBinding((ConstraintLayout) rootView, b, c, d, e, f, g, h, i);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
