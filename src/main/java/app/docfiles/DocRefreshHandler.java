/*
 * A shared, stateless two-argument callback that takes a DocFile and its list position. It ignores
 * the position and hands the document to DocFileProvider.setFavorite.
 */
package app.docfiles;

import app.docfile.DocFileProvider;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import model.DocFile;

public final class DocRefreshHandler extends Lambda implements Function2 {
    /**
     * A single instance is enough because the handler holds no fields.
     */
    public static final DocRefreshHandler INSTANCE = new DocRefreshHandler();

    public DocRefreshHandler() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DocFile docFile = (DocFile) obj;
        ((Number) obj2).intValue();
        Intrinsics.checkNotNullParameter(docFile, "docFile");
        DocFileProvider.setFavorite(docFile);
        return Unit.INSTANCE;
    }
}
