/*
 * Binds DocFile entries to file rows that show the name with search matches colored, an icon or
 * image thumbnail, a selection marker and a date and size line. createBinding inflates
 * item_file_convertl, checks its views and records the image's corner radius in
 * layoutCornerRadius, which bindItem later restores on non-thumbnail rows. The fields
 * multiSelectMode and searchText are read on every bind, so changing them takes effect on rows
 * bound afterwards. getSelectedItems reads the same isSelected flags that bindItem shows.
 */
package app.ui.browser;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torvozo.pdfreader.pdfviewer.R;

import app.base.BindingAdapter;
import binding.ItemFileConvertlBinding;
import app.docfile.FileTypeCatalog;

import extensions.FileUtilsKt;
import extensions.ViewUtils;

import model.DocFile;
import model.DocType;

import util.DateFormatter;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Pattern;

public final class FileAdapter extends BindingAdapter<DocFile, ItemFileConvertlBinding> {
    /**
     * Corner radius from the layout's image view, captured in createBinding; it stays 0 until a
     * row has been created.
     */
    private float layoutCornerRadius;
    /**
     * When true, rows show the multi-select marker instead of the single select marker.
     */
    public boolean multiSelectMode;
    /**
     * Text to highlight; empty means no highlighting. bindItem replaces it with its
     * accent-stripped, lower-cased form.
     */
    public String searchText = "";

    public FileAdapter() {
        super(true, 1);
    }

