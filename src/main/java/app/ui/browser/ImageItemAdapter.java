/*
 * Binds Image records into card cells. Each card shows a thumbnail loaded from the in-memory
 * data.bitmap and the item's id as a number. A tap on a card goes through an ImageClickListener to
 * onItemClick, which PreviewItemAdapter supplies as an ImageItemClickForwarder, so the tap reaches
 * the outer adapter's callback. createBinding assembles ImageItemBinding by hand from item_image.
 */
package app.ui.browser;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torvozo.pdfreader.pdfviewer.R;

import app.base.BindingAdapter;
import app.binding.ImageItemBinding;
import model.Image;

public final class ImageItemAdapter extends BindingAdapter<Image, ImageItemBinding> {
    public final kotlin.jvm.functions.Function1<Image, kotlin.Unit> onItemClick;

    public ImageItemAdapter(ImageItemClickForwarder onItemClick) {
        super(false, 3);
        this.onItemClick = onItemClick;
    }

    @Override // app.base.BindingAdapter
    public final void bindItem(ImageItemBinding viewBinding, Image obj, int i, Context context) {
        ImageItemBinding binding = (ImageItemBinding) viewBinding;
        Image data = (Image) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "binding");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        RequestManager requestManager = Glide.with(context);
        Context managerContext = context;
        Glide glide = Glide.get(managerContext);
        RequestBuilder requestBuilder = requestManager.as(Drawable.class).load(data.bitmap);
        // Disk caching is switched off, so nothing loaded from data.bitmap is written to Glide's
        // disk cache; a failed load shows the information drawable.
        DiskCacheStrategy cacheStrategy = DiskCacheStrategy.NONE;
        ((RequestBuilder) requestBuilder.apply((RequestOptions) new RequestOptions().diskCacheStrategy(cacheStrategy)).error(R.drawable.ic_file_more_option_information)).into(binding.imgDoc);
        binding.tvNumber.setText(String.valueOf(data.id));
        // A fresh listener on each bind keeps taps tied to the Image now shown in this recycled
        // card.
        ImageClickListener clickListener = new ImageClickListener(this, data);
        CardView cardView = binding.rootView;
        cardView.setOnClickListener(clickListener);
    }

    @Override // app.base.BindingAdapter
    public final androidx.viewbinding.ViewBinding createBinding(ViewGroup parent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView attaches the cell itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false);
        // i tracks the ID being checked so that the exception names the first missing view;
        // layout_detail must exist although it is not kept in the binding.
        int i = R.id.frColor;
        FrameLayout frameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.frColor);
        if (frameLayout != null) {
            i = R.id.img_doc;
            RoundedImageView roundedImageView = (RoundedImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.img_doc);
            if (roundedImageView != null) {
                i = R.id.layout_detail;
                if (((ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.layout_detail)) != null) {
                    i = R.id.tvNumber;
                    TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tvNumber);
                    if (textView != null) {
                        i = R.id.viewT;
                        View viewT = androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.viewT);
                        if (viewT != null) {
                            // The root is cast to CardView, so item_image must have a CardView as
                            // its top-level element.
                            return new ImageItemBinding((CardView) inflate, frameLayout, roundedImageView, textView, viewT);
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
