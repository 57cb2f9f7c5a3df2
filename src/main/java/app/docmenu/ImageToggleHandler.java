/*
 * Selection callback the adapter calls with an image, its row binding and its position: it flips
 * the image's selected flag, redraws only that row, and refreshes the fragment's Save, Share and
 * Select-all controls.
 */
package app.docmenu;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.FileDetailGridBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import model.Image;

public final class ImageToggleHandler extends Lambda<Unit> implements Function3<Image, FileDetailGridBinding, Integer, Unit> {
    public final MultiImageFragment fragment;

    public ImageToggleHandler(MultiImageFragment multiImageFragment) {
        super(3);
        this.fragment = multiImageFragment;
    }

    @Override
    public final Unit invoke(Image image, FileDetailGridBinding itemFileDetailGridBinding, Integer position) {
        int index = position.intValue();
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(itemFileDetailGridBinding, "itemFileDetailGridBinding");
        // The flag is changed on the Image object itself before the row is redrawn, so the rebind
        // shows the new state.
        image.isSelect = !image.isSelect;
        MultiImageFragment multiImageFragment = this.fragment;
        RecyclerView.Adapter adapter = multiImageFragment.adapter;
        if (adapter != null) {
            // Position must be the adapter index of this image; only that row is rebound, then
            // updateButtonState recounts the selection.
            adapter.notifyItemChanged(index);
            multiImageFragment.updateButtonState();
            return Unit.INSTANCE;
        }
        // Reached only when the fragment's adapter was never set;
        // throwUninitializedPropertyAccessException always throws, so the throw after it is never
        // reached.
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }
}
