package binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of a screen that shows its images either in a grid or in a linear list: the two switch
 * buttons and the two lists. FragmentResultConvertImageBinding (layout fragment_result_convert_image)
 * is one; the grid/list click handlers of DocumentListFragment work through this type.
 */
public abstract class ImageListBinding implements ViewBinding {
    /** Switch to the grid (frGrid in the layout); activated while the grid shows. */
    @NonNull
    public final AppCompatImageView btnGrid;

    /** Switch to the linear list (frList in the layout); activated while the list shows. */
    @NonNull
    public final AppCompatImageView btnLinear;

    @NonNull
    public final RecyclerView rcvImageLGrid;

    @NonNull
    public final RecyclerView rcvImageLinear;

    protected ImageListBinding(@NonNull AppCompatImageView btnGrid, @NonNull AppCompatImageView btnLinear,
            @NonNull RecyclerView rcvImageLGrid, @NonNull RecyclerView rcvImageLinear) {
        this.btnGrid = btnGrid;
        this.btnLinear = btnLinear;
        this.rcvImageLGrid = rcvImageLGrid;
        this.rcvImageLinear = rcvImageLinear;
    }
}
