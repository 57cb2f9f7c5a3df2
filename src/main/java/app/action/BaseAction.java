package app.action;

import pdf.PdfAction;

import provider.PdfDictionary;
import provider.PdfName;
import provider.PdfObject;

/**
 * Base class for actions backed by a {@link PdfDictionary}.
 */
public abstract class BaseAction implements PdfAction {

    /**
     * The underlying PDF dictionary backing this action.
     */
    public final PdfDictionary model;

    /**
     * Creates a new dictionary tagged with the {@code Action} type.
     */
    public BaseAction() {
        // A newly built action always carries Type Action. The wrapping constructor below adds
        // nothing, so a wrapped dictionary keeps whatever Type it already has.
        this.model = new PdfDictionary();
        this.model.put(PdfName.TYPE, "Action");
    }

    /**
     * Wraps an existing dictionary as an action; nothing is added to it.
     */
    public BaseAction(PdfDictionary model) {
        this.model = model;
    }

    /**
     * Returns the underlying PDF dictionary backing this action.
     *
     * @return The {@link PdfDictionary} representing this action's key-value pairs.
     */
    @Override
    public final PdfObject getAction() {
        // This returns the same dictionary the action holds, so entries put into it show up in
        // this action.
        return model;
    }
}
