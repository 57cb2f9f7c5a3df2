// Stand-in for the Artifex SmartOffice SDK's slide-show animation base (the SDK is not served): an Android animation of the given length on the slide view that the conductor brings in, played forwards (0) or reversed (1), in a direction the transition reads.
package com.artifex.sonui.editor.transition;

import android.view.animation.Animation;

import com.artifex.sonui.editor.AnimatableView;
import com.artifex.sonui.editor.SlideShowConductorView;

public abstract class ConductorAnimation extends Animation implements Animation.AnimationListener {
    protected AnimatableView targetView;
    protected int direction;
    protected int playMode;

    public ConductorAnimation(int duration, boolean reverse, int dir, SlideShowConductorView ssView) {
        setDuration(duration);
        playMode = reverse ? 1 : 0;
        direction = dir;
        targetView = ssView == null ? null : ssView.getAnimatableView();
        setAnimationListener(this);
    }

    @Override
    public void onAnimationStart(Animation animation) {}

    @Override
    public void onAnimationEnd(Animation animation) {}

    @Override
    public void onAnimationRepeat(Animation animation) {}
}
