package app.action;

import provider.PdfDictionary;

/**
 * Action backed by an existing {@link PdfDictionary}.
 */
public final class ActionTypeI extends BaseAction {

    /**
     * Adds no entries; the given dictionary is used exactly as passed.
     */
    public ActionTypeI(PdfDictionary model) {
        super(model);
    }
}
