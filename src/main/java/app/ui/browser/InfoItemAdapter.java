/*
 * Binds FolderFile records into tool rows that show an icon, a label and a count, with the info
 * button hidden; no click listeners are set here.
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
import com.torvozo.pdfreader.pdfviewer.R;

import app.base.BindingAdapter;
import app.binding.ToolFileBinding;
import extensions.ViewUtils;
import model.FolderFile;

public final class InfoItemAdapter extends BindingAdapter<FolderFile, ToolFileBinding> {
    public InfoItemAdapter() {
        super(true, 1);
    }

    @Override // app.base.BindingAdapter
    public final void bindItem(ToolFileBinding viewBinding, FolderFile obj, int i, Context context) {
        ToolFileBinding binding = (ToolFileBinding) viewBinding;
        FolderFile data = (FolderFile) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "binding");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        Glide.with(context).load(data.icon).into(binding.icon);
        Number number = data.name;
        // The label uses the string resource whose ID is in data.name; subName fills in only when
        // name is null.
        String string = number != null ? context.getString(number.intValue()) : null;
        if (string == null) {
            string = data.subName;
        }
        binding.nameText.setText(string);
        TextView tvNumber = binding.tvNumber;
        int size = data.size;
        int type = data.type;
        // Types 7 and 5 count folders and every other type counts files; for example, size 4 with
        // type 5 shows "4 " followed by the folder string.
        if (type == 7 || type == 5) {
            tvNumber.setText(size + " " + context.getString(R.string.folder));
        } else {
            tvNumber.setText(size + " " + context.getString(R.string.files));
        }
        FrameLayout btnInfo = binding.frInfo;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(btnInfo, "binding.frInfo");
        // frInfo is hidden and tvNumber shown on every bind, so a recycled row cannot keep a
        // different state.
        ViewUtils.hide(btnInfo);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvNumber, "binding.tvNumber");
        tvNumber.setVisibility(View.VISIBLE);
    }

    @Override // app.base.BindingAdapter
    public final androidx.viewbinding.ViewBinding createBinding(ViewGroup parent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        // Casting parent to RecyclerView throws ClassCastException if rows are created under
        // another ViewGroup.
        return ToolFileBinding.inflate(LayoutInflater.from(parent.getContext()), (RecyclerView) parent);
    }
}
