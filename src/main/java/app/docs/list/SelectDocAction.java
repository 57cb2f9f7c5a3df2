/*
 * DocAdapter callback built by DocListFragment: it marks the given file selected, sets isNightMode
 * true, which the fragment's observer treats as selection mode, then asks DetailViewModel to
 * filter the selected files.
 */
package app.docs.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import model.DocFile;

public final class SelectDocAction extends Lambda implements Function1 {
    public final DocListFragment fragment;

    public SelectDocAction(DocListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p0) {
        DocFile docFile = (DocFile) p0;
        docFile.isSelected = true;
        DocListFragment target = fragment;
        target.getMainViewModel().isNightMode.setValue(Boolean.TRUE);
        target.getDetailViewModel().filterSelectedFiles();
        return Unit.INSTANCE;
    }
}
