/*
 * Adapter that shows a list of integer colours. It inflates one circle view per item and paints
 * that circle with the item's colour value.
 */
package app.handlefile.edit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.pelvivik.alldocument.pdfreader.mainfeature.customview.CircleView;
import com.torvozo.pdfreader.pdfviewer.R;

import app.base.BindingAdapter;
import app.binding.CircleViewBinding;

public final class ColorPickerAdapter extends BindingAdapter<Integer, CircleViewBinding> {

    public ColorPickerAdapter() {
        super(true, 1);
    }

    @Override
    public final void bindItem(CircleViewBinding binding, Integer item, int position, Context context) {
        CircleViewBinding colorBinding = (CircleViewBinding) binding;
        // The item arrives boxed as an Integer and is read through Number, so its int value is
        // used directly as the colour.
        int color = ((Number) item).intValue();
        colorBinding.rootView.setColor(color);
    }

    @Override
    public final ViewBinding createBinding(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color, parent, false);
        // A null inflated view fails at once with a NullPointerException named "rootView", so no
        // binding is ever built around a missing view.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new CircleViewBinding((CircleView) view);
    }
}
