/*
 * Handles a grid item action for the fragment: it flips the image's selection flag, stamps the
 * selection time when the flag turns on, redraws that one item and refreshes the fragment's
 * selected counter and button alpha.
 */
package app.newfile;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.FileDetailGridBinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import model.Image;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GridItemBinder extends Lambda<Unit> implements Function3<Image, FileDetailGridBinding, Integer, Unit> {

  public final CreateFileFragment fragment;

  @Override
  public final Unit invoke(Image image, FileDetailGridBinding itemBinding, Integer position) {
    int intValue = position.intValue();
    Intrinsics.checkNotNullParameter(image, "image");
    Intrinsics.checkNotNullParameter(itemBinding, "itemFileDetailGridBinding");
    // Toggle the selection and remember when the image was selected
    if ((image.isSelect ^= true) == true) {
      image.timeSelect = System.currentTimeMillis();
    }

    CreateFileFragment fragment = this.fragment;
    RecyclerView.Adapter adapter = fragment.adapter;
    if (adapter != null) {
      // Only this position is rebound, so position must be the image's index in the adapter.
      adapter.notifyItemChanged(intValue);

      fragment.updateSelectionText();
      return Unit.INSTANCE;
    }

    // Reached when the fragment's adapter was never assigned.
    Intrinsics.throwUninitializedProperty("adapter");
    throw null;
  }

  public GridItemBinder(CreateFileFragment fragment) {
    super(3);
    this.fragment = fragment;
  }
}
