package app.recent;

import ij.l;

import jj.i;
import jj.j_2;

import model.DocFile;

import zi.h;

/**
 * Shared stateless instance. It accepts a DocFile and does nothing with it.
 */
public final class NoOpDocFileAction extends j_2 implements l {
    public static final NoOpDocFileAction INSTANCE = new NoOpDocFileAction();

    @Override
    public final h f(Object item) {
        i.f((DocFile) item, "docFile");
        return h.a;
    }

    public NoOpDocFileAction() {
        super(1);
    }
}
