/*
 * Reveals or hides a slide through a diamond centred in the view. Its half-diagonals are
 * width*progress and height*progress, so at progress 1 its edges pass through the view's corners.
 * It uses the same backward progress and full-view-rectangle inversion as the circle transition.
 */
package com.artifex.sonui.editor.transition;

import android.graphics.Path;

import com.artifex.sonui.editor.SlideShowConductorView;

public class DiamondTransition extends ClipTransition
{
    @Override
    public void applyProgress(float progress)
    {
        Path path = new Path();

        if (direction == 16)
            progress = 1 - progress;

        if ((playMode == 1 && direction == 32) ||
            (playMode == 0 && direction == 16)) {

            path.addRect(0,
                         0,
                         width,
                         height,
                         Path.Direction.CCW);
        }

        // The four points turn the opposite way to the full-view rectangle, so in the inverted
        // case the diamond cuts a hole.
        path.moveTo(width/2 - width*progress, height/2);
        path.lineTo(width/2, height/2 - height*progress);
        path.lineTo(width/2 + width*progress, height/2);
        path.lineTo(width/2, height/2 + height*progress);
        path.close();

        if (targetView != null) {
            targetView.setClipPath(path);
            targetView.invalidate();
        }
    }

    public DiamondTransition(int duration, boolean reverse, int dir, SlideShowConductorView ssView) {
        super(duration, reverse, dir, ssView);
        direction = 16;
    }
}
