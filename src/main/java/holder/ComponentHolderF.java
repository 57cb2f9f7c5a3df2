/*
 * A DefaultComponentHolder built only from a caller-supplied PdfArray.
 */
package holder;

import provider.PdfArray;

public final class ComponentHolderF extends DefaultComponentHolder
{
    public ComponentHolderF(final PdfArray array) {
        super(array);
    }
}
