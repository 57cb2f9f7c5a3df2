/*
 * Reveals a slide through a right triangle that grows out of one corner, chosen by direction. Its
 * legs are twice the view's sides times progress, so at progress 0.5 the hypotenuse runs from
 * corner to corner, and at 1 it passes through the opposite corner, covering the whole view.
 */
package com.artifex.sonui.editor.transition;

import android.graphics.Path;

import com.artifex.sonui.editor.SlideShowConductorView;

public class TriangleTransition extends ClipTransition
{
    @Override
    public void applyProgress(float progress)
    {

        Path path = new Path();

        /* Reversed */
        if (playMode == 1)
            progress = 1 - progress;

        // A direction outside 3, 6, 9 and 12 leaves the path empty.
        switch (direction)
        {
            case 6: // top left
                path.moveTo(0, 0);
                path.lineTo(0, 2*height*progress);
                path.lineTo(2*width*progress, 0);
                path.lineTo(0, 0);
                path.close();
                break;
            case 3: // bottom left
                path.moveTo(0, height);
                path.lineTo(0, height - 2*height*progress);
                path.lineTo(2*width*progress, height);
                path.lineTo(0, height);
                path.close();
                break;
            case 9: // bottom right
                path.moveTo(width, height);
                path.lineTo(width, height - 2*height*progress);
                path.lineTo(width - 2*width*progress, height);
                path.lineTo(width, height);
                path.close();
                break;
            case 12: // top right
                path.moveTo(width, 0);
                path.lineTo(width, 2*height*progress);
                path.lineTo(width - 2*width*progress, 0);
                path.lineTo(width, 0);
                path.close();
                break;
            default:
                break;
        }

        if (targetView != null) {
            targetView.setClipPath(path);
            // Unlike the other transitions, it requests the redraw with postInvalidate, which may
            // be called off the UI thread.
            targetView.postInvalidate();
        }
    }

    public TriangleTransition(int duration, boolean reverse, int dir, SlideShowConductorView ssView) {
        super(duration, reverse, dir, ssView);
        // Set after the superclass constructor, so the triangle grows from the bottom-left corner
        // whatever dir was passed.
        direction = 3;
    }
}
