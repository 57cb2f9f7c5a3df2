/*
 * Item action for the folder list. A tap on a folder builds a FolderFragment2 for that FolderFile
 * and navigates to it from the owning FolderFragment. The row binding and the position are
 * ignored, and the result is always Unit.
 */
package app.folder;

import app.binding.ToolFileBinding;
import app.di.NavigationHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import model.FolderFile;

public final class FolderItemClickHandler extends Lambda<Unit> implements Function3<FolderFile, ToolFileBinding, Integer, Unit> {
    public final FolderFragment fragment;

    public FolderItemClickHandler(FolderFragment folderFragment) {
        super(3);
        this.fragment = folderFragment;
    }

    @Override
    public final Unit invoke(FolderFile folderFile, ToolFileBinding toolFileBinding, Integer i) {
        FolderFragment2 onSetupActionsDoc = FolderFragment2.Factory.newInstance(folderFile);
        NavigationHelper.openFragment(this.fragment, onSetupActionsDoc);
        return Unit.INSTANCE;
    }
}
