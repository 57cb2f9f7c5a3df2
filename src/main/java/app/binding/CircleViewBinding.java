/*
 * Wraps an existing CircleView as a view binding whose root is that same view; nothing is inflated
 * or looked up, so callers construct it directly.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelvivik.alldocument.pdfreader.mainfeature.customview.CircleView;

public final class CircleViewBinding implements ViewBinding {
    @NonNull
    public final CircleView rootView;

    public CircleViewBinding(@NonNull CircleView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
