/*
 * Binds the split-preview screen layout, whose root must be a ConstraintLayout. bind finds the
 * list under id rcv and the toolbar view, then hands that toolbar view to ToolbarBinding.bind so
 * the toolbar's own children are resolved by that class. Either missing id throws with its
 * resource name.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.ToolbarBinding;
import com.torvozo.pdfreader.pdfviewer.R;

/**
 * Views of layout fragment_preview_split.
 */
public final class FragmentPreviewSplitBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * A nested binding rather than a view; its root is the child found under R.id.toolbar.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    public FragmentPreviewSplitBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPreviewSplitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPreviewSplitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_preview_split, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPreviewSplitBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The layout id rcv is exposed as the field recyclerView.
            id = R.id.rcv;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            // Runs only after the toolbar id was found. Any failure inside ToolbarBinding.bind
            // propagates from here as that class reports it, not through the missing-id message
            // below.
            ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);

            // Both children are found before the root cast, so a missing child is reported ahead
            // of a wrong root type.
            return new FragmentPreviewSplitBinding((ConstraintLayout) rootView, recyclerView, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
