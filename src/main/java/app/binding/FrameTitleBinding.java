/*
 * Pairs a FrameLayout root with its title TextView, exposed as labelText. With no inflate or bind
 * method, callers supply both views, and getRoot returns the frame.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameTitleBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView labelText;

    public FrameTitleBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.labelText = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
