package app.action;

import com.tom_roush.pdfbox.cos.COSDictionary;

/**
 * Action backed by an existing {@link PdfDictionary}.
 */
public final class ActionTypeD extends BaseAction {

    /**
     * Adds no entries; the given dictionary is used exactly as passed.
     */
    public ActionTypeD(COSDictionary model) {
        super(model);
    }
}
