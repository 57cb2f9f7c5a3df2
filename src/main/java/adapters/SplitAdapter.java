/*
 * Binds each Split to one row from ItemSplitBinding: its icon and name, with the row and its
 * ivSelect check icon activated when isSelect is set.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import app.base.BindingAdapter;
import binding.ItemSplitBinding;

import model.Split;

/**
 * Rows of the split modes: icon and name, the chosen one activated. A tap goes to bindAction.
 */
public final class SplitAdapter extends BindingAdapter<Split, ItemSplitBinding> {
    public SplitAdapter() {
        super(true, 1);
    }

    @Override
    public final void bindItem(ItemSplitBinding binding, Split item, int position, Context context) {
        binding.ivSplit.setImageResource(item.icon);
        binding.tvSplit.setText(item.name);
        // The activated state is set on every bind, true or false, so a reused row drops the
        // highlight of the item it showed before.
        binding.getRoot().setActivated(item.isSelect);
        binding.ivSelect.setActivated(item.isSelect);
    }

    @Override
    public final ViewBinding createBinding(ViewGroup parent) {
        return ItemSplitBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }
}
