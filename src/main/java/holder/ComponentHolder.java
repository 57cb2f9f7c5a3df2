/*
 * Holds one PdfObject fixed at construction, either a FragmentSource or a PdfName, and hands it
 * back unchanged from getComponent.
 */
package holder;

import provider.FragmentSource;
import provider.PdfName;
import provider.PdfObject;

public final class ComponentHolder extends ComponentHolderBase
{
    public final PdfObject component;

    public ComponentHolder(FragmentSource usesBuilderBase) {
        this.component = usesBuilderBase;
    }

    public ComponentHolder(PdfName versionBuilder) {
        this.component = versionBuilder;
    }

    @Override
    public final PdfObject getComponent() {
        return this.component;
    }

}
