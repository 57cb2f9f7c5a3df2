/*
 * Handles a row tap for the DocFile it is given. The file's path is checked on disk before
 * anything opens. When the file exists, the document is opened on the host MainDocActivity and the
 * whole list is rebound. Otherwise only a toast is shown.
 */
package app.docs.list;

import com.torvozo.pdfreader.pdfviewer.R;
import com.torvozo.ui.home.MainDocActivity;

import extensions.DialogHelper;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import model.DocFile;

/**
 * A tap on a row: opens the document when its file exists, else reports title_file_not_exists.
 */
public final class DocMenuAction extends Lambda implements Function1 {
    public final DocListFragment fragment;

    public DocMenuAction(DocListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object item) {
        DocFile docFile = (DocFile) item;
        if (new File(docFile.path).exists()) {
            // activityLazy's value is cast to MainDocActivity, so a host of another type throws
            // here. The three false flags and 30 are passed as they stand.
            DialogHelper.openDocument((MainDocActivity) fragment.activityLazy.getValue(), docFile, false, false, false, 30);
            // Every row is rebound, not only the tapped one.
            fragment.adapter.notifyDataSetChanged();
        } else {
            androidx.fragment.app.FragmentUi.showToast(R.string.title_file_not_exists, fragment);
        }
        return Unit.INSTANCE;
    }
}