    @Override
    public void bindItem(ItemFileConvertlBinding viewBinding, DocFile obj, int position, Context context) {
        ItemFileConvertlBinding binding = (ItemFileConvertlBinding) viewBinding;
        DocFile data = (DocFile) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "binding");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        String path = data.path;
        File file = new File(path);
        String s = data.fileName;
        SpannableString spannableString = new SpannableString(s);
        // The name is matched in accent-stripped, lower-cased form, while the spans are placed on
        // the original name at the same offsets.
        String lowerCase = FileUtilsKt.stripAccents(s).toLowerCase(Locale.ROOT);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        String lowerCase2 = FileUtilsKt.stripAccents(this.searchText).toLowerCase(Locale.ROOT);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        // Writing the normalized text back means later binds start from the already normalized
        // value.
        this.searchText = lowerCase2;
        // An empty search skips the matching, so the name is shown with no spans.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(lowerCase2, "")) {
            // Pattern.quote makes the search text literal, so a query like a.b matches only a real
            // dot. Example: name Report.pdf with search PORT normalizes to report.pdf and port;
            // the match covers 2 to 5, and the span runs from 2 to 6 because the end is exclusive,
            // coloring port in Report.
            try {
                // Highlight every literal occurrence of the search text in the name
                kotlin.sequences.Sequence matches = new kotlin.text.Regex(Pattern.quote(this.searchText)).findAll(lowerCase, 0);
                java.util.Iterator iterator = matches.iterator();
                while (iterator.hasNext()) {
                    kotlin.text.MatchResult match = (kotlin.text.MatchResult) iterator.next();
                    int color = androidx.core.content.ContextCompat.getColor(context, R.color.main_color);
                    spannableString.setSpan(new ForegroundColorSpan(color), match.getRange().getFirst(), match.getRange().getLast() + 1, 0);
                }
            } catch (Exception e10) {
                // A failure while matching or setting spans is printed and the name is still shown
                // with whatever spans were already set.
                e10.printStackTrace();
            }
        }
        binding.tevName.setText(spannableString);
        DocType allFiles = FileTypeCatalog.allFiles;
        // Type 6 shows a Glide thumbnail of the file; other types use their icon resource
        if (data.idType != 6) {
            // Clearing cancels any thumbnail load still pending on this recycled view, so a late
            // image cannot replace the icon.
            com.bumptech.glide.Glide.with(context).clear(binding.imgDoc);
            binding.imgDoc.setCornerRadius(layoutCornerRadius);
            Number iconRes = data.iconSource;
            if (iconRes != null) {
                binding.imgDoc.setImageResource(iconRes.intValue());
            }
        } else {
            // The file is loaded from its path, decoded at 128 by 128 pixels and fitted with
            // centerInside; a load failure shows the information drawable instead.
            com.bumptech.glide.RequestBuilder request = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context)
                    .load(file.getPath()).error(R.drawable.ic_file_more_option_information)).override(128, 128);
            request.getClass();
            ((com.bumptech.glide.RequestBuilder) request.centerInside()).into(binding.imgDoc);
            // The thumbnail branch squares the corners; other types restore the layout radius.
            binding.imgDoc.setCornerRadius(0.0f);
        }
        // In multi-select mode the multi-select marker is shown and the single marker hidden;
        // otherwise the reverse. The visible marker is activated from isSelected, so its state
        // reflects the item.
        if (this.multiSelectMode) {
            AppCompatImageView appCompatImageView = binding.ivMutilSelect;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatImageView, "binding.ivMutilSelect");
            appCompatImageView.setVisibility(View.VISIBLE);
            AppCompatImageView appCompatImageView2 = binding.ivSelect;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "binding.ivSelect");
            ViewUtils.hide(appCompatImageView2);
            appCompatImageView.setActivated(data.isSelected);
        } else {
            AppCompatImageView appCompatImageView3 = binding.ivMutilSelect;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatImageView3, "binding.ivMutilSelect");
            ViewUtils.hide(appCompatImageView3);
            AppCompatImageView appCompatImageView4 = binding.ivSelect;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatImageView4, "binding.ivSelect");
            // 0 is View.VISIBLE.
            appCompatImageView4.setVisibility(0);
            appCompatImageView4.setActivated(data.isSelected);
        }
        // Produces text like date | 1.5Mb: the formatted access time, then the size from
        // fileSizeMb trimmed and suffixed with Mb.
        binding.tevTime.setText(DateFormatter.format(data.accessTime) + " | " + kotlin.text.StringsKt.trim((CharSequence) String.valueOf(FileUtilsKt.fileSizeMb(file))) + "Mb");
    }

    @Override
    public androidx.viewbinding.ViewBinding createBinding(ViewGroup parent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file_convertl, parent, false);
        // missingId is updated before each lookup so the thrown message names the first absent
        // view; guideline4, layout_detail and tev_label are checked but not kept in the binding.
        int missingId = R.id.btnSelect;
        FrameLayout frameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.btnSelect);
        if (frameLayout != null) {
            missingId = R.id.guideline4;
            if (((Guideline) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.guideline4)) != null) {
                missingId = R.id.img_doc;
                RoundedImageView roundedImageView = (RoundedImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.img_doc);
                if (roundedImageView != null) {
                    // Recorded here because bindItem needs the layout's original radius after
                    // thumbnail rows set it to 0; each created row overwrites it.
                    layoutCornerRadius = roundedImageView.getCornerRadius();
                    missingId = R.id.ivMutilSelect;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.ivMutilSelect);
                    if (appCompatImageView != null) {
                        missingId = R.id.ivSelect;
                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.ivSelect);
                        if (appCompatImageView2 != null) {
                            missingId = R.id.layout_detail;
                            if (((ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.layout_detail)) != null) {
                                missingId = R.id.layout_label;
                                FrameLayout frameLayout2 = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.layout_label);
                                if (frameLayout2 != null) {
                                    missingId = R.id.layout_selected;
                                    FrameLayout frameLayout3 = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.layout_selected);
                                    if (frameLayout3 != null) {
                                        missingId = R.id.tev_label;
                                        if (((TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.tev_label)) != null) {
                                            missingId = R.id.tev_name;
                                            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.tev_name);
                                            if (textView != null) {
                                                missingId = R.id.tev_time;
                                                TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.tev_time);
                                                if (textView2 != null) {
                                                    return new ItemFileConvertlBinding((ConstraintLayout) root, frameLayout, roundedImageView, appCompatImageView, appCompatImageView2, frameLayout2, frameLayout3, textView, textView2);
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
        // Reached only when a lookup returned null; getResourceName turns missingId into its
        // resource name for the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Walks dataList in order and collects items whose isSelected is true into a new list; with
     * none selected the list is empty.
     */
    public final ArrayList<DocFile> getSelectedItems() {
        ArrayList<DocFile> arrayList = new ArrayList<>();
        for (Object item : dataList) {
            DocFile docFile = (DocFile) item;
            if (docFile.isSelected) {
                arrayList.add(docFile);
            }
        }
        return arrayList;
    }
}
