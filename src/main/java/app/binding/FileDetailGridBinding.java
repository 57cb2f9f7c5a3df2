/*
 * Inflates the grid form of a file item (item_file_detail_grid), whose top view is a CardView, and
 * exposes its views as final fields. inflate runs fifteen child lookups in a fixed nested order
 * and returns a binding only when all of them succeed. Three of these lookups (layout_detail,
 * tev_name, tev_time) are checked for presence but not kept. The id variable always holds the id
 * of the lookup in progress, so the exception after the chain names the first missing view.
 * getRoot returns that CardView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torvozo.pdfreader.pdfviewer.R;

import androidx.viewbinding.ViewBinding;

public final class FileDetailGridBinding implements ViewBinding {

    public final CardView rootView;
    public final FrameLayout btnFavorite;
    public final FrameLayout btnMore, btnSelect, frColor;
    public final FrameLayout frColorFull;
    public final RoundedImageView imgDoc;
    /**
     * selectIndicator is filled from the ivCheck id, not from an id of its own name.
     */
    public final AppCompatImageView imgFavorite, selectIndicator;
    public final FrameLayout layoutSelected;
    public final TextView tvNumber;
    /**
     * divider comes from the view id and topView comes from viewT.
     */
    public final View divider, topView;

    /**
     * Arguments are stored by position: check becomes selectIndicator, textView becomes tvNumber,
     * viewTwo becomes divider and viewThree becomes topView. Nothing is checked for null here.
     */
    public FileDetailGridBinding(CardView cardView, FrameLayout frame, FrameLayout more, FrameLayout select, FrameLayout frameOne,
            FrameLayout frameTwo, RoundedImageView rounded, AppCompatImageView favorite, AppCompatImageView check, FrameLayout layout,
            TextView textView, View viewTwo, View viewThree) {
        super();
        this.rootView = cardView;
        this.btnFavorite = frame;
        this.btnMore = more;
        this.btnSelect = select;
        this.frColor = frameOne;
        this.frColorFull = frameTwo;
        this.imgDoc = rounded;
        this.imgFavorite = favorite;
        this.selectIndicator = check;
        this.layoutSelected = layout;
        this.tvNumber = textView;
        this.divider = viewTwo;
        this.topView = viewThree;
    }

    /**
     * The view is inflated with false, so the RecyclerView only provides layout params and the
     * returned root is not added to it.
     */
    public static FileDetailGridBinding inflate(LayoutInflater inflater, RecyclerView recycler) {
        View root = inflater.inflate(R.layout.item_file_detail_grid, recycler, false);
        // Starts as the first lookup's id. Each step overwrites it before searching, so a missing
        // ivCheck leaves id at R.id.ivCheck when the chain exits.
        int id = R.id.btn_favorite;

        FrameLayout favorite = (FrameLayout) ViewBindings.findChildViewById(root, R.id.btn_favorite);
        if (favorite != null) {
            id = R.id.btn_more;

            FrameLayout more = (FrameLayout) ViewBindings.findChildViewById(root, R.id.btn_more);
            if (more != null) {
                id = R.id.btnSelect;

                FrameLayout select = (FrameLayout) ViewBindings.findChildViewById(root, R.id.btnSelect);
                if (select != null) {
                    id = R.id.frColor;

                    FrameLayout frameOne = (FrameLayout) ViewBindings.findChildViewById(root, R.id.frColor);
                    if (frameOne != null) {
                        id = R.id.frColorFull;

                        FrameLayout frameTwo = (FrameLayout) ViewBindings.findChildViewById(root, R.id.frColorFull);
                        if (frameTwo != null) {
                            id = R.id.img_doc;

                            RoundedImageView rounded = (RoundedImageView) ViewBindings.findChildViewById(root, R.id.img_doc);
                            if (rounded != null) {
                                id = R.id.img_favorite;

                                AppCompatImageView favorite_check = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.img_favorite);
                                if (favorite_check != null) {
                                    id = R.id.ivCheck;

                                    AppCompatImageView check = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.ivCheck);
                                    if (check != null) {
                                        id = R.id.layout_detail;

                                        // layout_detail must exist, but the found view is
                                        // discarded and no field refers to it.
                                        if ((ConstraintLayout) ViewBindings.findChildViewById(root, R.id.layout_detail) != null) {
                                            id = R.id.layout_selected;

                                            FrameLayout layout = (FrameLayout) ViewBindings.findChildViewById(root, R.id.layout_selected);
                                            if (layout != null) {
                                                id = R.id.tev_name;

                                                // tev_name and tev_time are likewise required yet
                                                // not stored. Removing either from the layout makes
                                                // inflate throw even though no field uses them.
                                                if ((TextView) ViewBindings.findChildViewById(root, R.id.tev_name) != null) {
                                                    id = R.id.tev_time;

                                                    if ((TextView) ViewBindings.findChildViewById(root, R.id.tev_time) != null) {
                                                        id = R.id.tvNumber;

                                                        TextView textView = (TextView) ViewBindings.findChildViewById(root, R.id.tvNumber);
                                                        if (textView != null) {
                                                            id = R.id.view;

                                                            View viewT = ViewBindings.findChildViewById(root, R.id.view);
                                                            if (viewT != null) {
                                                                id = R.id.viewT;

                                                                View viewFinal = ViewBindings.findChildViewById(root, R.id.viewT);
                                                                if (viewFinal != null) {
                                                                    // Casting root to CardView throws ClassCastException
                                                                    // if the layout's top element is another type. The
                                                                    // twelve kept views follow the constructor's
                                                                    // parameter order.
                                                                    return new FileDetailGridBinding((CardView) root, favorite, more, select,
                                                                            frameOne, frameTwo, rounded, favorite_check, check, layout, textView,
                                                                            viewT, viewFinal);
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
                }
            }
        }

        // Builds the message from getResourceName, which yields the full package:type/name form,
        // ending in id/viewT when viewT alone is missing.
        NullPointerException throwable = new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        throw throwable;
    }

    @Override
    public final View getRoot(){
        return rootView;
    }

}
