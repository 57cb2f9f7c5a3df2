package pdf.source;

import document.PdfDocument;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import provider.PdfArray;
import provider.PdfDictionary;
import provider.PdfDocumentDictionary;
import provider.PdfInputStream;
import provider.PdfName;
import provider.PdfObject;
import provider.PdfOutputStream;

import util.CompareUtils;

public class PdfSource implements ComponentProvider {
  /**
   * Set to 0 by the constructors that create a stream; the one-argument dictionary constructor
   * takes it from the caller.
   */
  public int mode;

  public final PdfDictionary document;

  public PdfSource(PdfDictionary paramPdfDictionary, int paramInt) {
    this.mode = paramInt;
    this.document = paramPdfDictionary;
  }

  /**
   * Returns a PdfItemList around a single name, or a new list of an array's items; returns null
   * when the entry is absent or of another type. The document must be a PdfDocumentDictionary,
   * otherwise the cast throws.
   */
  public final List getItems() {
    PdfDictionary pdfValue = ((PdfDocumentDictionary) this.document);
    pdfValue.getClass();
    PdfName key = PdfName.ITEMS;
    PdfObject localPdfObject = pdfValue.getDictionaryObject(key);
    // The entry holds either a single name or an array of values
    if (localPdfObject instanceof PdfName) {
      key = (PdfName) localPdfObject;
      return new PdfItemList<>(key, key, pdfValue, PdfName.ITEMS);
    }
    if (localPdfObject instanceof PdfArray) {
      PdfArray pdfArray = (PdfArray) localPdfObject;
      pdfArray.getClass();
      // A new ArrayList, so changes to the returned list do not reach the array.
      return new ArrayList<>(pdfArray.items);
    }
    return null;
  }


  public final float getNumber() {
    PdfDictionary pdfValue = this.document;
    pdfValue.getClass();
    return pdfValue.getFloat(PdfName.of("I"), 0.0F);
  }


  public final String getString() {
    PdfDictionary pdfValue = this.document;
    pdfValue.getClass();
    String value = pdfValue.getString(PdfName.of("S"));
    if (value != null) {
      return value;
    }
    // Falls back to the literal "S" when the entry is absent.
    return "S";
  }


  /**
   * The stream is closed on success and on failure; a read failure is rethrown after the close.
   */
  public final byte[] readBytes() throws IOException {
    InputStream localInputStream = null;
    byte[] arrayOfByte;
    try {
      localInputStream = openStream();
      arrayOfByte = CompareUtils.toByteArray(localInputStream);
    } catch (Throwable e) {
      if (localInputStream != null) {
        localInputStream.close();
      }
      throw e;
    }
    localInputStream.close();
    return arrayOfByte;
  }


  /**
   * The caller owns the returned stream; readBytes closes the one it opens.
   */
  public final PdfInputStream openStream() {
    return ((PdfDocumentDictionary) this.document).createInputStream();
  }

  @Override
  public final PdfObject getDocument() {
    switch (this.mode) {

      default:
        return this.document;
      case 0:
        // In mode 0 the backing dictionary is a stream
        return ((PdfDocumentDictionary) this.document);
    }
  }

  public PdfSource(PdfDocument pdfDocument) {
    this.mode = 0;
    // Starts with a new, empty stream created through the document.
    this.document = pdfDocument.document.createStream();
  }


  public PdfSource(PdfDocument pdfDocument, InputStream paramInputStream, PdfName paramPdfName) {
    // A PdfName is forwarded as a plain PdfObject to the copying constructor.
    this(pdfDocument, paramInputStream, (PdfObject) paramPdfName);
  }

  /**
   * Copies the whole input into a new document stream, passing paramPdfObject to
   * createOutputStream. This constructor takes ownership of paramInputStream and closes it on
   * success and on failure.
   */
  public PdfSource(PdfDocument pdfDocument, InputStream paramInputStream, PdfObject paramPdfObject) {
    try {
      this.mode = 0;
      PdfOutputStream localOutputStream = null;
      try {
        this.document = pdfDocument.document.createStream();
        localOutputStream = ((PdfDocumentDictionary) this.document).createOutputStream(paramPdfObject);
        CompareUtils.copy(paramInputStream, localOutputStream);
      } catch (Throwable e) {
        if (localOutputStream != null) {
          localOutputStream.close();
        }
        paramInputStream.close();
        throw e;
      }
      localOutputStream.close();
      paramInputStream.close();
    } catch (Throwable e) {
      // Any failure, including a checked IOException, propagates unchanged without being wrapped.
      throw sneakyThrow(e);
    }
  }

  // Rethrows a checked exception without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast to T lets the compiler accept the throw without a throws clause; this
    // method never returns normally.
    throw (T) thrown;
  }
}
