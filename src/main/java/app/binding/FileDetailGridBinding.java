package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.d_2;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torvozo.pdfreader.pdfviewer.R;

import f3.a_2;

/**
 * Binding for item_file_detail_grid. Unlike the list variant, its root is a CardView.
 */
public final class FileDetailGridBinding implements a_2 {

    public final CardView root;
    public final FrameLayout btnFavorite;
    public final FrameLayout btnMore, btnSelect, frColor;
    public final FrameLayout frColorFull;
    public final RoundedImageView imgDoc;
    public final AppCompatImageView imgFavorite, ivCheck;
    public final FrameLayout layoutSelected;
    public final TextView tvNumber;
    public final View divider, topView;

    public FileDetailGridBinding(CardView cardView, FrameLayout frame, FrameLayout more, FrameLayout select, FrameLayout frameOne,
            FrameLayout frameTwo, RoundedImageView rounded, AppCompatImageView favorite, AppCompatImageView check, FrameLayout layout,
            TextView textView, View viewTwo, View viewThree) {
        super();
        this.root = cardView;
        this.btnFavorite = frame;
        this.btnMore = more;
        this.btnSelect = select;
        this.frColor = frameOne;
        this.frColorFull = frameTwo;
        this.imgDoc = rounded;
        this.imgFavorite = favorite;
        this.ivCheck = check;
        this.layoutSelected = layout;
        this.tvNumber = textView;
        this.divider = viewTwo;
        this.topView = viewThree;
    }

    /**
     * Same lookup chain as the list binding over more IDs. The first null result ends the chain
     * and falls through to the exception.
     */
    public static FileDetailGridBinding inflate(LayoutInflater inflater, RecyclerView recycler) {
        // attachToRoot is false, so the parent's layout params apply but the adapter adds the view
        // itself.
        View root = inflater.inflate(R.layout.item_file_detail_grid, recycler, false);
        // id tracks the ID being checked, so the message names the first missing view.
        int id = R.id.btn_favorite;

        FrameLayout favorite = (FrameLayout) d_2.o(R.id.btn_favorite, root);
        if (favorite != null) {
            id = R.id.btn_more;

            FrameLayout more = (FrameLayout) d_2.o(R.id.btn_more, root);
            if (more != null) {
                id = R.id.btnSelect;

                FrameLayout select = (FrameLayout) d_2.o(R.id.btnSelect, root);
                if (select != null) {
                    id = R.id.frColor;

                    FrameLayout frameOne = (FrameLayout) d_2.o(R.id.frColor, root);
                    if (frameOne != null) {
                        id = R.id.frColorFull;

                        FrameLayout frameTwo = (FrameLayout) d_2.o(R.id.frColorFull, root);
                        if (frameTwo != null) {
                            id = R.id.img_doc;

                            RoundedImageView rounded = (RoundedImageView) d_2.o(R.id.img_doc, root);
                            if (rounded != null) {
                                id = R.id.img_favorite;

                                // favorite_check holds img_favorite. ivCheck is looked up
                                // separately next.
                                AppCompatImageView favorite_check = (AppCompatImageView) d_2.o(R.id.img_favorite, root);
                                if (favorite_check != null) {
                                    id = R.id.ivCheck;

                                    AppCompatImageView check = (AppCompatImageView) d_2.o(R.id.ivCheck, root);
                                    if (check != null) {
                                        id = R.id.layout_detail;

                                        // layout_detail, tev_name and tev_time are required here
                                        // but only checked, not stored.
                                        if ((ConstraintLayout) d_2.o(R.id.layout_detail, root) != null) {
                                            id = R.id.layout_selected;

                                            FrameLayout layout = (FrameLayout) d_2.o(R.id.layout_selected, root);
                                            if (layout != null) {
                                                id = R.id.tev_name;

                                                if ((TextView) d_2.o(R.id.tev_name, root) != null) {
                                                    id = R.id.tev_time;

                                                    if ((TextView) d_2.o(R.id.tev_time, root) != null) {
                                                        id = R.id.tvNumber;

                                                        TextView textView = (TextView) d_2.o(R.id.tvNumber, root);
                                                        if (textView != null) {
                                                            id = R.id.view;

                                                            // R.id.view goes to divider, and R.id.viewT goes to
                                                            // topView.
                                                            View viewT = d_2.o(R.id.view, root);
                                                            if (viewT != null) {
                                                                id = R.id.viewT;

                                                                View viewFinal = d_2.o(R.id.viewT, root);
                                                                if (viewFinal != null) {
                                                                    // The inflated root must be a CardView, or this cast
                                                                    // throws ClassCastException.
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

        // Reached only after a null lookup. The message carries the resource name of id.
        NullPointerException throwable = new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        throw throwable;
    }

    @Override
    public final View getRoot(){
        return root;
    }

}
