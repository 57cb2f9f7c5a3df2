/*
 * Clears the highlight that showPopupMenu puts on a document row: when the popup closes by any
 * route, the row's DocFile is unselected and its adapter redraws the position recorded when the
 * popup opened.
 */
package app.docmenu;

import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BindingAdapter;

import kotlin.jvm.internal.Intrinsics;

import model.DocFile;

public final class DismissListener implements PopupWindow.OnDismissListener {
    public final DocFile docFile;
    public final BindingAdapter adapter;
    public final int position;

    public DismissListener(DocFile docFile, BindingAdapter bindingAdapter, int i) {
        this.docFile = docFile;
        this.adapter = bindingAdapter;
        this.position = i;
    }

    @Override
    public final void onDismiss() {
        int i = DocumentListFragment.DEFAULT_FLAG;
        DocFile docFile = this.docFile;
        Intrinsics.checkNotNullParameter(docFile, "$docFile");
        RecyclerView.Adapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "$adapter");
        // isSelected is only a model flag, so the row keeps its highlighted look until
        // notifyItemChanged makes the adapter rebind it.
        docFile.isSelected = false;
        adapter.notifyItemChanged(this.position);
    }
}
