package home;

import cn.iwgang.countdownview.CountdownView;

/**
 * Holds the owning fragment. The end of the countdown does nothing here, as in HomeFragment's own
 * end listener.
 */
public final class CountdownFinishListener implements CountdownView.OnCountdownEndListener {
    public final HomeFragment fragment;

    public CountdownFinishListener(HomeFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onEnd(CountdownView view) {
    }


}
