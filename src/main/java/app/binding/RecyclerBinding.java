/*
 * Pairs a ConstraintLayout root with one RecyclerView, exposed as recyclerView. There is no
 * inflate or bind method, so callers supply both views to the constructor, and getRoot returns the
 * layout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rcvThemeApp) {
        this.rootView = rootView;
        this.recyclerView = rcvThemeApp;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
