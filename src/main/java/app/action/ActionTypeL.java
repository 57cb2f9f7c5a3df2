package app.action;

import com.tom_roush.pdfbox.cos.COSDictionary;

/**
 * Action backed by an existing {@link PdfDictionary}.
 */
public final class ActionTypeL extends BaseAction {

    /**
     * Adds no entries; the given dictionary is used exactly as passed.
     */
    public ActionTypeL(COSDictionary model) {
        super(model);
    }
}
