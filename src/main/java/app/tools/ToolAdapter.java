/*
 * Binds tool entries to rows inflated from item_tool_main, each with an icon and a label.
 * createBinding checks that both child views exist and wraps them, and bindItem casts the raw
 * binding and data to their concrete types and fills the row from a ToolFile.
 */
package app.tools;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.base.BindingAdapter;

import app.binding.ToolMainBinding;

import androidx.viewbinding.ViewBindings;
import com.torvozo.pdfreader.pdfviewer.R;

import extensions.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

import model.ToolFile;

public final class ToolAdapter extends BindingAdapter {
    public ToolAdapter() {
        super(true, 1);
    }

    @Override
    public final void bindItem(ViewBinding binding, Object data, int position, Context context) {
        ToolMainBinding binding2 = (ToolMainBinding) binding;
        ToolFile data2 = (ToolFile) data;
        Intrinsics.checkNotNullParameter(binding2, "binding");
        Intrinsics.checkNotNullParameter(data2, "data");

        // The icon comes from icon2 and is set only when that is non-null; otherwise the image
        // view keeps whatever it already shows.
        Number number = data2.icon2;
        if (number != null) {
            int icon = number.intValue();
            ImageView ivIcon = binding2.ivIcon;
            ivIcon.setImageResource(icon);
        }

        TextView tvContent = binding2.tvContent;
        tvContent.setText(context.getString(data2.name));
        TextView tvContent2 = binding2.tvContent;

        // The label's text colors are set through ViewUtils, with white for both color arguments.
        ViewUtils.setTextColors(tvContent2, R.color.white, R.color.white, 4);
    }

    @Override
    public final ViewBinding createBinding(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tool_main, parent, false);
        // missingId tracks the id being looked up, so the exception names the first view absent
        // from the layout; the icon is checked first, then the label.
        int missingId = R.id.ivIcon;
        ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.ivIcon);
        if (ivIcon != null) {
            missingId = R.id.tvContent;
            TextView tvContent = (TextView) ViewBindings.findChildViewById(view, R.id.tvContent);
            if (tvContent != null) {
                return new ToolMainBinding((ConstraintLayout) view, ivIcon, tvContent);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
