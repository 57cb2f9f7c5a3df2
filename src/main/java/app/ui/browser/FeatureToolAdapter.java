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
    public void bindItem(f3.a_2 viewBinding, Object obj, int position, Context context) {
        // Each item is a plain String shown as the row text.
        TextItemBinding binding = (TextItemBinding) viewBinding;
        String data = (String) obj;
        jj.i.f(binding, "binding");
        jj.i.f(data, "data");
        binding.textView.setText(data);
    }

    @Override
    public f3.a_2 createBinding(ViewGroup parent) {
        jj.i.f(parent, "parent");
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feature_tool, parent, false);
        // missingId is set before each lookup, so the exception names the first view that is
        // absent.
        int missingId = R.id.ivDot;
        // ivDot must be present even though the binding does not keep it.
        if (((ImageView) com.google.android.gms.internal.ads.d_2.o(R.id.ivDot, root)) != null) {
            missingId = R.id.tvFeatureContent;
            TextView textView = (TextView) com.google.android.gms.internal.ads.d_2.o(R.id.tvFeatureContent, root);
            if (textView != null) {
                return new TextItemBinding((ConstraintLayout) root, textView);
            }
        }
        // This is reached only when one of the required views is absent from the inflated layout.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
