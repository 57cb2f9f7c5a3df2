/*
 * Pairs a FrameLayout root with its message TextView, exposed as labelText. There is no inflate or
 * bind method, so callers pass both views, and getRoot returns the frame.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameTextBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView labelText;

    public FrameTextBinding(@NonNull FrameLayout rootView, @NonNull TextView tvMessage) {
        this.rootView = rootView;
        this.labelText = tvMessage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
