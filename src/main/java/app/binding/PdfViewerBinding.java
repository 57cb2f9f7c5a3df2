/*
 * Binds the PDF viewer screen. inflate builds activity_pdf_viewer with no parent and hands the
 * tree to bind, which finds six children in order and returns a binding only if all are present.
 * Two of those children, contentLayout and pdfContainer, are wrapped in their own ToolbarBinding
 * and PdfContainerBinding, so their inner views are reached through those nested objects. A
 * missing child ends in a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.barteksc.pdfviewer.PDFView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvozo.pdfreader.pdfviewer.R;

/**
 * Holds the PDF screen's views (activity_pdf_viewer) exactly as passed in; bind looks them up.
 */
public final class PdfViewerBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final ToolbarBinding contentLayout;
    public final FrameLayout frameLayout;
    public final View divider;
    public final View overlay;
    public final PDFView pdfView;
    public final PdfContainerBinding pdfContainer;


    public PdfViewerBinding(ConstraintLayout constraintLayout, ToolbarBinding contentLayout, FrameLayout frameLayout, View viewOne,
            View viewTwo, PDFView viewPdf, PdfContainerBinding pdfContainer) {
        super();
        this.root = constraintLayout;
        this.contentLayout = contentLayout;
        this.frameLayout = frameLayout;
        this.divider = viewOne;
        this.overlay = viewTwo;
        this.pdfView = viewPdf;
        this.pdfContainer = pdfContainer;

    }

    @Override
    public final View getRoot(){
        return root;
    }

    public static PdfViewerBinding inflate(LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container and is not attached
        // anywhere, so the caller places getRoot itself.
        return bind(inflater.inflate(R.layout.activity_pdf_viewer, null, false));
    }

    public static PdfViewerBinding bind(View rootView) {
        // id follows the lookup in progress, so the exception below names the first absent view.
        int id = R.id.contentLayout;
        View contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout != null) {
            // ToolbarBinding.bind runs as soon as contentLayout is found and before the remaining
            // lookups, so it is called even when a later view turns out to be missing.
            ToolbarBinding toolbar = ToolbarBinding.bind(contentLayout);
            id = R.id.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout != null) {
                id = R.id.divider;
                View divider = ViewBindings.findChildViewById(rootView, id);
                if (divider != null) {
                    id = R.id.overlay;
                    View overlay = ViewBindings.findChildViewById(rootView, id);
                    if (overlay != null) {
                        id = R.id.pdfView;
                        PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
                        if (pdfView != null) {
                            id = R.id.pdfContainer;
                            View pdfContainer = ViewBindings.findChildViewById(rootView, id);
                            if (pdfContainer != null) {
                                // PdfContainerBinding.bind is called only here, after every lookup
                                // has succeeded. rootView must be a ConstraintLayout or the cast
                                // throws.
                                return new PdfViewerBinding((ConstraintLayout) rootView, toolbar, frameLayout, divider,
                                        overlay, pdfView, PdfContainerBinding.bind(pdfContainer));
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
