package app.action;

import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.destination.PDDestination;

import com.tom_roush.pdfbox.cos.COSDictionary;
import com.tom_roush.pdfbox.cos.COSName;

import java.io.IOException;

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
     * Returns the {@link PDDestination} built from the action's destination entry.
     *
     * @return The {@link PDDestination} created from that entry.
     * @throws IOException If the entry is of a type that is no destination.
     */
    public PDDestination resolveTarget() throws IOException {
        PDDestination t;
        // The result is whatever PDDestination.create returns, including null.
        return (t = PDDestination.create(model.getDictionaryObject(COSName.D))) != null ? t : null;
    }

}
