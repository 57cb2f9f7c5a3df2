package app.action;

import com.tom_roush.pdfbox.cos.COSDictionary;

/**
 * Action backed by an existing {@link PdfDictionary}.
 */
public final class ActionTypeB extends BaseAction {

    /**
     * Adds no entries; the given dictionary is used exactly as passed.
     */
    public ActionTypeB(COSDictionary model) {
        super(model);
    }
}
