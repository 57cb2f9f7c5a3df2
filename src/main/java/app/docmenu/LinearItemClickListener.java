package app.docmenu;

import com.torvozo.pdfreader.pdfviewer.R;
import com.torvozo.ui.snap.SnapResultActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import model.DocFile;

/**
 * Tap on a linear row. In select mode it flips the file's mark and refreshes the selection UI;
 * otherwise it opens the file the way the menu's read button does.
 */
public final class LinearItemClickListener extends Lambda implements Function2 {
    public final DocumentListFragment fragment;

    public LinearItemClickListener(DocumentListFragment docMenuListFragment) {
        super(2);
        this.fragment = docMenuListFragment;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        DocFile docFile = (DocFile) p0;
        Intrinsics.checkNotNullParameter(docFile, "docFile");
        DocumentListFragment docMenuListFragment = this.fragment;
        if (docMenuListFragment.selectMode) {
            docFile.isSelected = !docFile.isSelected;
            docMenuListFragment.updateSelectionUi();
        } else {
            docMenuListFragment.startActivity(SnapResultActivity.Companion.newIntent(docMenuListFragment.requireActivity(), docFile.path, R.color.file_screen));
        }
        return Unit.INSTANCE;
    }
}
