/*
 * Click listener for one document and its list position that forwards the document, the boxed
 * position and the clicked view to the adapter's onItemClick callback.
 */
package app.tools;

import android.view.View;

import model.DocFile;

public final class ItemViewClickListener implements View.OnClickListener {
    public final DocFile doc;
    public final int position;
    public final DocAdapter adapter;

    public ItemViewClickListener(DocAdapter adapter,DocFile doc, int position) {
        this.adapter =adapter;
        this.doc = doc;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        {
            adapter.onItemClick.invoke(doc, Integer.valueOf(position), it);
        }
    }
}
