/*
 * Binds each DocFile to a grid cell. The picture is loaded from the file's path, selectMode
 * decides which buttons show, and the file's isSelected and isFavorite flags set the marks. Taps
 * go straight to the four callbacks, which the adapter does not interpret. bindItem is the only
 * place that turns selectMode and the flags into visibility, so a change to them shows only once a
 * cell is bound again.
 */
package app.ui.browser;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;

import app.base.BindingAdapter;
import app.binding.FileDetailGridBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import model.DocFile;

import java.util.ArrayList;

/**
 * Grid of the files of one folder, each shown by its picture. Selection lives on each DocFile's
 * isSelected flag, so a linear adapter over the same DocFile objects shows the same marks.
 * Callbacks: onLongClick(file) starts select mode, onMore(file, position, view) opens the file
 * menu, onItemClick(file, position) taps a row, onFavorite(file, position) toggles the star.
 */
public final class DocGridAdapter extends BindingAdapter<DocFile, FileDetailGridBinding> {
    /**
     * The constructor casts the callbacks it is given to Unit-returning types, and nothing here
     * reads their results.
     */
    public final Function1<DocFile, Unit> onLongClick;
    public final Function3<DocFile, Integer, View, Unit> onMore;
    public final Function2<DocFile, Integer, Unit> onItemClick;
    public final Function2<DocFile, Integer, Unit> onFavorite;
    /**
     * Read at bind time and by the long-click handler, so cells already on screen change only when
     * they are rebound.
     */
    public boolean selectMode;
    public boolean allSelected;

    @SuppressWarnings("unchecked")
    public DocGridAdapter(Function1<? super DocFile, ?> onLongClick, Function3<? super DocFile, ? super Integer, ? super View, ?> onMore,
                          Function2<? super DocFile, ? super Integer, ?> onItemClick, Function2<? super DocFile, ? super Integer, ?> onFavorite) {
        super(false, 1);
        this.onLongClick = (Function1<DocFile, Unit>) onLongClick;
        this.onMore = (Function3<DocFile, Integer, View, Unit>) onMore;
        this.onItemClick = (Function2<DocFile, Integer, Unit>) onItemClick;
        this.onFavorite = (Function2<DocFile, Integer, Unit>) onFavorite;
    }

    @Override
    public final void bindItem(FileDetailGridBinding binding, DocFile docFile, int position, Context context) {
        // A null binding or file fails at once with the parameter's name, before any view is
        // touched.
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(docFile, "docFile");
        Glide.with(context).load(docFile.path).into(binding.imgDoc);
        binding.tvNumber.setVisibility(View.GONE);
        // In select mode the row shows its check box instead of the star and the menu button.
        int inSelect = this.selectMode ? View.VISIBLE : View.GONE;
        int outOfSelect = this.selectMode ? View.GONE : View.VISIBLE;
        binding.btnSelect.setVisibility(inSelect);
        binding.btnFavorite.setVisibility(outOfSelect);
        binding.btnMore.setVisibility(outOfSelect);
        // A selected cell lights its indicator, shows the selected overlay and swaps the plain
        // colour frame for the full one. An unselected cell shows the reverse.
        binding.selectIndicator.setActivated(docFile.isSelected);
        binding.layoutSelected.setVisibility(docFile.isSelected ? View.VISIBLE : View.GONE);
        binding.frColor.setVisibility(docFile.isSelected ? View.GONE : View.VISIBLE);
        binding.frColorFull.setVisibility(docFile.isSelected ? View.VISIBLE : View.GONE);
        binding.imgFavorite.setActivated(docFile.isFavorite);
        // The handlers capture this docFile and the position this cell was bound at.
        binding.rootView.setOnClickListener(v -> this.onItemClick.invoke(docFile, position));
        // Returning true consumes the long press even in select mode, so no click follows it. Only
        // outside select mode does it reach onLongClick.
        binding.rootView.setOnLongClickListener(v -> {
            if (!this.selectMode) {
                this.onLongClick.invoke(docFile);
            }
            return true;
        });
        binding.btnMore.setOnClickListener(v -> this.onMore.invoke(docFile, position, v));
        binding.btnFavorite.setOnClickListener(v -> this.onFavorite.invoke(docFile, position));
    }

    @Override
    public final ViewBinding createBinding(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The parent is cast to RecyclerView, so inflating for any other parent fails.
        return FileDetailGridBinding.inflate(LayoutInflater.from(parent.getContext()), (RecyclerView) parent);
    }

    /**
     * Returns a new list of the selected files in data order. It is empty when none is selected,
     * and changing it does not change the adapter.
     */
    public final ArrayList<DocFile> getSelectedItems() {
        ArrayList<DocFile> selected = new ArrayList<>();
        for (DocFile docFile : this.dataList) {
            if (docFile.isSelected) {
                selected.add(docFile);
            }
        }
        return selected;
    }
}
