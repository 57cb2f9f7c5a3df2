/*
 * Binds the rate dialog's later and rate buttons, a column view and a rating bar into one object.
 * inflate creates the tree from dialog_rate and passes it to bind. bind checks the four views in
 * order and either throws with the first missing view's resource name or returns a binding that
 * holds them all.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torvozo.pdfreader.pdfviewer.R;

/**
 * Views of the rate dialog (layout dialog_rate).
 */
public final class DialogRateBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView btnLater;

    @NonNull
    public final TextView btnRate;

    @NonNull
    public final View column;

    @NonNull
    public final AppCompatRatingBar ratingBar;

    public DialogRateBinding(@NonNull FrameLayout rootView, @NonNull TextView btnLater, @NonNull TextView btnRate, @NonNull View column, @NonNull AppCompatRatingBar ratingBar) {
        this.rootView = rootView;
        this.btnLater = btnLater;
        this.btnRate = btnRate;
        this.column = column;
        this.ratingBar = ratingBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is added to parent only when attachToParent is true; in that case parent must not
     * be null.
     */
    @NonNull
    public static DialogRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_rate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRateBinding bind(@NonNull View rootView) {
        // id always holds the lookup currently being tried, so the failure path after the nesting
        // can report which view was absent.
        int id = R.id.btnLater;
        TextView btnLater = ViewBindings.findChildViewById(rootView, id);
        if (btnLater != null) {
            id = R.id.btnRate;
            TextView btnRate = ViewBindings.findChildViewById(rootView, id);
            if (btnRate != null) {
                id = R.id.column;
                View column = ViewBindings.findChildViewById(rootView, id);
                if (column != null) {
                    id = R.id.rating_bar;
                    AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
                    if (ratingBar != null) {
                        // The dialog's root must be a FrameLayout for this cast to succeed.
                        return new DialogRateBinding((FrameLayout) rootView, btnLater, btnRate, column, ratingBar);
                    }
                }
            }
        }
        // For example, if only rating_bar is missing, the first three lookups pass, id ends as
        // R.id.rating_bar, and that name appears in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
