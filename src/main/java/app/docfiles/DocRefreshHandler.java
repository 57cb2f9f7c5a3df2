package app.docfiles;

import app.docfile.DocFileProvider;

import functions.Function2;

import internal.Intrinsics;
import internal.LambdaBase;

import lang.Unit;

import model.DocFile;

/**
 * Stateless, so the single shared INSTANCE serves every caller.
 */
public final class DocRefreshHandler extends LambdaBase implements Function2 {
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
