/*
 * Click listener bound to one document and its list position; on click it passes both to the
 * adapter's onItemLongClick callback, boxing the position as an Integer.
 */
package app.tools;

import android.view.View;

import model.DocFile;

public final class ItemClickListener implements View.OnClickListener {
    public final DocAdapter adapter;
    public final DocFile doc;
    public final int position;
    public ItemClickListener(DocAdapter adapter,DocFile doc, int position) {
        this.adapter = adapter;
        this.doc = doc;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        {
            adapter.onItemLongClick.invoke(this.doc, Integer.valueOf(this.position));
        }
    }
}
