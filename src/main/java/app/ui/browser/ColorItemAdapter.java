/*
 * Binds Image records into grid cells built from FileDetailGridBinding. Each cell loads the
 * picture at data.url, shows the item id as its number, and reflects the isSelect flag through an
 * activated indicator and two alternating color frames. A long press on a cell hands its Image to
 * onItemClick through a FileLongClickListener2 made on each bind. getSelectedItems later gathers,
 * from the base class's dataList, each Image whose isSelect flag is set.
 */
package app.ui.browser;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.torvozo.pdfreader.pdfviewer.R;

import app.base.BindingAdapter;
import app.binding.FileDetailGridBinding;
import extensions.ViewUtils;
import model.Image;

import java.util.ArrayList;

public final class ColorItemAdapter extends BindingAdapter<Image, FileDetailGridBinding> {
    /**
     * Receives the Image of a long-pressed cell; FileLongClickListener2 invokes it, not this
     * class.
     */
    public final kotlin.jvm.functions.Function1<Image, kotlin.Unit> onItemClick;
    public boolean selectionEnabled;

    @SuppressWarnings("unchecked")
    public ColorItemAdapter(kotlin.jvm.functions.Function1<? super Image, kotlin.Unit> onItemClick) {
        super(true, 1);
        // The unchecked cast narrows a function that accepts some supertype of Image; it is only
        // ever invoked with Image values, so every call still matches what it accepts.
        this.onItemClick = (kotlin.jvm.functions.Function1<Image, kotlin.Unit>) onItemClick;
    }

    @Override // app.base.BindingAdapter
    public final void bindItem(FileDetailGridBinding viewBinding, Image obj, int i, Context context) {
        FileDetailGridBinding binding = (FileDetailGridBinding) viewBinding;
        Image data = (Image) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "binding");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        ((RequestBuilder) Glide.with(context).load(data.url).error(R.drawable.ic_file_more_option_information)).into(binding.imgDoc);
        TextView tvNumber = binding.tvNumber;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvNumber, "binding.tvNumber");
        tvNumber.setVisibility(View.VISIBLE);
        View btnSelect = binding.btnSelect;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(btnSelect, "binding.btnSelect");
        btnSelect.setVisibility(View.VISIBLE);
        FrameLayout btnFavorite = binding.btnFavorite;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(btnFavorite, "binding.btnFavorite");
        ViewUtils.hide(btnFavorite);
        FrameLayout btnMore = binding.btnMore;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(btnMore, "binding.btnMore");
        ViewUtils.hide(btnMore);
        tvNumber.setText(String.valueOf(data.id));
        View view = binding.selectIndicator;
        view.setActivated(data.isSelect);
        View frColor = binding.frColor;
        View frColorFull = binding.frColorFull;
        // Exactly one of frColor and frColorFull ends up visible: a selected item hides frColor
        // and shows frColorFull, and an unselected one does the reverse. Both branches set both
        // views because a recycled cell keeps the visibility of the item it showed before.
        if (data.isSelect) {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(frColor, "binding.frColor");
            ViewUtils.hide(frColor);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(frColorFull, "binding.frColorFull");
            frColorFull.setVisibility(View.VISIBLE);
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(frColor, "binding.frColor");
            frColor.setVisibility(View.VISIBLE);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(frColorFull, "binding.frColorFull");
            ViewUtils.hide(frColorFull);
        }
        // A new listener is attached on every bind so that a long press reports the Image now
        // shown in this recycled cell.
        FileLongClickListener2 fileLongClickListener2 = new FileLongClickListener2(this, data);
        binding.rootView.setOnLongClickListener(fileLongClickListener2);
    }

    @Override // app.base.BindingAdapter
    public final androidx.viewbinding.ViewBinding createBinding(ViewGroup parent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        // Casting parent to RecyclerView throws ClassCastException if cells are created under any
        // other ViewGroup.
        return FileDetailGridBinding.inflate(LayoutInflater.from(parent.getContext()), (RecyclerView) parent);
    }

    public final ArrayList<Image> getSelectedItems() {
        // Walks dataList in order into a fresh list that is empty when nothing is selected; for
        // example, items with ids 1, 2 and 3 where only 2 is selected give a one-element list.
        ArrayList<Image> arrayList = new ArrayList<>();
        for (Image image : this.dataList) {
            if (image.isSelect) {
                arrayList.add(image);
            }
        }
        return arrayList;
    }
}
