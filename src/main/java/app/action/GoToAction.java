package app.action;

import holder.Destination;

import provider.PdfDictionary;
import provider.PdfName;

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
    public GoToAction(PdfDictionary model) {
        super(model);
    }

    /**
     * Creates a new GoTo action.
     */
    public GoToAction() {
        // The no-argument super constructor has already set Type to Action, so only the GoTo
        // subtype is added here.
        this.model.put(PdfName.SUBTYPE, "GoTo");
    }

    /**
     * Returns the {@link Destination} built from the action's destination entry.
     *
     * @return The {@link Destination} created from that entry.
     */
    public Destination resolveTarget() {
        Destination t;
        // The result is whatever Destination.from returns, including null.
        return (t = Destination.from(model.get(PdfName.DESTINATION))) != null ? t : null;
    }

}
