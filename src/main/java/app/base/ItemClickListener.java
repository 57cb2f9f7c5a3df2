/*
 * Click handler for one adapter row. On a click it looks up the row's item in the adapter's list
 * and passes the item, the holder's binding and the position to the adapter's current bindAction.
 */
package app.base;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemClickListener extends Lambda implements Function1 {
    public final BindingAdapter<Object, ViewBinding> $adapter;
    public final BindingViewHolder<Object, ViewBinding> $holder;
    public final int $position;

    public ItemClickListener(BindingAdapter<Object, ViewBinding> bindingAdapter, int position, BindingViewHolder<Object, ViewBinding> bindingViewHolder) {
        super(1);
        this.$adapter = bindingAdapter;
        this.$position = position;
        this.$holder = bindingViewHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        BindingAdapter<Object, ViewBinding> bindingAdapter = this.$adapter;
        // The position is the one captured at bind time. setItems triggers a full rebind, which
        // replaces this listener with one holding the fresh position.
        bindingAdapter.bindAction.invoke(bindingAdapter.dataList.get(this.$position), this.$holder.binding, Integer.valueOf(this.$position));
        return Unit.INSTANCE;
    }
}
