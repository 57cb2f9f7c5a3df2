/*
 * Binds DocFile records into list rows. Each row shows the file name, an icon from iconSource, and
 * a detail line made of the formatted access time plus either the file size or, for a listable
 * directory, its entry count. The showMore flag decides whether the select button or the more
 * button is visible, while isSelected drives the select button's activated state and the
 * layoutSelected overlay. Taps on the more button go to a FileClickHandler and long presses on the
 * row go to a FileLongClickListener, both built on each bind with this adapter and the row's
 * DocFile. createBinding assembles FileItemBinding by hand from item_folder_converted, and
 * getSelectedItems collects the flagged DocFiles.
 */
package app.ui.browser;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torvozo.pdfreader.pdfviewer.R;

import app.base.BindingAdapter;
import app.binding.FileItemBinding;
import app.folder.OptionsPopupHandler;
import app.folder.ToggleItemSelection;
import extensions.ViewUtils;
import model.DocFile;
import util.DateFormatter;

import java.io.File;
import java.util.ArrayList;

public final class FolderItemAdapter extends BindingAdapter<DocFile, FileItemBinding> {
    public final kotlin.jvm.functions.Function1<DocFile, kotlin.Unit> onItemClick;
    /**
     * Takes the DocFile, an Integer and a View; the caller supplies it as an OptionsPopupHandler.
     */
    public final kotlin.jvm.functions.Function3<DocFile, Integer, View, kotlin.Unit> onItemMore;
    public boolean selectionEnabled;
    /**
     * When true, rows show btnSelect and hide btnMore; when false, the reverse. It is read on each
     * bind, so a change reaches only rows bound afterwards.
     */
    public boolean showMore;

    public FolderItemAdapter(ToggleItemSelection onItemClick, OptionsPopupHandler onItemMore) {
        super(true, 1);
        this.onItemClick = onItemClick;
        this.onItemMore = onItemMore;
    }

    @Override // app.base.BindingAdapter
    public final void bindItem(FileItemBinding viewBinding, DocFile obj, int i, Context context) {
        FileItemBinding binding = (FileItemBinding) viewBinding;
        DocFile data = (DocFile) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "binding");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        AppCompatImageView ivMore = binding.ivMore;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ivMore, "binding.ivMore");
        extensions.ViewExt.expandClickArea(ivMore);
        String name = data.fileName;
        binding.tevName.setText(name);
        binding.btnSelect.setActivated(data.isSelected);
        Glide.with(context).load(data.iconSource).into(binding.imgDoc);
        File file = new File(data.path);
        long accessTime = data.accessTime;
        // listFiles returns null for a path that is not a directory or cannot be listed, so
        // regular files and unlistable directories take this first branch and show the access date
        // with the size from file.length(). A listable directory with 3 entries takes the second
        // branch, which fills files_d with 3.
        if (!file.isDirectory() || file.listFiles() == null) {
            binding.tevTime.setText(DateFormatter.formatDate(accessTime) + " | " + Formatter.formatFileSize(context, file.length()));
        } else {
            TextView textView = binding.tevTime;
            Object[] objArr = new Object[1];
            // The directory is listed a second time here, and checkNotNull throws if this second
            // listing returns null.
            File[] listFiles = file.listFiles();
            kotlin.jvm.internal.Intrinsics.checkNotNull(listFiles);
            objArr[0] = Integer.valueOf(listFiles.length);
            textView.setText(DateFormatter.formatDate(accessTime) + " | " + context.getString(R.string.files_d, objArr));
        }
        View btnSelect = binding.btnSelect;
        View btnMore = binding.btnMore;
        // Both branches set both views because recycled rows keep the visibility of the item they
        // showed before.
        if (this.showMore) {
            btnSelect.setVisibility(View.VISIBLE);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(btnMore, "binding.btnMore");
            ViewUtils.hide(btnMore);
        } else {
            ViewUtils.hide(btnSelect);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(btnMore, "binding.btnMore");
            btnMore.setVisibility(View.VISIBLE);
        }
        View layoutSelected = binding.layoutSelected;
        // layoutSelected appears only for selected files, matching the activated state set on
        // btnSelect above.
        if (data.isSelected) {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(layoutSelected, "binding.layoutSelected");
            layoutSelected.setVisibility(View.VISIBLE);
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(layoutSelected, "binding.layoutSelected");
            ViewUtils.hide(layoutSelected);
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(btnMore, "binding.btnMore");
        // The more-button handler is attached even when showMore hides the button; it captures
        // this adapter, the DocFile and the bound position i.
        ViewUtils.setOnClick(btnMore, new FileClickHandler(this, data, i));
        // Rebuilt on each bind so that the long press refers to the DocFile now shown in this
        // recycled row.
        View.OnLongClickListener onLongClickListener = new FileLongClickListener(this, data);
        ConstraintLayout constraintLayout = binding.rootView;
        constraintLayout.setOnLongClickListener(onLongClickListener);
    }

    @Override // app.base.BindingAdapter
    public final androidx.viewbinding.ViewBinding createBinding(ViewGroup parent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is passed
        // so that the layout params from the XML are applied.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_folder_converted, parent, false);
        // i holds the ID of the view being checked, so the exception below names the first
        // required view that the layout lacks.
        int i = R.id.btn_more;
        FrameLayout frameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.btn_more);
        if (frameLayout != null) {
            i = R.id.btnSelect;
            FrameLayout frameLayout2 = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.btnSelect);
            if (frameLayout2 != null) {
                i = R.id.guideline4;
                // guideline4, layout_detail and tev_label must be present in the layout even
                // though they are not passed to FileItemBinding.
                Guideline guideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.guideline4);
                if (guideline != null) {
                    i = R.id.img_doc;
                    RoundedImageView roundedImageView = (RoundedImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.img_doc);
                    if (roundedImageView != null) {
                        i = R.id.ivMore;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.ivMore);
                        if (appCompatImageView != null) {
                            i = R.id.layout_detail;
                            ConstraintLayout constraintLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.layout_detail);
                            if (constraintLayout != null) {
                                i = R.id.layout_label;
                                FrameLayout frameLayout3 = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.layout_label);
                                if (frameLayout3 != null) {
                                    i = R.id.layout_selected;
                                    FrameLayout frameLayout4 = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.layout_selected);
                                    if (frameLayout4 != null) {
                                        i = R.id.tev_label;
                                        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tev_label);
                                        if (textView != null) {
                                            i = R.id.tev_name;
                                            TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tev_name);
                                            if (textView2 != null) {
                                                i = R.id.tev_time;
                                                TextView textView3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tev_time);
                                                if (textView3 != null) {
                                                    // The root is cast to ConstraintLayout, so the
                                                    // layout's top-level element has to be one.
                                                    return new FileItemBinding((ConstraintLayout) inflate, frameLayout, frameLayout2, roundedImageView, appCompatImageView, frameLayout3, frameLayout4, textView2, textView3);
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
        }
        // Reached only when a lookup returned null; getResourceName turns the stored ID into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public final ArrayList<DocFile> getSelectedItems() {
        // Scans dataList in order into a new list, which is empty when no DocFile has isSelected
        // set.
        ArrayList<DocFile> arrayList = new ArrayList<>();
        for (DocFile docFile : this.dataList) {
            if (docFile.isSelected) {
                arrayList.add(docFile);
            }
        }
        return arrayList;
    }
}
