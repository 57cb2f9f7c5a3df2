package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.barteksc.pdfviewer.PDFView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the PDF screen's views exactly as passed in. No lookups or null checks happen here.
 */
public final class PdfViewerBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final ActivityModule contentLayout;
    public final FrameLayout frameLayout;
    public final View divider;
    public final View overlay;
    public final PDFView pdfView;
    public final PdfContainerBinding pdfContainer;


    /**
     * viewOne becomes divider and viewTwo becomes overlay, so the argument order matters.
     */
    public PdfViewerBinding(ConstraintLayout constraintLayout, ActivityModule contentLayout, FrameLayout frameLayout, View viewOne,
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

}
