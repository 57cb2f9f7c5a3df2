/*
 * Reveals or hides a slide through a circle centred in the view. Its radius grows with progress to
 * half the diagonal, so at progress 1 it covers the whole view. Direction 16 runs progress
 * backwards; for some play-mode and direction pairs a full-view rectangle of the opposite turn is
 * added, so the clip becomes everything outside the circle.
 */
package com.artifex.sonui.editor.transition;

import android.graphics.Path;

import com.artifex.sonui.editor.SlideShowConductorView;

public class CircleTransition extends ClipTransition
{
    @Override
    public void applyProgress(float progress)
    {
        if (direction == 16)
            progress = 1 - progress;

        Path path = new Path();

        // Under the path's default winding fill, the circle inside the opposite-turn rectangle
        // nets to zero and becomes a hole.
        if ((playMode == 1 && direction == 32) ||
            (playMode == 0 && direction == 16)) {

            path.addRect(0,
                         0,
                         width,
                         height,
                         Path.Direction.CCW);
        }

        // Half the diagonal reaches the corners; for an 800x600 view the radius at progress 1 is
        // 500.
        path.addCircle(width / 2, height / 2, (float)Math.sqrt((width*width) / 4 + (height*height) / 4) * progress, Path.Direction.CW);

        if (targetView != null) {
            targetView.setClipPath(path);
            targetView.invalidate();
        }
    }

    public CircleTransition(int duration, boolean reverse, int dir, SlideShowConductorView ssView) {
        super(duration, reverse, dir, ssView);
        direction = 16;
    }


}
