/*
 * Binds one row of the language list. bind requires a check image, a flag image and a name text
 * view, and the binding stores them with the LinearLayout root. Unlike the sibling bindings here,
 * this one has no single-argument inflate, and getRoot is declared to return View.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvozo.pdfreader.pdfviewer.R;

/**
 * Views of one row of the language list (layout item_language).
 */
public final class ItemLanguageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView imgCheck;

    @NonNull
    public final ImageView imgFlag;

    @NonNull
    public final TextView tevName;

    public ItemLanguageBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCheck, @NonNull ImageView imgFlag,
            @NonNull TextView tevName) {
        this.rootView = rootView;
        this.imgCheck = imgCheck;
        this.imgFlag = imgFlag;
        this.tevName = tevName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only supplies layout params. Adding to it is done below, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLanguageBinding bind(@NonNull View rootView) {
        // Nested checks do the work of the labeled block used elsewhere. id is reassigned before
        // each lookup, so falling out at any level leaves id at the missing view. The lookups run
        // img_check, img_flag, then tev_name.
        int id = R.id.img_check;
        ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
        if (imgCheck != null) {
            id = R.id.img_flag;
            ImageView imgFlag = ViewBindings.findChildViewById(rootView, id);
            if (imgFlag != null) {
                id = R.id.tev_name;
                TextView tevName = ViewBindings.findChildViewById(rootView, id);
                if (tevName != null) {
                    // The cast requires the row's root to be a LinearLayout.
                    return new ItemLanguageBinding((LinearLayout) rootView, imgCheck, imgFlag, tevName);
                }
            }
        }
        // Reached only when one of the three lookups returned null; the resource name of that ID
        // goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
