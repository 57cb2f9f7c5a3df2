/*
 * Binds SplitPdfFile records into expandable cards: the header shows an icon and a name, and a
 * nested RecyclerView lists the record's images while its isSelected flag is set. Tapping the
 * header group runs PreviewClickListener, which flips isSelected and calls notifyItemChanged, so
 * bindItem runs again and updates both the list's visibility and ivDrop's activated state. A tap
 * on a nested image travels through ImageClickListener, then the nested adapter's
 * ImageItemClickForwarder, and then this adapter's onItemClick.
 */
package app.ui.browser;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torvozo.pdfreader.pdfviewer.R;

import app.base.BindingAdapter;
import app.binding.PreviewItemBinding;
import extensions.ViewUtils;
import model.Image;
import model.SplitPdfFile;

public final class PreviewItemAdapter extends BindingAdapter<SplitPdfFile, PreviewItemBinding> {
    /**
     * Receives any Image tapped inside any row's nested image list.
     */
    public final kotlin.jvm.functions.Function1<Image, kotlin.Unit> onItemClick;

    public PreviewItemAdapter(kotlin.jvm.functions.Function1<Image, kotlin.Unit> onItemClick) {
        super(false, 3);
        this.onItemClick = onItemClick;
    }

    @Override // app.base.BindingAdapter
    public final void bindItem(PreviewItemBinding viewBinding, SplitPdfFile obj, int i, Context context) {
        PreviewItemBinding binding = (PreviewItemBinding) viewBinding;
        SplitPdfFile data = (SplitPdfFile) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "binding");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        Glide.with(context).load(data.icon).into(binding.ivIcon);
        boolean isSelected = data.isSelected;
        // ivDrop's activated state mirrors isSelected; for example, a collapsed row that is tapped
        // rebinds with isSelected true, which activates ivDrop and shows rcvImage.
        binding.ivDrop.setActivated(isSelected);
        binding.tevName.setText(data.name);
        // A new ImageItemAdapter is created on every bind, so a recycled card does not reuse the
        // image list of the record it showed before.
        ImageItemAdapter imageItemAdapter = new ImageItemAdapter(new ImageItemClickForwarder(this));
        imageItemAdapter.setItems(data.images);
        RecyclerView rcvImage = binding.rcvImage;
        rcvImage.setAdapter(imageItemAdapter);
        // Both branches set visibility because the card may be recycled from an expanded row.
        if (isSelected) {
            rcvImage.setVisibility(View.VISIBLE);
        } else {
            ViewUtils.hide(rcvImage);
        }
        // The listener captures the bound position i, which it later passes to notifyItemChanged.
        PreviewClickListener previewClickListener = new PreviewClickListener(data, this, i);
        binding.cslGroup.setOnClickListener(previewClickListener);
    }

    @Override // app.base.BindingAdapter
    public final androidx.viewbinding.ViewBinding createBinding(ViewGroup parent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView attaches the card itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_preview_file, parent, false);
        // i names the view being looked up so that the exception identifies the first missing one;
        // guideline4, linearLayout5 and tvNumber must exist although they are not passed to
        // PreviewItemBinding.
        int i = R.id.cslGroup;
        ConstraintLayout constraintLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.cslGroup);
        if (constraintLayout != null) {
            i = R.id.frInfo;
            FrameLayout frameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.frInfo);
            if (frameLayout != null) {
                i = R.id.guideline4;
                Guideline guideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.guideline4);
                if (guideline != null) {
                    i = R.id.ivDrop;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.ivDrop);
                    if (appCompatImageView != null) {
                        i = R.id.ivIcon;
                        RoundedImageView roundedImageView = (RoundedImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.ivIcon);
                        if (roundedImageView != null) {
                            i = R.id.linearLayout5;
                            if (((LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.linearLayout5)) != null) {
                                i = R.id.rcvImage;
                                RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.rcvImage);
                                if (recyclerView != null) {
                                    i = R.id.tev_name;
                                    TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tev_name);
                                    if (textView != null) {
                                        i = R.id.tvNumber;
                                        if (((TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tvNumber)) != null) {
                                            i = R.id.view;
                                            View divider = androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.view);
                                            if (divider != null) {
                                                // The root is cast to CardView, so item_preview_file
                                                // must have a CardView as its top-level element.
                                                return new PreviewItemBinding((CardView) inflate, constraintLayout, frameLayout, appCompatImageView, roundedImageView, recyclerView, textView, divider);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the ten lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
