/*
 * Click listener that hands the Image captured at bind time to its ImageItemAdapter's onItemClick
 * callback.
 */
package app.ui.browser;

import android.view.View;

import model.Image;

public final class ImageClickListener implements View.OnClickListener {
    public final ImageItemAdapter adapter;
    public final Image item;

    public ImageClickListener(ImageItemAdapter adapter, Image item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ImageItemAdapter adapter = this.adapter;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
        Image item = this.item;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$data");
        // The callback is an ImageItemClickForwarder, the only type ImageItemAdapter's constructor
        // accepts, so the Image continues on to the outer PreviewItemAdapter.
        adapter.onItemClick.invoke(item);
    }
}
