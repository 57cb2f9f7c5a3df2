/*
 * Opens a tapped document from RecentFragment's list. It first checks that the file still exists
 * on disk. If the file is missing, it shows a not-exists toast and stops. Otherwise it opens the
 * document through DialogHelper with the lazily fetched MainDocActivity, then redraws the whole
 * list.
 */
package app.recent;

import androidx.fragment.app.FragmentUi;

import app.tools.DocAdapter;

import com.torvozo.pdfreader.pdfviewer.R;
import com.torvozo.ui.home.MainDocActivity;

import kotlin.jvm.functions.Function1;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import extensions.DialogHelper;

import model.DocFile;

import kotlin.Unit;

public final class DocFileOpenAction extends Lambda implements Function1 {
    public final RecentFragment fragment;

    @Override
    public final Object invoke(Object item) {
        DocFile it = (DocFile) item;

        Intrinsics.checkNotNullParameter(it, "it");
        boolean exists = (new File(it.path)).exists();
        if (!exists) {
            FragmentUi.showToast(R.string.title_file_not_exists, this.fragment);
        } else {
            // activityLazy yields requireActivity cast to MainDocActivity. It throws if the
            // fragment is detached or hosted by another activity type.
            DialogHelper.openDocument((MainDocActivity) this.fragment.activityLazy.getValue(), it, false, false, false, 30);
            DocAdapter docAdapter = this.fragment.adapter;
            if (docAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapterDocFile");

            }

            docAdapter.notifyDataSetChanged();
        }

        return Unit.INSTANCE;
    }

    public DocFileOpenAction(RecentFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
