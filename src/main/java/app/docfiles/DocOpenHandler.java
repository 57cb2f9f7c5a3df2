/*
 * A one-argument Kotlin callback that receives a DocFile from the favorites list. It keeps the
 * FavoriteFragment so it can reach that fragment's activity and list adapter.
 */
package app.docfiles;

import androidx.fragment.app.FragmentUi;
import androidx.recyclerview.widget.RecyclerView;

import com.torvozo.ui.home.MainDocActivity;

import extensions.DialogHelper;

import kotlin.jvm.functions.Function1;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import model.DocFile;

/**
 * Opens a favorite document when its file exists on disk. Otherwise it passes
 * R.string.title_file_not_exists to FragmentUi.showToast.
 */
public final class DocOpenHandler extends Lambda implements Function1 {
    public final FavoriteFragment fragment;

    public DocOpenHandler(FavoriteFragment favoriteFragment) {
        super(1);
        this.fragment = favoriteFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        DocFile docFile = (DocFile) obj;
        Intrinsics.checkNotNullParameter(docFile, "it");
        // Existence is checked once and reused for both branches below, so the open and the
        // refresh always agree on the outcome.
        boolean exists = new File(docFile.path).exists();
        FavoriteFragment favoriteFragment = this.fragment;
        if (exists) {
            DialogHelper.openDocument((MainDocActivity) favoriteFragment.activityLazy.getValue(), docFile, false, false, false, 30);
        } else {
            FragmentUi.showToast(com.torvozo.pdfreader.pdfviewer.R.string.title_file_not_exists, favoriteFragment);
        }
        // Only a successful open redraws every row via notifyDataSetChanged. The missing-file path
        // leaves the list as it is.
        if (exists) {
            RecyclerView.Adapter adapter = favoriteFragment.adapter;
            // The fragment assigns the adapter. If it is still null here, a Kotlin
            // uninitialized-property error naming adapterDocFile is raised instead of a plain
            // NullPointerException.
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapterDocFile");
                throw null;
            }
            adapter.notifyDataSetChanged();
        }
        // Returns Unit because the Kotlin Function1 contract expects a return value.
        return Unit.INSTANCE;
    }
}
