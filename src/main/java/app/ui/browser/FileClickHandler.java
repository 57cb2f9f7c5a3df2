/*
 * Forwards a view callback to the adapter's onItemMore with the DocFile and position captured at
 * construction, and returns Unit.
 */
package app.ui.browser;

import android.view.View;

import model.DocFile;

public final class FileClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public FileClickHandler(FolderItemAdapter folderItemAdapter, DocFile docFile, int position) {
        super(1);
        this.owner = folderItemAdapter;
        this.item = docFile;
        this.position = position;
    }

    public final FolderItemAdapter owner;
    public final DocFile item;
    public final int position;

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
        // The position is the one passed when the handler was made, not looked up when the
        // callback runs.
        this.owner.onItemMore.invoke(this.item, this.position, view);
        return kotlin.Unit.INSTANCE;
    }
}
