/*
 * Pairs a LinearLayout root with its message TextView, exposed as labelText. With no inflate or
 * bind method, callers supply both views, and getRoot returns the layout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView labelText;

    public LinearTextBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMessage) {
        this.rootView = rootView;
        this.labelText = tvMessage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
