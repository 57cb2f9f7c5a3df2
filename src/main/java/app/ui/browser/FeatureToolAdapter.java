/*
 * Shows a list of strings as feature-tool rows: createBinding inflates item_feature_tool and wraps
 * it in a TextItemBinding, and bindItem writes each string into its text view.
 */
package app.ui.browser;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvozo.pdfreader.pdfviewer.R;

import app.base.BindingAdapter;
import app.binding.TextItemBinding;

public final class FeatureToolAdapter extends BindingAdapter {

    public FeatureToolAdapter() {
        super(false, 3);
    }

    @Override
    public void bindItem(androidx.viewbinding.ViewBinding viewBinding, Object obj, int position, Context context) {
        TextItemBinding binding = (TextItemBinding) viewBinding;
        String data = (String) obj;
        // Both arguments must be non-null; the string is shown as is.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "binding");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        binding.textView.setText(data);
    }

    @Override
    public androidx.viewbinding.ViewBinding createBinding(ViewGroup parent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feature_tool, parent, false);
        // missingId is set to each id just before its lookup, so the exception names the first
        // view not found; for example, if ivDot exists but tvFeatureContent does not, the message
        // names tvFeatureContent.
        int missingId = R.id.ivDot;
        // ivDot is only checked for presence and is not kept in the binding.
        if (((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.ivDot)) != null) {
            missingId = R.id.tvFeatureContent;
            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.tvFeatureContent);
            if (textView != null) {
                return new TextItemBinding((ConstraintLayout) root, textView);
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
