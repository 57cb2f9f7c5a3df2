/*
 * Binds the PDF screen's bottom bar. inflate reads layout_pdf_container without attaching it and
 * adds it to the parent when asked. bind then finds the go-to-page and snapshot buttons by id; a
 * missing button throws a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvozo.pdfreader.pdfviewer.R;

/**
 * The PDF screen's bottom bar (layout_pdf_container): the go-to-page and snapshot buttons.
 */
public final class PdfContainerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final FrameLayout btnGotoPage;
    @NonNull
    public final ImageView btnSnap;

    public PdfContainerBinding(@NonNull LinearLayout root, @NonNull FrameLayout btnGotoPage, @NonNull ImageView btnSnap) {
        this.root = root;
        this.btnGotoPage = btnGotoPage;
        this.btnSnap = btnSnap;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static PdfContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the bar root, not the parent.
        View root = inflater.inflate(R.layout.layout_pdf_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PdfContainerBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so when the nested checks fall through it holds the
        // first id not found, e.g. btnSnap when only btn_goto_page exists.
        int id = R.id.btn_goto_page;
        FrameLayout btnGotoPage = ViewBindings.findChildViewById(rootView, id);
        if (btnGotoPage != null) {
            id = R.id.btnSnap;
            ImageView btnSnap = ViewBindings.findChildViewById(rootView, id);
            if (btnSnap != null) {
                // The layout root must be a LinearLayout, or this cast throws ClassCastException.
                return new PdfContainerBinding((LinearLayout) rootView, btnGotoPage, btnSnap);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
