/*
 * Click listener that expands or collapses one PreviewItemAdapter row by flipping its
 * SplitPdfFile's isSelected flag and asking the adapter to rebind that row.
 */
package app.ui.browser;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import model.SplitPdfFile;

public final class PreviewClickListener implements View.OnClickListener {
    public final SplitPdfFile item;
    public final PreviewItemAdapter adapter;
    public final int position;

    public PreviewClickListener(SplitPdfFile item, PreviewItemAdapter adapter, int position) {
        this.item = item;
        this.adapter = adapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SplitPdfFile item = this.item;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$data");
        RecyclerView.Adapter adapter = this.adapter;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
        item.isSelected = !item.isSelected;
        // The rebind reruns bindItem, which reads the flipped flag to show or hide the image list;
        // position is the one given to bindItem when this listener was made.
        adapter.notifyItemChanged(this.position);
    }
}
