package app.action;

import com.tom_roush.pdfbox.pdmodel.common.PDDestinationOrAction;

import com.tom_roush.pdfbox.cos.COSDictionary;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.cos.COSBase;

/**
 * Base class for actions backed by a {@link PdfDictionary}.
 */
public abstract class BaseAction implements PDDestinationOrAction {

    /**
     * The underlying PDF dictionary backing this action.
     */
    public final COSDictionary model;

    /**
     * Creates a new dictionary tagged with the {@code Action} type.
     */
    public BaseAction() {
        // A newly built action always carries Type Action. The wrapping constructor below adds
        // nothing, so a wrapped dictionary keeps whatever Type it already has.
        this.model = new COSDictionary();
        this.model.setName(COSName.TYPE, "Action");
    }

    /**
     * Wraps an existing dictionary as an action; nothing is added to it.
     */
    public BaseAction(COSDictionary model) {
        this.model = model;
    }

    /**
     * Returns the underlying PDF dictionary backing this action.
     *
     * @return The {@link PdfDictionary} representing this action's key-value pairs.
     */
    @Override
    public final COSBase getCOSObject() {
        // This returns the same dictionary the action holds, so entries put into it show up in
        // this action.
        return model;
    }
}
