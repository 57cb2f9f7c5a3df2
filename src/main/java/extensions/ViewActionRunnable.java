/*
 * Runnable that applies a stored function to a stored view when it runs, so a view action can be
 * queued for another thread.
 */
package extensions;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewActionRunnable implements Runnable {
    public final Function1<View, Unit> $action;
    public final View $view;

    public ViewActionRunnable(Function1<? super View, Unit> action, View view) {
        // Unchecked cast that narrows the wildcard type; invoke only ever passes the stored View.
        $action = (Function1<View, Unit>) action;
        $view = view;
    }

    @Override
    public final void run() {
        $action.invoke($view);
    }
}
