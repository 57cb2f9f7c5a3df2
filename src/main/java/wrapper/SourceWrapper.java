/*
 * Presents a PDF dictionary as a ComponentProvider, returning the wrapped dictionary itself as the
 * source object.
 */
package wrapper;

import pdf.source.ComponentProvider;

import provider.PdfDictionary;
import provider.PdfObject;

public final class SourceWrapper implements ComponentProvider {
    public final PdfDictionary delegate;
    @Override
    public final PdfObject getSource(){return delegate;}
    public SourceWrapper(PdfDictionary delegate){this.delegate=delegate;}
}
