/*
 * Gives typed access to an already inflated empty-state view, namely its image and its no-data
 * text. bind only searches the given view and casts it, and the list fragment bindings call it on
 * their included noFile view.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvozo.pdfreader.pdfviewer.R;

public final class EmptyViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView imgEmpty;

    @NonNull
    public final TextView tvNoData;

    public EmptyViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView imgEmpty, @NonNull TextView tvNoData) {
        this.root = rootView;
        this.imgEmpty = imgEmpty;
        this.tvNoData = tvNoData;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static EmptyViewBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out with its id.
        int id;
        missingId: {
            id = R.id.img_empty;
            AppCompatImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
            if (imgEmpty == null) {
                break missingId;
            }

            // The cast comes after the image lookup, so a missing image is reported before a wrong
            // root type.
            ConstraintLayout view = (ConstraintLayout) rootView;

            id = R.id.tvNoData;
            TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) {
                break missingId;
            }

            return new EmptyViewBinding(view, imgEmpty, tvNoData);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
