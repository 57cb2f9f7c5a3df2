package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import app.base.BindingAdapter;
import app.binding.ItemNewFileBinding;

import com.bumptech.glide.Glide;

import model.Snippet;

/**
 * Grid of new-file templates: the blank template shows its plus icon (size holds the drawable),
 * the others their preview image from the assets (tag), each with its display name (content).
 * A tap goes to bindAction.
 */
public final class CreateFileAdapter extends BindingAdapter<Snippet, ItemNewFileBinding> {
    /** Columns of the grid this adapter fills; each cell is a square of the parent's width / spanCount. */
    public int spanCount = 3;

    public CreateFileAdapter() {
        super(true, 1);
    }

    @Override
    public final void bindItem(ItemNewFileBinding binding, Snippet item, int position, Context context) {
        if (item.size != null) {
            binding.ivThumbnail.setImageResource(item.size);
        } else {
            Glide.with(context).load(item.tag).into(binding.ivThumbnail);
        }
        binding.tvName.setText(item.content);
    }

    @Override
    public final ViewBinding createBinding(ViewGroup parent) {
        ItemNewFileBinding binding = ItemNewFileBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        if (spanCount > 0 && parent.getWidth() > 0) {
            ViewGroup.LayoutParams params = binding.ivThumbnail.getLayoutParams();
            params.height = parent.getWidth() / spanCount;
            binding.ivThumbnail.setLayoutParams(params);
        }
        return binding;
    }
}
