/*
 * Turns the linear row's star callback, which gives a file and a boxed position, into a call to
 * DocumentListFragment.toggleStarred for this fragment. It returns Unit once the toggle call
 * returns.
 */
package app.docmenu;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import model.DocFile;

/**
 * Star button of a linear row: toggles the file's favorite state at that position.
 */
public final class LinearFavoriteListener extends Lambda implements Function2 {
    public final DocumentListFragment fragment;

    /**
     * The fragment passed in is the one whose toggleStarred handles every tap this listener
     * receives.
     */
    public LinearFavoriteListener(DocumentListFragment docMenuListFragment) {
        super(2);
        this.fragment = docMenuListFragment;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        DocFile docFile = (DocFile) p0;
        // For example, a boxed Integer 3 becomes position 3, which is passed on unchanged.
        int position = ((Number) p1).intValue();
        // Null-checks docFile only after both casts, so a wrong type fails first with a
        // ClassCastException.
        Intrinsics.checkNotNullParameter(docFile, "docFile");
        DocumentListFragment.toggleStarred(this.fragment, docFile, position);
        return Unit.INSTANCE;
    }
}
