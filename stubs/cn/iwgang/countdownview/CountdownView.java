// Stand-in for the CountdownView library (cn.iwgang:countdownview, not served): shows the time left as hh:mm:ss and calls its end listener at zero.
package cn.iwgang.countdownview;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * Always shows hh:mm:ss and ticks each second, so 3725000 ms reads 01:02:05; the library's layout
 * attributes choose which units show.
 */
public class CountdownView extends TextView {
    public interface OnCountdownEndListener {
        void onEnd(CountdownView view);
    }

    private CountDownTimer timer;
    private OnCountdownEndListener endListener;

    public CountdownView(Context context) { super(context); }

    public CountdownView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void start(long millis) {
        if (timer != null) timer.cancel();
        show(millis);
        timer = new CountDownTimer(millis, 1000L) {
            @Override
            public void onTick(long left) { show(left); }

            @Override
            public void onFinish() {
                show(0L);
                if (endListener != null) endListener.onEnd(CountdownView.this);
            }
        }.start();
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        this.endListener = listener;
    }

    private void show(long millis) {
        long s = millis / 1000L;
        setText(String.format(Locale.US, "%02d:%02d:%02d", s / 3600L, (s / 60L) % 60L, s % 60L));
    }
}
