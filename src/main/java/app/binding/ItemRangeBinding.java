/*
 * Binds one item_range row: a label, start and end EditTexts, and a remove image, all on a
 * LinearLayout root. bind finds them by ID in that order and throws on the first missing one.
 * Otherwise all four are stored with the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvozo.pdfreader.pdfviewer.R;

/**
 * Views of layout item_range.
 */
public final class ItemRangeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final EditText edtStart;

    @NonNull
    public final EditText edtEnd;

    @NonNull
    public final ImageView btnRemove;

    public ItemRangeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName, @NonNull EditText edtStart, @NonNull EditText edtEnd, @NonNull ImageView btnRemove) {
        this.rootView = rootView;
        this.tvName = tvName;
        this.edtStart = edtStart;
        this.edtEnd = edtEnd;
        this.btnRemove = btnRemove;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent when one is given. Attachment is separate and needs a
        // non-null parent if requested.
        View root = inflater.inflate(R.layout.item_range, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRangeBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block by break skips the constructor call. At that point id is the ID whose
        // lookup returned null; for example, a missing edtEnd is reported even when btnRemove is
        // also absent.
        missingId: {
            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.edtStart;
            EditText edtStart = ViewBindings.findChildViewById(rootView, id);
            if (edtStart == null) {
                break missingId;
            }

            id = R.id.edtEnd;
            EditText edtEnd = ViewBindings.findChildViewById(rootView, id);
            if (edtEnd == null) {
                break missingId;
            }

            id = R.id.btnRemove;
            ImageView btnRemove = ViewBindings.findChildViewById(rootView, id);
            if (btnRemove == null) {
                break missingId;
            }

            // The cast requires the row root to be a LinearLayout.
            return new ItemRangeBinding((LinearLayout) rootView, tvName, edtStart, edtEnd, btnRemove);
        }
        // Turns the numeric ID into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
