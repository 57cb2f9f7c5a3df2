package app.action;

import provider.PdfDictionary;

/**
 * Action backed by an existing {@link PdfDictionary}.
 */
public final class ActionTypeB extends BaseAction {

    /**
     * Adds no entries; the given dictionary is used exactly as passed.
     */
    public ActionTypeB(PdfDictionary model) {
        super(model);
    }
}
