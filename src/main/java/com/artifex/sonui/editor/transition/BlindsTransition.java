/*
 * Reveals a slide through ten parallel bands that each widen from their leading edge as progress
 * runs from 0 to 1; direction 5 gives vertical bands and 10 horizontal ones.
 */
package com.artifex.sonui.editor.transition;

import android.graphics.Path;

import com.artifex.sonui.editor.SlideShowConductorView;

public class BlindsTransition extends ClipTransition
{
    public BlindsTransition(int duration, boolean reverse, int dir, SlideShowConductorView ssView) {
        super(duration, reverse, dir, ssView);
        // Set after the superclass constructor, so the bands are vertical whatever dir was passed.
        direction = 5;
    }

    @Override
    public void applyProgress(float progress)
    {

        Path path = new Path();

        // For a 1000 px wide view, xstep is 100; at progress 0.3 band i covers i*100 to i*100+30.
        int xstep = width / 10;
        int ystep = height / 10;

        /* Reversed */
        if (playMode == 1)
            progress = 1 - progress;

        for (int i = 0; i < 10; i++)
        {
            if (direction == 5)
                path.addRect(i * xstep,
                        0,
                        i * xstep + xstep * progress,
                        height,
                        Path.Direction.CW);
            else if (direction == 10)
                path.addRect(0,
                        i * ystep,
                        width,
                        i * ystep + ystep * progress,
                        Path.Direction.CW);
        }

        if (targetView != null) {
            targetView.setClipPath(path);
            targetView.invalidate();
        }
    }
}
