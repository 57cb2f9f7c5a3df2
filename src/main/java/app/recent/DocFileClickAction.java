package app.recent;

import android.view.View;

import androidx.fragment.app.v0_2;

import app.print.ui.OptionsBottomSheet;
import app.tools.DocAdapter;

import ij.q_2;

import jj.i;
import jj.j_2;

import model.DocFile;

import zi.h;

/**
 * Row click handler that takes the file, its position and the clicked view. It marks the row
 * selected and opens the options sheet.
 */
public final class DocFileClickAction extends j_2 implements q_2
 {
    public final RecentFragment fragment;

    public DocFileClickAction(RecentFragment fragment) {
        super(3);
        this.fragment = fragment;
    }

    @Override
    public h c(Object item, Object index, Object view) {

        final DocFile docFile = (DocFile) item;
        // index must be a Number and view must be a View, or these casts throw ClassCastException.
        int position = ((Number) index).intValue();
        View clickedView = (View) view;
        i.f(docFile, "docFile");
        i.f(clickedView, "v");

        docFile.isSelected = true;
        DocAdapter docAdapter = fragment.adapter;
        if (docAdapter == null) {
            i.k("adapterDocFile");

        }

        // The adapter is told about this position before the sheet opens, so the selected state is
        // already set.
        docAdapter.j(position);
        OptionsBottomSheet optionsSheet = OptionsBottomSheet.Factory.newInstance(docFile, position);
        v0_2.v(this.fragment, optionsSheet);

        return h.a;
    }


}
