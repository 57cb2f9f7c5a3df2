package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.torvozo.pdfreader.pdfviewer.R;

import java.util.Locale;

import app.base.BindingAdapter;
import app.binding.ItemLanguageBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import model.LanguageContent;

/**
 * The language list: a row per language with its flag and name; a tap makes that row the one
 * selection.
 */
public final class LanguageAdapter extends BindingAdapter<LanguageContent, ItemLanguageBinding> {

    public LanguageAdapter() {
        super(true, 1);
        this.bindAction = new Function3<LanguageContent, ItemLanguageBinding, Integer, Unit>() {
            @Override
            public Unit invoke(LanguageContent item, ItemLanguageBinding binding, Integer position) {
                select(item);
                return Unit.INSTANCE;
            }
        };
    }

    /** Marks this language as the only one selected and redraws the list. */
    public final void select(LanguageContent language) {
        for (LanguageContent item : dataList) {
            item.isSelected = item == language;
        }
        notifyDataSetChanged();
    }

    /** The locale of the selected row; the first row's when none is selected. */
    public final Locale getLocaleChecked() {
        for (LanguageContent item : dataList) {
            if (item.isSelected) {
                return item.locale;
            }
        }
        return dataList.isEmpty() ? Locale.getDefault() : dataList.get(0).locale;
    }

    @Override
    public void bindItem(ItemLanguageBinding binding, LanguageContent item, int position, Context context) {
        binding.imgFlag.setImageResource(item.iconId);
        // Entries added for a locale outside the catalogue have no name resource (-1)
        if (item.nameId == -1) {
            binding.tevName.setText(item.locale.getDisplayLanguage(item.locale));
        } else {
            binding.tevName.setText(item.nameId);
        }
        binding.imgCheck.setImageResource(item.isSelected ? R.drawable.ic_check : R.drawable.ic_uncheck);
        binding.getRoot().setSelected(item.isSelected);
    }

    @Override
    public ViewBinding createBinding(ViewGroup parent) {
        return ItemLanguageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }
}
