/*
 * Item-click callback for the image list: opens SnapResultActivity on the clicked image's file
 * path with the file_screen color, started from the owning MultiImageFragment.
 */
package app.docmenu;

import androidx.fragment.app.Fragment;

import com.torvozo.pdfreader.pdfviewer.R;
import com.torvozo.ui.snap.SnapResultActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import model.Image;

public final class ImageSelectedHandler extends Lambda implements Function1 {
    public final MultiImageFragment fragment;

    public ImageSelectedHandler(MultiImageFragment multiImageFragment) {
        super(1);
        this.fragment = multiImageFragment;
    }

    @Override
    public final Object invoke(Object item) {
        Image image = (Image) item;
        Intrinsics.checkNotNullParameter(image, "it");
        int flag = SnapResultActivity.RESULT_CODE;
        Fragment fragment = this.fragment;
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the click arrives.
        fragment.startActivity(SnapResultActivity.Companion.newIntent(fragment.requireActivity(), image.url, R.color.file_screen));
        return Unit.INSTANCE;
    }
}
