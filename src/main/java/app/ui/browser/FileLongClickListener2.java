/*
 * Long-click listener that passes the Image captured at bind time to its ColorItemAdapter's
 * onItemClick callback.
 */
package app.ui.browser;

import android.view.View;

import model.Image;

public final class FileLongClickListener2 implements View.OnLongClickListener {
    public final ColorItemAdapter adapter;
    public final Image item;

    public FileLongClickListener2(ColorItemAdapter adapter, Image item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        ColorItemAdapter adapter = this.adapter;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
        Image item = this.item;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$data");
        adapter.onItemClick.invoke(item);
        // Returning false marks the long click as not consumed by this listener.
        return false;
    }
}
