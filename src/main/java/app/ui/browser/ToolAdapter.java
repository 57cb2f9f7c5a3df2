package app.ui.browser;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.base.BindingAdapter;
import app.binding.ToolFileBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import model.ToolFile;

/**
 * Rows of the tool list: icon and name of each tool. A tap on the row goes to bindAction; a tap on
 * the info button goes to the callback given here.
 */
public final class ToolAdapter extends BindingAdapter<ToolFile, ToolFileBinding> {
    public final Function1<ToolFile, Unit> onInfoClick;

    public ToolAdapter(Function1<? super ToolFile, Unit> onInfoClick) {
        super(true, 1);
        this.onInfoClick = (Function1<ToolFile, Unit>) onInfoClick;
    }

    @Override
    public final void bindItem(ToolFileBinding binding, ToolFile item, int position, Context context) {
        binding.icon.setImageResource(item.icon);
        binding.nameText.setText(context.getString(item.name));
        binding.tvNumber.setVisibility(View.GONE);
        binding.frInfo.setVisibility(View.VISIBLE);
        binding.frInfo.setOnClickListener(v -> onInfoClick.invoke(item));
    }

    @Override
    public final ViewBinding createBinding(ViewGroup parent) {
        return ToolFileBinding.inflate(LayoutInflater.from(parent.getContext()), (RecyclerView) parent);
    }
}
