package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import f3.a_2;

/**
 * Holds the views of one text item. getRoot returns the ConstraintLayout passed first to the
 * constructor.
 */
public final class TextItemBinding implements a_2 {
    public final ConstraintLayout rootLayout;
    public final TextView textView;

    public TextItemBinding(ConstraintLayout constraintLayout, TextView textView) {
        super();
        rootLayout = constraintLayout;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

}
