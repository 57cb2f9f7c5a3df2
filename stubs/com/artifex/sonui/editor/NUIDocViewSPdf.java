// Stand-in for the Artifex SmartOffice SDK's document view for PDF files (the SDK is not served; annotations are not drawn): the plain NUIDocViewS with the draw, highlight, erase and ink-colour states that the editor's buttons switch.
package com.artifex.sonui.editor;

import android.content.Context;
import android.view.View;

public class NUIDocViewSPdf extends NUIDocViewS {
    private final DocPdfViewS pdfDocView = new DocPdfViewS();
    private int inkLineColor = 0xFF000000;
    private boolean highlightMode;
    private boolean deleteMode;

    public NUIDocViewSPdf(Context context) { super(context); }

    public DocPdfViewS getPdfDocView() { return pdfDocView; }

    /** Switches drawing mode and marks the button. */
    public void onDrawButton(View button) {
        pdfDocView.setDrawMode(!pdfDocView.getDrawMode());
        button.setSelected(pdfDocView.getDrawMode());
    }

    public void onHighlightButton(View button) {
        highlightMode = !highlightMode;
        button.setSelected(highlightMode);
    }

    public void onDeleteButton(View button) {
        deleteMode = !deleteMode;
        button.setSelected(deleteMode);
    }

    public void setInkLineColor(int color) { inkLineColor = color; }
    public int getInkLineColor() { return inkLineColor; }
}
