package app.action;

import provider.PdfDictionary;

/**
 * Action backed by an existing {@link PdfDictionary}.
 */
public final class ActionTypeJ extends BaseAction {

    /**
     * Adds no entries; the given dictionary is used exactly as passed.
     */
    public ActionTypeJ(PdfDictionary model) {
        super(model);
    }
}
