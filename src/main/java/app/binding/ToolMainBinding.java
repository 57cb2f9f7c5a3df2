/*
 * Holds the icon and label views of one home-page tool item, built from item_tool_main by inflate
 * or from an existing root by bind. bind throws, naming whichever of the two children is missing
 * first.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torvozo.pdfreader.pdfviewer.R;

/**
 * Views of one shortcut tool on the home page (layout item_tool_main).
 */
public final class ToolMainBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvContent;

    public ToolMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent to get its layout params but is not attached; it is
        // added only when attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.item_tool_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolMainBinding bind(@NonNull View rootView) {
        // ivIcon is checked before tvContent. If both are missing the message names ivIcon,
        // because id is never advanced past it.
        int id = R.id.ivIcon;
        ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
        if (ivIcon != null) {
            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent != null) {
                // The root is cast only after both children are found, so item_tool_main's root
                // must be a ConstraintLayout.
                return new ToolMainBinding((ConstraintLayout) rootView, ivIcon, tvContent);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
