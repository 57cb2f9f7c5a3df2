/*
 * Holds a list of documents and routes user actions to four callbacks supplied at construction,
 * which the listener classes in this package call with the bound document. updateDocument takes a
 * changed document out of the list, matching first by equality on the wrapped values and, failing
 * that, by file path.
 */
package app.tools;

import android.view.View;

import app.adlist.AdsListAdapter;
import app.adlist.WrapData;

import app.binding.FileDetailBinding;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import model.DocFile;

public final class DocAdapter extends AdsListAdapter<DocFile, FileDetailBinding> {
    public final Function1<DocFile, Unit> onDocClick;
    public final Function3<DocFile, Integer, View, Unit> onItemClick;
    public final Function2<DocFile, Integer, Unit> onItemLongClick;
    public final Function1<DocFile, Unit> onDocDelete;
    public final boolean isSelectable;
    public boolean isSelecting;
    public String searchText;
    public boolean isSelectAll;
    public DocAdapter(Function1<? super DocFile, Unit> onDocClick,
                      Function3<? super DocFile, ? super Integer, ? super View, Unit> onItemClick,
                      Function2<? super DocFile, ? super Integer, Unit> onItemLongClick,
                      Function1<? super DocFile, Unit> onDocDelete) {
        super(0);
        this.onDocClick = (Function1<DocFile, Unit>) onDocClick;
        this.onItemClick = (Function3<DocFile, Integer, View, Unit>) onItemClick;
        this.onItemLongClick = (Function2<DocFile, Integer, Unit>) onItemLongClick;
        this.onDocDelete = (Function1<DocFile, Unit>) onDocDelete;
        this.searchText = "";
        this.isSelectable = true;
    }


    public final void updateDocument(DocFile docFile) {
        Intrinsics.checkNotNullParameter(docFile, "docFile");
        try {
            // Linear scan for the first wrapped item whose value equals docFile; item stays null
            // when the scan ends without a match, which indexOf then does not find, giving -1.
            Iterator<WrapData<DocFile>> itemIterator = getItems().iterator();
            Object item;
            while (true) {
                if (itemIterator.hasNext()) {
                    item = itemIterator.next();
                    if (!Intrinsics.areEqual(((WrapData<DocFile>) item).value, docFile)) continue;
                    break;
                }
                item = null;
                break;
            }
            WrapData wrapData = (WrapData) item;
            int position = getItems().indexOf(wrapData);

            // With no equal item, documents with the same path are matched instead, and the
            // favorite flag is copied onto each before it is removed. Example: items [a, b] where
            // b has docFile's path but is not equal to it, so position is -1 and b is removed
            // here.
            if (position == -1) {
                for (DocFile doc : getDataItems()) {
                    if (Intrinsics.areEqual(doc.path, docFile.path)) {
                        doc.isFavorite = docFile.isFavorite;
                        removeItem(doc);
                    }
                }
            } else {
                // An equal item was found, e.g. at index 1 of three, and is removed by that
                // position.
                removeItemAt(position);
            }
        } catch (Exception e) {
            // a failed update leaves the list as it is
        }
    }
}
