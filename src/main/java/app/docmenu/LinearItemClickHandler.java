package app.docmenu;

import android.view.View;

import app.ui.browser.DocLinearAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import model.DocFile;

/**
 * Linear row callback that receives the file, its position and the tapped view, and opens the popup
 * menu anchored on that view.
 */
public final class LinearItemClickHandler extends Lambda implements Function3 {
    public final DocumentListFragment fragment;

    public LinearItemClickHandler(DocumentListFragment docMenuListFragment) {
        super(3);
        this.fragment = docMenuListFragment;
    }

    @Override
    public final Unit invoke(Object p0, Object p1, Object p2) {
        DocFile docFile = (DocFile) p0;
        // The position arrives boxed as a Number and is unboxed to int.
        int position = ((Number) p1).intValue();
        View v = (View) p2;
        Intrinsics.checkNotNullParameter(docFile, "docFile");
        Intrinsics.checkNotNullParameter(v, "v");
        DocumentListFragment docMenuListFragment = this.fragment;
        DocLinearAdapter bindingAdapter = docMenuListFragment.adapterLinear;
        if (bindingAdapter != null) {
            // The linear adapter is passed so that the popup's select and dismiss handling call notifyItemChanged on
            // the linear list, the list the click came from.
            DocumentListFragment.showPopupMenu(docMenuListFragment, v, docFile, position, bindingAdapter);
            return Unit.INSTANCE;
        }
        // Throws if the linear adapter has not been created yet, since showPopupMenu needs it.
        Intrinsics.throwUninitializedPropertyAccessException("adapterLinear");
        throw null;
    }
}
