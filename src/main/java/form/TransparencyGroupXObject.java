/*
 * Marker subclass of FormXObject; the Do handler sends it to showTransparencyGroup instead of
 * showForm.
 */
package form;

import pdfmodel.ResourceCache;

import provider.PdfStream;

public final class TransparencyGroupXObject extends FormXObject {

    public TransparencyGroupXObject(PdfStream pdfStream, ResourceCache p_2) {
        super(pdfStream, p_2);
    }
}
