package app.newfile;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.FileDetailGridBinding;

import core.Unit;

import functions.Function3;

import model.Image;

import runtime.Intrinsics;
import runtime.LambdaBase;

/**
 * Handles a grid item: toggles the image's selection, calls the adapter with the item position,
 * then refreshes the count text and button alpha.
 */
public final class GridItemBinder extends LambdaBase<Unit> implements Function3<Image, FileDetailGridBinding, Integer, Unit> {

  public final CreateFileFragment fragment;

  @Override
  public final Unit invoke(Image image, FileDetailGridBinding itemBinding, Integer position) {
    int intValue = position.intValue();
    Intrinsics.checkParameterNotNull(image, "image");
    Intrinsics.checkParameterNotNull(itemBinding, "itemFileDetailGridBinding");
    // Toggle the selection and remember when the image was selected
    if ((image.isSelect ^= true) == true) {
      // Set only when selecting; a deselected image keeps its last timestamp.
      image.timeSelect = System.currentTimeMillis();
    }

    CreateFileFragment fragment = this.fragment;
    RecyclerView.Adapter adapter = fragment.adapter;
    if (adapter != null) {
      adapter.j(intValue);

      fragment.updateSelectionText();
      return Unit.INSTANCE;
    }

    Intrinsics.throwUninitializedProperty("adapter");
    throw null;
  }

  public GridItemBinder(CreateFileFragment fragment) {
    super(3);
    this.fragment = fragment;
  }
}
