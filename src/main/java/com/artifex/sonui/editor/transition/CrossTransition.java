/*
 * Reveals or hides a slide through a plus-shaped cross whose two bands widen from the centre lines
 * until they fill the view. It uses the same backward progress and full-view-rectangle inversion
 * as the circle transition.
 */
package com.artifex.sonui.editor.transition;

import android.graphics.Path;

import com.artifex.sonui.editor.SlideShowConductorView;

public class CrossTransition extends ClipTransition
{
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

        // A horizontal band centred on the middle row; at progress 0.5 on a 600 px tall view it
        // spans 150 to 450.
        path.addRect(0,
                     height/2 - (height/2)*progress,
                     width,
                     height/2 + (height/2)*progress,
                     Path.Direction.CW);

        path.addRect(width/2 - (width/2)*progress,
                     0,
                     width/2 + (width/2)*progress,
                     height,
                     Path.Direction.CW);

        // Where the two bands overlap, the winding count is 2; this opposite-turn square brings it
        // back to 1. That way, with the full-view rectangle added, the centre nets to zero and
        // becomes a hole like the rest of the cross.
        path.addRect(width/2  - (width/2)*progress,
                     height/2 - (height/2)*progress,
                     width/2  + (width/2)*progress,
                     height/2 + (height/2)*progress,
                     Path.Direction.CCW);

        if (targetView != null) {
            targetView.setClipPath(path);
            targetView.invalidate();
        }
    }

    public CrossTransition(int duration, boolean reverse, int dir, SlideShowConductorView ssView) {
        super(duration, reverse, dir, ssView);
        direction = 16;
    }
}
