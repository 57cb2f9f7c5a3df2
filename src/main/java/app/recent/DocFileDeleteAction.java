/*
 * Stateless singleton adapter callback that takes a file and a position. It passes only the file
 * to DocFileProvider.setFavorite.
 */
package app.recent;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.docfile.DocFileProvider;

import model.DocFile;

import kotlin.Unit;

public final class DocFileDeleteAction extends Lambda implements Function2 {
    public static final DocFileDeleteAction INSTANCE = new DocFileDeleteAction();

    @Override
    public final Unit invoke(Object item, Object position) {
        DocFile docFile = (DocFile) item;
        ((Number) position).intValue();
        Intrinsics.checkNotNullParameter(docFile, "docFile");

        DocFileProvider.setFavorite(docFile);
        return Unit.INSTANCE;
    }

    public DocFileDeleteAction() {
        super(2);
    }
}
