package app.folder;

import model.DocFile;

import runtime.Intrinsics;
import runtime.LambdaBase;

import functions.Function1;

import basics.Unit;

public final class ToggleItemSelection extends LambdaBase<Unit> implements Function1 {

    public final FolderFragment2 fragment;

    public ToggleItemSelection(FolderFragment2 fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        DocFile docFile = (DocFile) o;
        Intrinsics.checkNotNullParameter(docFile, "it");
        // Flips the item's selection and refreshes the header; the adapter itself is not notified
        // here.
        docFile.isSelected ^= true;
        int defaultIndex = FolderFragment2.DEFAULT_INDEX;
        fragment.updateActionBar();
        return Unit.INSTANCE;
    }
}
