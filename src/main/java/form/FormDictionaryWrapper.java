/*
 * Adapts a raw PdfDictionary to the ComponentProvider interface by returning it unchanged as the
 * COS object; the resource holder field starts null and is not set here.
 */
package form;

import provider.PdfDictionary;
import provider.PdfObject;

import pdf.source.ComponentProvider;

import holders.ResourceHolder;

public final class FormDictionaryWrapper implements ComponentProvider {

    public final PdfDictionary dictionary;
    public ResourceHolder resourceHolder;

    public FormDictionaryWrapper(PdfDictionary dictionary) {
        this.dictionary = dictionary;
    }

    @Override
    public final PdfObject getCosObject() {
        return dictionary;
    }
}
