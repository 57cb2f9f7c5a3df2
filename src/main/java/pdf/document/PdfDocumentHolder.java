/*
 * Wraps a newly built form-style stream dictionary (Subtype Form, FormType 1, empty Resources) and
 * exposes its parts through the holder and provider interfaces. Each getter reads the shared
 * trailer at call time, so entries stored later through the public field appear in later calls.
 * The array, stream and dictionary getters return null when their entry is missing or of another
 * type, while getMetadata passes whatever it finds, null included, to Metadata.fromObject.
 */
package pdf.document;

import engine.PdfObjectHolder;

import metadata.Metadata;

import pdf.source.ComponentProvider;
import pdf.source.PdfArraySource;

import pdfmodel.DictionaryAccess;

import provider.PdfArray;
import provider.PdfDictionary;
import provider.PdfName;
import provider.PdfObject;
import provider.PdfStream;

import java.io.InputStream;
import java.util.HashMap;

public final class PdfDocumentHolder implements PdfObjectHolder, ComponentProvider {

    public final PdfDictionary trailer;

    public PdfDocumentHolder() {
        // The field is typed as a dictionary but always holds the PdfStream created here, so the
        // instanceof check in getInputStream always passes for this class.
        this.trailer = new PdfStream();
        this.trailer.setName(PdfName.SUBTYPE, PdfName.FORM.name);
        this.trailer.setInt(PdfName.FORM_TYPE, 1);
        new HashMap<>();
        this.trailer.setItem(PdfName.RESOURCES, new PdfDictionary());
    }

    @Override
    public final PdfArraySource getArray() {
        // The constructor sets no BBox, so this returns null until a caller stores an array under
        // that key.
        PdfObject object = trailer.getItem(PdfName.BBOX);
        return object instanceof PdfArray ? new PdfArraySource((PdfArray) object) : null;
    }

    @Override
    public final InputStream getInputStream() {
        return trailer instanceof PdfStream ? ((PdfStream) trailer).createInputStream() : null;
    }

    @Override
    public final DictionaryAccess getDictionary() {
        PdfObject object = trailer.getItem(PdfName.RESOURCES);
        return object instanceof PdfDictionary ? new DictionaryAccess((PdfDictionary) object) : null;
    }

    @Override
    public final Metadata getMetadata() {
        PdfObject object = trailer.getItem(PdfName.MATRIX);
        return Metadata.fromObject(object);
    }

    @Override
    public final PdfObject getTrailer() {
        return this.trailer;
    }
}
