/*
 * A DefaultComponentHolder wrapping the PdfArray passed to its constructor.
 */
package holder;

import provider.PdfArray;

public final class ComponentHolderG extends DefaultComponentHolder
{
    public ComponentHolderG(final PdfArray anArray) {
        super(anArray);
    }
}
