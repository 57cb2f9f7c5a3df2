package home;

import cn.iwgang.countdownview.CountdownView;

/**
 * Holds the owning fragment. No callback body is defined in this class.
 */
public final class CountdownFinishListener implements CountdownView.a_2 {
    public final HomeFragment fragment;

    public CountdownFinishListener(HomeFragment fragment){
        this.fragment=fragment;
    }


}
