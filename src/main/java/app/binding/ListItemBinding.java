/*
 * Holds a list row's views, all supplied by the caller since there is no inflate or bind here: a
 * ConstraintLayout root, a FrameLayout, five ImageViews and five RelativeLayouts numbered one to
 * five, and two TextViews.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ListItemBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final FrameLayout frame;
    public final ImageView imageOne, imageTwo, imageThree, imageFour, imageFive;
    public final RelativeLayout rowOne, rowTwo, rowThree, rowFour, rowFive;
    public final TextView title, subtitle;


    /**
     * Assigns by position. The first TextView becomes title and the second becomes subtitle, and
     * the images and rows keep their one-to-five order.
     */
    public ListItemBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, ImageView imageOne, ImageView imageTwo, ImageView imageThree, ImageView imageFour,
            ImageView imageFive, RelativeLayout rowOne, RelativeLayout rowTwo, RelativeLayout rowThree, RelativeLayout rowFour, RelativeLayout rowFive,
            TextView textView, TextView textViewTwo) {
        super();
        this.root = constraintLayout;
        this.frame = frameLayout;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.title = textView;
        this.subtitle = textViewTwo;
    }

    @Override
    public final View getRoot(){
        return root;
    }

}
