package app.action;

import holder.Destination;

import com.tom_roush.pdfbox.cos.COSDictionary;
import com.tom_roush.pdfbox.cos.COSName;

/**
 * Wrapper for a PDF GoTo action.
 *
 * @see BaseAction
 */
public final class GoToAction extends BaseAction {

    /**
     * Wraps an existing GoTo action dictionary.
     *
     * @param model The PDF dictionary backing this action.
     */
    public GoToAction(COSDictionary model) {
        super(model);
    }

    /**
     * Creates a new GoTo action.
     */
    public GoToAction() {
        // The no-argument super constructor has already set Type to Action, so only the GoTo
        // subtype is added here.
        this.model.setName(COSName.S, "GoTo");
    }

    /**
     * Returns the {@link Destination} built from the action's destination entry.
     *
     * @return The {@link Destination} created from that entry.
     */
    public Destination resolveTarget() {
        Destination t;
        // The result is whatever Destination.from returns, including null.
        return (t = Destination.from(model.getDictionaryObject(COSName.D))) != null ? t : null;
    }

}
