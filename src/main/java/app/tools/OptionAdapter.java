/*
 * Binds a list of options to rows inflated from the item_option layout, each with a main icon, a
 * text label, up to two extra icons and a divider line. createBinding builds the row binding after
 * checking each required child view, and bindItem fills it from an Option. Only the second extra
 * icon is clickable, and its tap reaches onOptionClick through OptionIconAction.
 */
package app.tools;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import app.base.BindingAdapter;

import app.binding.OptionItemBinding;

import androidx.viewbinding.ViewBindings;
import com.pelvivik.alldocument.pdfreader.mainfeature.customview.ImageViewTheme;
import com.pelvivik.alldocument.pdfreader.mainfeature.customview.UnderlineViewTheme;
import com.torvozo.pdfreader.pdfviewer.R;

import extensions.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import model.Option;

public final class OptionAdapter extends BindingAdapter<Option, OptionItemBinding> {
    public final Function1<Option, Unit> onOptionClick;
    public OptionAdapter(Function1<? super Option, Unit> onOptionClick) {
        super(true, 1);
        this.onOptionClick = (Function1<Option, Unit>) onOptionClick;
    }

    @Override
    public final void bindItem(OptionItemBinding binding, Option data, int position, Context context) {
        OptionItemBinding binding2 = (OptionItemBinding) binding;
        Option data2 = (Option) data;
        Intrinsics.checkNotNullParameter(binding2, "binding");
        Intrinsics.checkNotNullParameter(data2, "data");
        // The divider is hidden only under the last row, using 4 (View.INVISIBLE) so the row keeps
        // its height; e.g. with three options, position 2 gets no line while positions 0 and 1 get
        // one (0 is View.VISIBLE).
        if (position == dataList.size() - 1) {
            View viewLine = binding2.viewLine;
            Intrinsics.checkNotNullExpressionValue(viewLine, "binding.viewLine");
            viewLine.setVisibility(4);
        } else {
            View viewLine2 = binding2.viewLine;
            Intrinsics.checkNotNullExpressionValue(viewLine2, "binding.viewLine");
            viewLine2.setVisibility(0);
        }

        // Icon and name are resource ids; the name is resolved through the context passed in for
        // this row.
        binding2.ivIcon.setImageResource(data2.icon);
        binding2.tvContent.setText(context.getString(data2.name));
        ImageView ivIcon1 = binding2.ivIcon1;
        int icon1 = data2.icon1;
        // A zero icon id means no extra icon, so the view is hidden; a nonzero id sets it visible
        // explicitly, undoing a hide from any earlier bind of the same row binding.
        if (icon1 != 0) {
            Intrinsics.checkNotNullExpressionValue(ivIcon1, "binding.ivIcon1");
            ivIcon1.setVisibility(0);
            ivIcon1.setImageResource(icon1);
        } else {
            Intrinsics.checkNotNullExpressionValue(ivIcon1, "binding.ivIcon1");
            ViewUtils.hide(ivIcon1);
        }

        ImageView ivIcon2 = binding2.ivIcon2;
        int icon2 = data2.icon2;
        if (icon2 != 0) {
            Intrinsics.checkNotNullExpressionValue(ivIcon2, "binding.ivIcon2");
            ivIcon2.setVisibility(0);
            ivIcon2.setImageResource(icon2);
            // Only this icon gets a click handler; the action captures this adapter and the
            // current option, so the tap reports the option bound here.
            ViewUtils.setOnClick(ivIcon2, new OptionIconAction(this, data2));
        } else {
            Intrinsics.checkNotNullExpressionValue(ivIcon2, "binding.ivIcon2");
            ViewUtils.hide(ivIcon2);
        }

    }

    @Override
    public final ViewBinding createBinding(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_option, parent, false);
        // missingId always holds the id being looked up, so when a lookup returns null the
        // exception below names that first missing view; checks run in a fixed order and stop at
        // the first null.
        int missingId = R.id.guideline1;
        // The two guidelines are only checked for presence and are not passed into the binding.
        if ((Guideline) ViewBindings.findChildViewById(view, R.id.guideline1) != null) {
            missingId = R.id.guideline2;
            if ((Guideline) ViewBindings.findChildViewById(view, R.id.guideline2) != null) {
                missingId = R.id.ivIcon;
                ImageViewTheme ivIcon = (ImageViewTheme) ViewBindings.findChildViewById(view, R.id.ivIcon);
                if (ivIcon != null) {
                    missingId = R.id.ivIcon1;
                    ImageView ivIcon1 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivIcon1);
                    if (ivIcon1 != null) {
                        missingId = R.id.ivIcon2;
                        ImageView ivIcon2 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivIcon2);
                        if (ivIcon2 != null) {
                            missingId = R.id.tvContent;
                            TextView tvContent = (TextView) ViewBindings.findChildViewById(view, R.id.tvContent);
                            if (tvContent != null) {
                                missingId = R.id.viewLine;
                                UnderlineViewTheme viewLine = (UnderlineViewTheme) ViewBindings.findChildViewById(view, R.id.viewLine);
                                if (viewLine != null) {
                                    // All six lookups succeeded, so the root is cast to
                                    // ConstraintLayout and the found views become the binding's
                                    // fields.
                                    return new OptionItemBinding((ConstraintLayout) view, ivIcon, ivIcon1, ivIcon2,
                                            tvContent, viewLine);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the failing id into its resource name, e.g. a layout without tvContent gives a
        // message ending in that view's full resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
