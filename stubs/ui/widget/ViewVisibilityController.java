// Stand-in for the help-center SDK's transient notice bar (not served; Material's snackbar internals under other names): a view shown in a parent until dismissed.
package ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ViewVisibilityController {
    public final Context context;
    public final ViewGroup parent;
    public final FrameLayout view;

    protected ViewVisibilityController(ViewGroup parent, View content) {
        this.context = parent.getContext();
        this.parent = parent;
        this.view = new FrameLayout(context);
        view.addView(content);
    }

    public void show() {
        if (view.getParent() == null) {
            parent.addView(view);
        }
    }

    /** Removes the bar; the event says why (an action, a swipe, a timeout, a call). */
    public void dismiss(int event) {
        parent.removeView(view);
    }
}
