package app.docmenu;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import model.DocFile;

/**
 * Long-press style entry into select mode from the linear adapter. It takes the DocFile that was
 * acted on.
 */
public final class LinearSelectionStarter extends Lambda implements Function1 {
    public final DocumentListFragment fragment;

    public LinearSelectionStarter(DocumentListFragment docMenuListFragment) {
        super(1);
        this.fragment = docMenuListFragment;
    }

    @Override
    public final Object invoke(Object p0) {
        DocFile docFile = (DocFile) p0;
        Intrinsics.checkNotNullParameter(docFile, "docFile");
        // The item is marked before updateSelectionUi runs, so the delete button and the
        // select-all label count it.
        docFile.isSelected = true;
        DocumentListFragment docMenuListFragment = this.fragment;
        // selectMode must be true before the refresh. With false, updateSelectionUi would clear
        // the mark just set.
        docMenuListFragment.selectMode = true;
        docMenuListFragment.updateSelectionUi();
        return Unit.INSTANCE;
    }
}
