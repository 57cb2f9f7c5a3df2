/*
 * Handles an item click in RecentFragment's document list. It receives the file, its position and
 * the clicked view, then marks the file selected and redraws only that row. It then opens the
 * options bottom sheet for that file and position. RecentFragment's OptionListener methods receive
 * the choices, and onStateChanged clears the selection again.
 */
package app.recent;

import android.view.View;

import androidx.fragment.app.FragmentUi;

import app.print.ui.OptionsBottomSheet;
import app.tools.DocAdapter;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import model.DocFile;

import kotlin.Unit;

public final class DocFileClickAction extends Lambda implements Function3
 {
    public final RecentFragment fragment;

    public DocFileClickAction(RecentFragment fragment) {
        super(3);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Object item, Object index, Object view) {

        final DocFile docFile = (DocFile) item;
        int position = ((Number) index).intValue();
        View clickedView = (View) view;
        Intrinsics.checkNotNullParameter(docFile, "docFile");
        Intrinsics.checkNotNullParameter(clickedView, "v");

        docFile.isSelected = true;
        DocAdapter docAdapter = fragment.adapter;
        if (docAdapter == null) {
            // Reached only if initArguments has not created the adapter yet. The call throws, so
            // notifyItemChanged never runs on null.
            Intrinsics.throwUninitializedPropertyAccessException("adapterDocFile");

        }

        docAdapter.notifyItemChanged(position);
        OptionsBottomSheet optionsSheet = OptionsBottomSheet.Factory.newInstance(docFile, position);
        FragmentUi.showDialog(this.fragment, optionsSheet);

        return Unit.INSTANCE;
    }


}
