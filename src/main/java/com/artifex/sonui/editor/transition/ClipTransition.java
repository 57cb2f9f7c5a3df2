/*
 * Base for transitions that animate by setting a clip path on the target view each frame. The size
 * is read from the target once at construction. Android calls applyTransformation each frame,
 * which passes the interpolated time to the subclass's applyProgress. When the animation ends, the
 * clip is cleared and the target dropped, so a late frame no longer touches the view.
 */
package com.artifex.sonui.editor.transition;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.artifex.sonui.editor.AnimatableView;
import com.artifex.sonui.editor.SlideShowConductorView;

public abstract class ClipTransition extends ConductorAnimation
{

    private static final boolean assertionsOff = true;

    /**
     * Captured once; stays 0 when there is no target view, and later size changes are not seen.
     */
    protected int width = 0;

    protected int height = 0;

    public ClipTransition(int duration, boolean reverse, int dir, SlideShowConductorView ssView) {
        super(duration, reverse, dir, ssView);

        if (targetView != null)
        {
            height = targetView.getSize().y;
            width = targetView.getSize().x;
        }
    }

    /**
     * Subclasses override this; with assertionsOff set, the base version does nothing.
     */
    public void applyProgress(float interpolatedTime) {

        if (!assertionsOff) {
            throw new AssertionError();
        }

    }


    /* Used by Android system */
    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {

        super.applyTransformation(interpolatedTime, t);

        applyProgress(interpolatedTime);

    }

    @Override
    public void onAnimationEnd(Animation animation) {

        super.onAnimationEnd(animation);

        AnimatableView v = targetView;

        if (v != null)
            v.setClipPath(null);

        // Any applyProgress after this finds targetView null and skips the view update.
        targetView = null;

    }

}
