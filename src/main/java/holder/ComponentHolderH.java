/*
 * A DefaultComponentHolder holding whatever PdfArray the caller passes in.
 */
package holder;

import provider.PdfArray;

public final class ComponentHolderH extends DefaultComponentHolder
{
    public ComponentHolderH(final PdfArray array) {
        super(array);
    }
}
