/*
 * A DefaultComponentHolder whose PdfArray is always supplied by the caller.
 */
package holder;

import provider.PdfArray;

public final class ComponentHolderD extends DefaultComponentHolder
{
    public ComponentHolderD(final PdfArray array) {
        super(array);
    }
}
