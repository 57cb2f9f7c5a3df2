/*
 * RecyclerView adapter base that keeps its items in its own list. Subclasses inflate rows in
 * createBinding and fill them in bindItem. onCreateViewHolder wraps each binding in a
 * BindingViewHolder. onBindViewHolder reads the item at the row position and calls bindItem; when
 * clicks are enabled, it also attaches an ItemClickListener that forwards the item, binding and
 * position to bindAction. setItems replaces the list contents and asks for a full rebind.
 */
package app.base;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import extensions.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public abstract class BindingAdapter<T, V extends ViewBinding> extends RecyclerView.Adapter {

    /**
     * Called on row clicks and defaults to NoOpBinder. It is read at click time, so replacing it
     * also changes what rows already bound do.
     */
    public Function3<? super T, ? super V, ? super Integer, Unit> bindAction;

    public final boolean clickEnabled;
    public final List<T> dataList;

    // The mask tells which arguments fall back to their defaults: bit 1 the list, bit 2 the click flag.
    public BindingAdapter(boolean clickEnabled, int mask) {
        // Example: mask 3 gives an empty list and clickEnabled false whatever flag was passed,
        // while mask 1 gives an empty list and keeps the passed flag.
        ArrayList<T> items = (mask & 1) != 0 ? new ArrayList<>() : null;
        Intrinsics.checkNotNullParameter(items, "dataList");
        clickEnabled = (mask & 2) != 0 ? false : clickEnabled;
        this.dataList = items;
        this.clickEnabled = clickEnabled;
        this.bindAction = NoOpBinder.INSTANCE;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only BindingViewHolder is expected here, which onCreateViewHolder always creates.
        BindingViewHolder bindingViewHolder = (BindingViewHolder) holder;
        T item = this.dataList.get(position);
        ViewBinding binding = bindingViewHolder.binding;
        Context context = binding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "holder.binding.root.context");
        bindItem((V) binding, item, position, context);
        if (clickEnabled) {
            ViewUtils.setOnClick(binding.getRoot(), new ItemClickListener((BindingAdapter<Object, ViewBinding>) (BindingAdapter) this, position, (BindingViewHolder<Object, ViewBinding>) bindingViewHolder));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new BindingViewHolder(createBinding(parent));
    }

    @Override
    public final int getItemCount() {
        return this.dataList.size();
    }

    public abstract void bindItem(V binding, T item, int position, Context context);

    public abstract ViewBinding createBinding(ViewGroup parent);

    public final void setItems(ArrayList<T> dataList) {
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        // Copying first lets a caller pass this adapter's own list, since clearing it before
        // copying would leave the adapter empty.
        ArrayList arrayList = new ArrayList(dataList);
        this.dataList.clear();
        this.dataList.addAll(arrayList);
        notifyDataSetChanged();
    }
}
