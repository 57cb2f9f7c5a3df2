package adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.viewbinding.ViewBinding;

import app.base.BindingAdapter;
import app.binding.ItemRangeBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import model.Range;

/**
 * Editable page ranges of the split screen: each row shows the range name and its first and last
 * page (1-based); edits are written back into the Range. The remove button hands the range to
 * onRemove, which renames the rest and sets the list again. The only range left cannot be removed.
 */
public final class RangeAdapter extends BindingAdapter<Range, ItemRangeBinding> {
    public final Function1<Range, Unit> onRemove;

    public RangeAdapter(Function1 onRemove) {
        super(false, 1);
        this.onRemove = (Function1<Range, Unit>) onRemove;
    }

    @Override
    public final void bindItem(ItemRangeBinding binding, Range item, int position, Context context) {
        binding.tvName.setText(item.name);
        bindPage(binding.edtStart, item.startIndex, value -> item.startIndex = value);
        bindPage(binding.edtEnd, item.endIndex, value -> item.endIndex = value);
        binding.btnRemove.setVisibility(dataList.size() > 1 ? View.VISIBLE : View.INVISIBLE);
        binding.btnRemove.setOnClickListener(v -> onRemove.invoke(item));
    }

    private interface PageSetter {
        void set(int value);
    }

    private static void bindPage(EditText editText, int value, PageSetter setter) {
        Object old = editText.getTag();
        if (old instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) old);
        }
        editText.setText(value > 0 ? String.valueOf(value) : "");
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int page;
                try {
                    page = Integer.parseInt(s.toString().trim());
                } catch (NumberFormatException e) {
                    page = 0;
                }
                setter.set(page);
            }
        };
        editText.addTextChangedListener(watcher);
        editText.setTag(watcher);
    }

    @Override
    public final ViewBinding createBinding(ViewGroup parent) {
        return ItemRangeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }
}
