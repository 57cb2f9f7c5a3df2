/*
 * A DefaultComponentHolder that takes its PdfArray from the caller.
 */
package holder;

import provider.PdfArray;

public final class ComponentHolderE extends DefaultComponentHolder
{
    public ComponentHolderE(final PdfArray array) {
        super(array);
    }
}
