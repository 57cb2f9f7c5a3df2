package app.docs.list;

import app.docfile.DocFileProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import model.DocFile;

/**
 * The star button of a row: toggles the document's favourite state. The position is not used.
 */
public final class DocStateAction extends Lambda implements Function2 {
    public static final DocStateAction INSTANCE = new DocStateAction();

    public DocStateAction() {
        super(2);
    }

    @Override
    public final Object invoke(Object item, Object position) {
        DocFileProvider.setFavorite((DocFile) item);
        return Unit.INSTANCE;
    }
}
