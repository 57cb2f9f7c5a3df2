/*
 * Shows document-type entries in a list. createBinding inflates the item_doc row layout and wraps
 * its icon and label views in an ItemDocBinding. bindItem then fills those views from one ItemDoc,
 * resolving its name through the given Context.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BindingAdapter;
import app.binding.ItemDocBinding;

import androidx.viewbinding.ViewBindings;
import com.torvozo.pdfreader.pdfviewer.R;

import model.ItemDoc;

public final class DocTypeAdapter extends BindingAdapter<ItemDoc, ItemDocBinding> {
    public DocTypeAdapter() {
        super(false, 3);
    }

    @Override
    public final void bindItem(ItemDocBinding itemDocBinding, ItemDoc itemDoc, int position, Context context) {
        // Both icon and name hold resource ids: the icon id is set directly, while the name id is
        // resolved to text with the row's context.
        itemDocBinding.icon.setImageResource(itemDoc.icon);
        String string = context.getString(itemDoc.name);
        itemDocBinding.name.setText(string);
    }

    @Override
    public final ItemDocBinding createBinding(ViewGroup viewGroup) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_doc, viewGroup, false);
        // missingId is moved forward just before each lookup, so when a lookup returns null the
        // exception names the first view that was absent.
        int missingId = R.id.iv_doc;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_doc);
        if (imageView != null) {
            missingId = R.id.tv_doc;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_doc);
            if (textView != null) {
                return new ItemDocBinding((LinearLayout) inflate, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
