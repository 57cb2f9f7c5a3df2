/*
 * Binds the item_option layout. bind requires two Guidelines, three icon views, a text view and an
 * underline view, in that order. It keeps all but the guidelines as fields with the
 * ConstraintLayout root. The first missing ID is the one named in the thrown exception. Because
 * the lookups are generic, the layout must declare matching view types at these IDs, or the
 * assignment fails with a cast error instead.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvivik.alldocument.pdfreader.mainfeature.customview.ImageViewTheme;
import com.pelvivik.alldocument.pdfreader.mainfeature.customview.UnderlineViewTheme;
import com.torvozo.pdfreader.pdfviewer.R;

/**
 * Views of layout item_option.
 */
public final class OptionItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed as ImageViewTheme, while ivIcon1 and ivIcon2 are plain ImageViews.
     */
    @NonNull
    public final ImageViewTheme ivIcon;

    @NonNull
    public final ImageView ivIcon1;

    @NonNull
    public final ImageView ivIcon2;

    @NonNull
    public final TextView tvContent;

    /**
     * Found under R.id.viewLine and typed as UnderlineViewTheme, so the layout must use that class
     * at this ID.
     */
    @NonNull
    public final UnderlineViewTheme viewLine;

    public OptionItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageViewTheme ivIcon, @NonNull ImageView ivIcon1, @NonNull ImageView ivIcon2, @NonNull TextView tvContent, @NonNull UnderlineViewTheme viewLine) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.ivIcon1 = ivIcon1;
        this.ivIcon2 = ivIcon2;
        this.tvContent = tvContent;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OptionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives parent-based layout params without attaching. Attachment
        // is a separate step and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OptionItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The two guidelines are only checked for presence; the binding keeps no reference to
            // them.
            id = R.id.guideline1;
            Guideline v_guideline1 = ViewBindings.findChildViewById(rootView, id);
            if (v_guideline1 == null) {
                break missingId;
            }

            id = R.id.guideline2;
            Guideline v_guideline2 = ViewBindings.findChildViewById(rootView, id);
            if (v_guideline2 == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            // If the view under this ID is not an ImageViewTheme, the generic result fails its
            // cast here with ClassCastException rather than being reported as missing.
            ImageViewTheme ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.ivIcon1;
            ImageView ivIcon1 = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon1 == null) {
                break missingId;
            }

            id = R.id.ivIcon2;
            ImageView ivIcon2 = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon2 == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.viewLine;
            UnderlineViewTheme viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // The root cast requires a ConstraintLayout.
            return new OptionItemBinding((ConstraintLayout) rootView, ivIcon, ivIcon1, ivIcon2, tvContent, viewLine);
        }
        // Reached after a break, with id still holding the ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
