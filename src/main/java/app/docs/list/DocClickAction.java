package app.docs.list;

import android.view.View;

import app.print.ui.OptionsBottomSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import model.DocFile;

/**
 * The "more" button of a row: marks the document selected, rebinds its row, then opens the options
 * sheet for it.
 */
public final class DocClickAction extends Lambda implements Function3 {
    public final DocListFragment fragment;

    public DocClickAction(DocListFragment fragment) {
        super(3);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object item, Object index, Object view) {
        DocFile docFile = (DocFile) item;
        int position = ((Number) index).intValue();
        docFile.isSelected = true;
        fragment.adapter.notifyItemChanged(position);
        androidx.fragment.app.FragmentUi.showDialog(fragment, OptionsBottomSheet.Factory.newInstance(docFile, position));
        return Unit.INSTANCE;
    }
}
