/*
 * A three-argument callback for a chosen list item. It marks the DocFile as selected, redraws just
 * that row, then shows an OptionsBottomSheet for the document through the fragment.
 */
package app.docfiles;

import android.view.View;

import androidx.fragment.app.FragmentUi;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import model.DocFile;

import app.print.ui.OptionsBottomSheet;

public final class DocSelectionHandler extends Lambda<Unit> implements Function3<DocFile, Integer, View, Unit> {
    public final FavoriteFragment fragment;

    public DocSelectionHandler(FavoriteFragment favoriteFragment) {
        super(3);
        this.fragment = favoriteFragment;
    }

    @Override
    public final Unit invoke(DocFile docFile, Integer num, View view) {
        int position = num.intValue();
        Intrinsics.checkNotNullParameter(docFile, "docFile");
        Intrinsics.checkNotNullParameter(view, "v");
        // The flag is set before notifyItemChanged so the rebound row already reflects the
        // selection.
        docFile.isSelected = true;
        FavoriteFragment favoriteFragment = this.fragment;
        RecyclerView.Adapter adapter = favoriteFragment.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterDocFile");
            throw null;
        }
        // Only the row at the given position is rebound. For example, position 2 refreshes the
        // third item, not the whole list.
        adapter.notifyItemChanged(position);
        // The sheet is built from the same docFile and position that this callback received.
        FragmentUi.showDialog(favoriteFragment, OptionsBottomSheet.Factory.newInstance(docFile, position));
        return Unit.INSTANCE;
    }
}
