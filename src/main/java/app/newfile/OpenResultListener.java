/*
 * Opens SnapResultActivity for the path of the tapped image, passing the file_screen color
 * resource id along with it.
 */
package app.newfile;

import androidx.fragment.app.Fragment;

import com.torvozo.pdfreader.pdfviewer.R;
import com.torvozo.ui.snap.SnapResultActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import model.Image;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenResultListener extends Lambda implements Function1 {
  public final CreateFileFragment fragment;

  @Override
  public final Object invoke(Object o) {
    Image image = (Image) o;
    Intrinsics.checkNotNullParameter(image, "it");
    int requestCode = SnapResultActivity.RESULT_CODE;
    Fragment host = this.fragment;
    // Uses plain startActivity, so no result comes back to this fragment.
    host.startActivity(SnapResultActivity.Companion.newIntent(host.requireActivity(), image.url,
        R.color.file_screen));
    return Unit.INSTANCE;
  }

  public OpenResultListener(CreateFileFragment fragment) {
    super(1);
    this.fragment = fragment;
  }
}
