package app.ui.browser;

import model.Image;

/**
 * Forwards an Image tapped in a nested ImageItemAdapter to the outer PreviewItemAdapter's
 * onItemClick, returning zi.h.a.
 */
public final class ImageItemClickForwarder extends jj.j_2 implements ij.l {
    public final PreviewItemAdapter adapter;

    public ImageItemClickForwarder(PreviewItemAdapter adapter) {
        super(1);
        this.adapter = adapter;
    }

    @Override // ij.l
    public final Object f(Object obj) {
        Image it = (Image) obj;
        jj.i.f(it, "it");
        this.adapter.onItemClick.f(it);
        return zi.h.a;
    }
}
