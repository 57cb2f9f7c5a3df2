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

/**
 * Grid of Image entries. Selection is stored on each Image's isSelect flag.
 */
public final class ColorItemAdapter extends BindingAdapter<Image, FileDetailGridBinding> {
    public final ij.l<Image, zi.h> onItemClick;
    public boolean selectionEnabled;

    @SuppressWarnings("unchecked")
    public ColorItemAdapter(ij.l<? super Image, zi.h> onItemClick) {
        super(true, 1);
        // The cast narrows the callback from accepting any supertype of Image to Image. This
        // adapter only ever passes Image values, which such a callback accepts.
        this.onItemClick = (ij.l<Image, zi.h>) onItemClick;
    }

    @Override // app.base.BindingAdapter
    public final void onBindViewHolder(f3.a_2 viewBinding, Object obj, int i, Context context) {
        FileDetailGridBinding binding = (FileDetailGridBinding) viewBinding;
        Image data = (Image) obj;
        jj.i.f(binding, "binding");
        jj.i.f(data, "data");
        ((RequestBuilder) Glide.c(context).f(context).k(data.url).e(R.drawable.ic_file_more_option_information)).y(binding.imgDoc);
        TextView tvNumber = binding.tvNumber;
        jj.i.e(tvNumber, "binding.tvNumber");
        // In this adapter, number and select indicator are always shown, and favorite and more are
        // always hidden. They are set on every bind because views are recycled.
        tvNumber.setVisibility(View.VISIBLE);
        View btnSelect = binding.btnSelect;
        jj.i.e(btnSelect, "binding.btnSelect");
        btnSelect.setVisibility(View.VISIBLE);
        FrameLayout btnFavorite = binding.btnFavorite;
        jj.i.e(btnFavorite, "binding.btnFavorite");
        ViewUtils.hide(btnFavorite);
        FrameLayout btnMore = binding.btnMore;
        jj.i.e(btnMore, "binding.btnMore");
        ViewUtils.hide(btnMore);
        // The label is the Image id, not the list position.
        tvNumber.setText(String.valueOf(data.id));
        View view = binding.selectIndicator;
        view.setActivated(data.isSelect);
        View frColor = binding.frColor;
        View frColorFull = binding.frColorFull;
        // frColor and frColorFull are mutually exclusive. The full one shows only while the item
        // is selected.
        if (data.isSelect) {
            jj.i.e(frColor, "binding.frColor");
            ViewUtils.hide(frColor);
            jj.i.e(frColorFull, "binding.frColorFull");
            frColorFull.setVisibility(View.VISIBLE);
        } else {
            jj.i.e(frColor, "binding.frColor");
            frColor.setVisibility(View.VISIBLE);
            jj.i.e(frColorFull, "binding.frColorFull");
            ViewUtils.hide(frColorFull);
        }
        // Only long press is wired here. No tap listener is set on the row.
        FileLongClickListener2 fileLongClickListener2 = new FileLongClickListener2(this, data);
        binding.rootView.setOnLongClickListener(fileLongClickListener2);
    }

    @Override // app.base.BindingAdapter
    public final f3.a_2 createBinding(ViewGroup parent) {
        jj.i.f(parent, "parent");
        // parent must be a RecyclerView. Any other ViewGroup fails this cast with a
        // ClassCastException.
        return FileDetailGridBinding.inflate(LayoutInflater.from(parent.getContext()), (RecyclerView) parent);
    }

    public final ArrayList<Image> getSelectedItems() {
        ArrayList<Image> arrayList = new ArrayList<>();
        for (Image image : this.items) {
            if (image.isSelect) {
                arrayList.add(image);
            }
        }
        return arrayList;
    }
}
