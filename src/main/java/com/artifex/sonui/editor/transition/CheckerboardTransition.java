/*
 * Reveals a slide through a grid of staggered cells that each grow from one edge, like a
 * checkerboard filling in. With direction 10, rows of cells grow rightwards and every other row is
 * shifted by one cell width. With direction 5, columns grow downwards with the same stagger.
 */
package com.artifex.sonui.editor.transition;

import android.graphics.Path;

import com.artifex.sonui.editor.SlideShowConductorView;

public class CheckerboardTransition extends ClipTransition
{
    public CheckerboardTransition(int duration, boolean reverse, int dir, SlideShowConductorView ssView) {
        super(duration, reverse, dir, ssView);
        // Set after the superclass constructor, so the horizontal layout is used whatever dir was
        // passed.
        direction = 10;
    }

    @Override
    public void applyProgress(float progress)
    {
        final int squaresPerDimension = 20;

        Path path = new Path();

        // The cell step is truncated, so width 410 gives 20 and leaves a 10 px strip past the
        // twentieth cell.
        int xstep = width / squaresPerDimension;
        int ystep = height / squaresPerDimension;

        /* Reversed */
        if (playMode == 1)
            progress = 1 - progress;

        // Loops to 21 rather than 20, so the shifted rows and the truncated step still reach the
        // far edges.
        for (int i = 0; i < squaresPerDimension + 1; i++)
        {

            for (int j = 0; j < squaresPerDimension + 1; j++)
            {

                int left = 0;
                int top = 0;
                int right = 0;
                int bottom = 0;

                if (direction == 10) {

                    top = j * ystep;

                    // Each cell spans two steps. For xstep 20, cell i=1 in an odd row starts at
                    // 40-20=20 and reaches 20+40*progress.
                    left = i * 2 * xstep;

                    if (j % 2 != 0) left -= xstep;

                    right = (int)(left + 2 * xstep * progress);

                    bottom = top + ystep;

                } else if (direction == 5) {

                    left = j * xstep;

                    top = i * 2 * ystep;

                    if (j % 2 != 0) top -= ystep;

                    bottom = (int)(top + 2 * ystep * progress);

                    right = left + xstep;
                }

                path.addRect(left,
                             top,
                             right,
                             bottom,
                             Path.Direction.CW);
            }
        }

        if (targetView != null) {
            targetView.setClipPath(path);
            targetView.invalidate();
        }
    }
}
