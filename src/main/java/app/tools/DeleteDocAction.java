/*
 * Wraps one document and its adapter as a single-argument view callback; when invoked, it ignores
 * the view and passes the document to the adapter's onDocDelete callback.
 */
package app.tools;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import model.DocFile;

public final class DeleteDocAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final DocAdapter adapter;
    public final DocFile doc;

    public DeleteDocAction(DocAdapter adapter, DocFile doc) {
        super(1);
        this.adapter=adapter;
        this.doc = doc;
    }

    @Override
    public final Unit invoke(View it) {
        adapter.onDocDelete.invoke(doc);
        return Unit.INSTANCE;
    }
}
