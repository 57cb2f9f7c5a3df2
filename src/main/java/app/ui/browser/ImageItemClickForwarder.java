package app.ui.browser;

import model.Image;

/**
 * Forwards an Image tapped in a nested ImageItemAdapter to the outer PreviewItemAdapter's
 * onItemClick, returning kotlin.Unit.INSTANCE.
 */
public final class ImageItemClickForwarder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final PreviewItemAdapter adapter;

    public ImageItemClickForwarder(PreviewItemAdapter adapter) {
        super(1);
        this.adapter = adapter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Image it = (Image) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        this.adapter.onItemClick.invoke(it);
        return kotlin.Unit.INSTANCE;
    }
}
