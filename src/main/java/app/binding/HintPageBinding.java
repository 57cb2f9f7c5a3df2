/*
 * Binds the hint_page_fragment layout. inflate builds the tree, and bind requires two children, an
 * animation view under R.id.img and a text view under R.id.tvHint. It stores them with the
 * ConstraintLayout root. A missing child makes bind throw with that child's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.torvozo.pdfreader.pdfviewer.R;

/**
 * Views of layout hint_page_fragment.
 */
public final class HintPageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Set from the LottieAnimationView found under R.id.img; the field name does not follow the
     * ID.
     */
    @NonNull
    public final LottieAnimationView b;

    @NonNull
    public final TextView c;

    public HintPageBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView b, @NonNull TextView c) {
        this.rootView = rootView;
        this.b = b;
        this.c = c;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HintPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HintPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so a given parent only supplies layout params. The optional
        // addView follows and needs a non-null parent.
        View root = inflater.inflate(R.layout.hint_page_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HintPageBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so after a break it names the view that was missing;
        // img is checked before tvHint.
        missingId: {
            id = R.id.img;
            LottieAnimationView b = ViewBindings.findChildViewById(rootView, id);
            if (b == null) {
                break missingId;
            }

            id = R.id.tvHint;
            TextView c = ViewBindings.findChildViewById(rootView, id);
            if (c == null) {
                break missingId;
            }

            return new HintPageBinding((ConstraintLayout) rootView, b, c);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
