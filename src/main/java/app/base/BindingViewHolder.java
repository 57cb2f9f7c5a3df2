/*
 * Row holder whose item view is the binding's root. It keeps the binding for BindingAdapter and
 * ItemClickListener to fill and report.
 */
package app.base;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class BindingViewHolder<T, V extends ViewBinding> extends RecyclerView.ViewHolder {
    public final V binding;

    public BindingViewHolder(V binding) {
        super(binding.getRoot());
        this.binding = binding;
        binding.getRoot().getContext();
    }
}
