/*
 * Base holder whose component is a PdfArray, either supplied by the caller or created empty.
 */
package holder;

import provider.PdfArray;
import provider.PdfObject;

public abstract class DefaultComponentHolder extends ComponentHolderBase
{
    public final PdfArray component;

    public DefaultComponentHolder(PdfArray array) {
        this.component = array;
    }

    /**
     * Each instance built this way owns its own fresh empty array.
     */
    public DefaultComponentHolder() {
        this.component = new PdfArray();
    }

    @Override
    public final PdfObject getComponent() {
        return this.component;
    }

}
