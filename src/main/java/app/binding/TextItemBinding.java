/*
 * Wraps a ConstraintLayout root and one TextView passed in by the caller; getRoot returns that
 * root, and no lookup or inflation happens here.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TextItemBinding implements ViewBinding {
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
