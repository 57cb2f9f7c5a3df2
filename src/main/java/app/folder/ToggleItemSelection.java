/*
 * Flips one DocFile's selection and refreshes the fragment's toolbar; the row itself is not
 * redrawn here. It is the first callback given to the adapter in initArguments.
 */
package app.folder;

import model.DocFile;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ToggleItemSelection extends Lambda implements Function1 {

    public final FolderFragment2 fragment;

    public ToggleItemSelection(FolderFragment2 fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        DocFile docFile = (DocFile) o;
        Intrinsics.checkNotNullParameter(docFile, "it");
        docFile.isSelected ^= true;
        int defaultIndex = FolderFragment2.DEFAULT_INDEX;
        fragment.updateActionBar();
        return Unit.INSTANCE;
    }
}
