/*
 * Long-click listener that hands its document to the adapter's onDocClick callback.
 */
package app.tools;

import android.view.View;

import model.DocFile;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final DocAdapter adapter;
    public final DocFile doc;

    public ItemLongClickListener(DocAdapter adapter,DocFile doc) {
        this.adapter = adapter;
        this.doc = doc;
    }

    @Override
    public final boolean onLongClick(View it) {
        {
            adapter.onDocClick.invoke(doc);
        }
        // Returning false marks the long click as not consumed by this listener.
        return false;
    }
}
