/*
 * Wraps a form XObject stream and reads and writes its bounding box, transform matrix, resources
 * and content through the underlying dictionary. Constructors differ in the stream type taken and
 * whether a ResourceCache is kept; that cache is passed to any PdfResources built from the form's
 * own resource dictionary.
 */
package form;

import com.tom_roush.harmony.awt.geom.AffineTransform;

import engine.FormSource;

import pdfmodel.PdfResources;
import pdfmodel.ResourceCache;
import pdfmodel.WrappedStream;

import java.io.InputStream;

import pdf.source.BoundingBox;

import common.DictionaryWrapper;

import provider.PdfArray;
import provider.PdfDictionary;
import provider.PdfFloat;
import provider.PdfName;
import provider.PdfStream;

import geometry.TransformMatrix;

public class FormXObject extends DictionaryWrapper implements FormSource {
    public FormDictionaryWrapper wrapper;
    public final ResourceCache resources;

    public FormXObject(PdfStream stream) {
        super(stream, PdfName.XOBJECT_TYPE);
        resources = null;
    }

    @Override
    public final BoundingBox getBBox() {
        PdfArray array = (PdfArray) getCosObject().getDictionaryObject(PdfName.BBOX);
        // A missing BBox entry yields null rather than an empty box.
        return array != null ? new BoundingBox(array) : null;
    }

    @Override
    public final PdfResources getGroup() {
        PdfDictionary dictionary = getCosObject().getDictionary(PdfName.RESOURCES);
        if (dictionary != null) {
            return new PdfResources(dictionary, resources);
        }
        // Reached when getDictionary found no dictionary: a Resources key that is present still
        // gets an empty PdfResources, while an absent key gives null.
        return getCosObject().containsKey(PdfName.RESOURCES) ? new PdfResources() : null;
    }

    public final void setBBox(BoundingBox boundingBox) {
        // Passing null removes the BBox entry instead of storing a null.
        if (boundingBox == null) {
            getCosObject().removeItem(PdfName.BBOX);
        } else {
            getCosObject().setItem(PdfName.BBOX, boundingBox.array);
        }
    }

    public final void setMatrix(AffineTransform affineTransform) {
        PdfArray newMatrix = new PdfArray();
        double[] mat = new double[6];
        // getMatrix fills the six affine coefficients in the order m00, m10, m01, m11, m02, m12,
        // which is the a b c d e f layout PDF matrices use.
        affineTransform.getMatrix(mat);
        for (double d : mat) {
            newMatrix.add(new PdfFloat((float) d));
        }
        getCosObject().setItem(PdfName.MATRIX, newMatrix);
    }

    public FormXObject(PdfStream pdfStream, ResourceCache p_2) {
        super(pdfStream, PdfName.XOBJECT_TYPE);
        this.resources = p_2;
    }

    public FormXObject(WrappedStream stream) {
        super(stream, PdfName.XOBJECT_TYPE);
        this.resources = null;
    }

    @Override
    public final TransformMatrix getMatrix() {
        return TransformMatrix.create(getCosObject().getDictionaryObject(PdfName.MATRIX));
    }

    @Override
    public final InputStream getContents() {
        return getCosObject().createInputStream();
    }
}
