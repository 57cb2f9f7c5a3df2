/*
 * Reveals or hides a slide through a rectangle centred in the view that grows to the full view at
 * progress 1. It uses the same backward progress and full-view-rectangle inversion as the circle
 * transition.
 */
package com.artifex.sonui.editor.transition;

import android.graphics.Path;

import com.artifex.sonui.editor.SlideShowConductorView;

public class RectExpandTransition extends ClipTransition
{
    public  RectExpandTransition(int duration, boolean reverse, int dir, SlideShowConductorView ssView) {
        super(duration, reverse, dir, ssView);
        direction = 16;
    }

    @Override
    public void applyProgress(float progress)
    {
        if (direction == 16)
            progress = 1 - progress;

        Path path = new Path();

        if ((playMode == 1 && direction == 32) ||
            (playMode == 0 && direction == 16)) {

            path.addRect(0,
                         0,
                         width,
                         height,
                         Path.Direction.CCW);
        }

        // The rectangle keeps the view's aspect ratio; for 800x600 at progress 0.5 it spans
        // 200..600 by 150..450.
        path.addRect(width/2   - (width/2)*progress,
                     height/2  - (height/2)*progress,
                     width/2   + (width/2)*progress,
                     height/2  + (height/2)*progress,
                     Path.Direction.CW);

        if (targetView != null) {
            targetView.setClipPath(path);
            targetView.invalidate();
        }
    }
}
