/*
 * TimerTask that, on each timer run, hands the fixed ViewClickIgnorer action and the captured
 * layout to the activity's UI thread through a ViewActionRunnable.
 */
package extensions;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.torvozo.ui.home.MainDocActivity;
import home.ViewClickIgnorer;
import kotlin.jvm.functions.Function1;

import java.util.TimerTask;

public final class UiPostTask extends TimerTask {
    public final Function1 action;
    public final Activity activity;
    public final View layout;

    public UiPostTask(MainDocActivity mainDocActivity, FrameLayout frameLayout) {
        activity = mainDocActivity;
        action = ViewClickIgnorer.instance;
        layout = frameLayout;
    }

    @Override
    public final void run() {
        ViewActionRunnable viewActionRunnable = new ViewActionRunnable(action, layout);
        // Timer tasks run on the timer's background thread, so the view action is posted to the UI
        // thread, where views may be touched.
        activity.runOnUiThread(viewActionRunnable);
    }
}
