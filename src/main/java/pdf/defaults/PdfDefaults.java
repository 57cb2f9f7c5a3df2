/*
 * Wraps a PDF dictionary as a ComponentProvider; the no-argument constructor builds a new
 * dictionary whose N and V entries both refer back to this object.
 */
package pdf.defaults;

import pdf.source.ComponentProvider;

import provider.PdfDictionary;
import provider.PdfName;
import provider.PdfObject;

public final class PdfDefaults implements ComponentProvider {

  public final PdfDictionary document;

  public PdfDefaults(PdfDictionary paramPdfDict) {
    this.document = paramPdfDict;
  }

  public PdfDefaults() {
    document = new PdfDictionary();
    document.initialize();
    document.setItem(PdfName.of("N"), this);
    document.setItem(PdfName.of("V"), this);
  }

  @Override
  public final PdfObject getDocument() {
    return document;
  }
}
