/*
 * Inflates the item_file_detail layout and collects its views into final fields, failing fast if
 * an expected child is absent. The static inflate method inflates the layout unattached, then
 * looks up each child id in a fixed order, nesting one null check inside the next. Only when every
 * lookup succeeds does it call the constructor. One id variable is updated before each lookup, so
 * the exception raised after the chain names the first view that was not found. getRoot gives back
 * the root ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvivik.alldocument.pdfreader.mainfeature.customview.ImageViewTheme;
import com.torvozo.pdfreader.pdfviewer.R;

import androidx.viewbinding.ViewBinding;

public final class FileDetailBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final FrameLayout btnFavorite;
    public final FrameLayout btnMore;
    public final FrameLayout btnSelect;
    public final RoundedImageView ivThumbnail;
    public final AppCompatImageView ivFavorite;
    public final ImageViewTheme ivOption;
    public final ConstraintLayout layoutDetail;
    public final FrameLayout layoutSelected;
    public final TextView tvName;
    public final TextView tvDate;
    public final View view;

    /**
     * Parameters map to fields by position, not by name: frame becomes btnFavorite, moreFrame
     * becomes btnMore, imgDoc becomes ivThumbnail, ivMore becomes ivOption and tevTime becomes
     * tvDate.
     */
    public FileDetailBinding(final ConstraintLayout rootLayout, final FrameLayout frame, final FrameLayout moreFrame, final FrameLayout select,
            final RoundedImageView imgDoc, final AppCompatImageView imgFavorite, final ImageViewTheme ivMore,
            final ConstraintLayout layoutDetail, final FrameLayout layoutSelected, final TextView tevName,
            final TextView tevTime, final View view) {
        super();
        this.root = rootLayout;
        this.btnFavorite = frame;
        this.btnMore = moreFrame;
        this.btnSelect = select;
        this.ivThumbnail = imgDoc;
        this.ivFavorite = imgFavorite;
        this.ivOption = ivMore;
        this.layoutDetail = layoutDetail;
        this.layoutSelected = layoutSelected;
        this.tvName = tevName;
        this.tvDate = tevTime;
        this.view = view;
    }

    /**
     * Any ViewGroup works as the parent. Passing false keeps the new view out of it, so the parent
     * only supplies layout params and the caller attaches the returned root later.
     */
    public static FileDetailBinding inflate(LayoutInflater inflater, android.view.ViewGroup recycler) {
        View root = inflater.inflate(R.layout.item_file_detail, recycler, false);
        // Holds the id being looked up. Each branch reassigns it before its own lookup, so if
        // tev_name is missing the chain stops with id equal to R.id.tev_name.
        int id = R.id.btn_favorite;

        FrameLayout favorite = (FrameLayout) ViewBindings.findChildViewById(root, R.id.btn_favorite);
        if (favorite != null) {
            id = R.id.btn_more;

            FrameLayout more = (FrameLayout) ViewBindings.findChildViewById(root, R.id.btn_more);
            if (more != null) {
                id = R.id.btnSelect;

                FrameLayout select = (FrameLayout) ViewBindings.findChildViewById(root, R.id.btnSelect);
                if (select != null) {
                    id = R.id.guideline4;

                    // guideline4 is only required to exist; the found view is not kept in any
                    // field.
                    if ((Guideline) ViewBindings.findChildViewById(root, R.id.guideline4) != null) {
                        id = R.id.img_doc;

                        RoundedImageView roundedImage = (RoundedImageView) ViewBindings.findChildViewById(root, R.id.img_doc);
                        if (roundedImage != null) {
                            id = R.id.img_favorite;

                            AppCompatImageView appImage = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.img_favorite);
                            if (appImage != null) {
                                id = R.id.ivMore;

                                ImageViewTheme themeView = (ImageViewTheme) ViewBindings.findChildViewById(root, R.id.ivMore);
                                if (themeView != null) {
                                    id = R.id.layout_detail;

                                    ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.layout_detail);
                                    if (layout != null) {
                                        id = R.id.layout_selected;

                                        FrameLayout selected = (FrameLayout) ViewBindings.findChildViewById(root, R.id.layout_selected);
                                        if (selected != null) {
                                            id = R.id.tev_name;

                                            TextView name = (TextView) ViewBindings.findChildViewById(root, R.id.tev_name);
                                            if (name != null) {
                                                id = R.id.tev_time;

                                                TextView time = (TextView) ViewBindings.findChildViewById(root, R.id.tev_time);
                                                if (time != null) {
                                                    id = R.id.view;

                                                    View vieww = ViewBindings.findChildViewById(root, R.id.view);
                                                    if (vieww != null) {
                                                        // Eleven of the twelve lookups are passed on. The
                                                        // root cast throws ClassCastException if the
                                                        // layout's top view is not a ConstraintLayout.
                                                        return new FileDetailBinding((ConstraintLayout) root, favorite, more, select,
                                                                roundedImage, appImage, themeView, layout, selected, name, time, vieww);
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
        }

        // Reached when any lookup returned null. getResourceName expands id into its full
        // package:type/name form, so the message ends in id/btn_more when btn_more is absent.
        NullPointerException throwable = new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        throw throwable;
    }

    @Override
    public final View getRoot(){
        return root;
    }

}
