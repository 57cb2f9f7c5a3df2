package app.recent;

import ij.p;

import jj.i;
import jj.j_2;

import app.docfile.DocFileProvider;

import model.DocFile;

import zi.h;

/**
 * Passes the file to DocFileProvider.setFavorite. The position must be a Number but is otherwise
 * ignored.
 */
public final class DocFileDeleteAction extends j_2 implements p {
    public static final DocFileDeleteAction INSTANCE = new DocFileDeleteAction();

    @Override
    public final h i(Object item, Object position) {
        DocFile docFile = (DocFile) item;
        ((Number) position).intValue();
        i.f(docFile, "docFile");

        DocFileProvider.setFavorite(docFile);
        return h.a;
    }

    public DocFileDeleteAction() {
        super(2);
    }
}
