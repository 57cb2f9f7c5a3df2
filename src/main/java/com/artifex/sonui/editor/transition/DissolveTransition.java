package com.artifex.sonui.editor.transition;

import android.graphics.Path;

import com.artifex.sonui.editor.SlideShowConductorView;

import java.util.Random;

public class DissolveTransition extends ClipTransition
{
    Random random = new Random();

    /**
     * The path persists across frames. Cells are only ever added, so a revealed cell stays
     * revealed.
     */
    Path path = null;

    /** Cells already added to the path, so each cell is added once. */
    boolean[] added = null;

    private void buildPath()
    {
        path = new Path();
        // In mode 1 the clip starts as the whole view, and cells are later added counter-clockwise
        // against it.
        if (playMode == 1)
            path.addRect(0,
                         0,
                         width,
                         height,
                         Path.Direction.CW);
    }

    @Override
    public void applyProgress(float progress)
    {
        final int _XPARTS = 40;
        final int _YPARTS = 40;

        if (path == null) {
            buildPath();
            added = new boolean[_YPARTS*_XPARTS];
        }

        // Each cell not yet added is added when a draw from 0 up to the duration falls at or below
        // the threshold, and then never again. The duration must be at least 1. For example,
        // duration 1000 at progress 0.25 adds about 25% of the cells still missing in that frame.
        int threshold = (int)(getDuration()*progress);

        for (int i = 0; i < _YPARTS; i++)
        {

            for (int j = 0; j < _XPARTS; j++)
            {

                int val = random.nextInt((int)getDuration());

                if (!added[i*_XPARTS + j] && val <= threshold) {
                    added[i*_XPARTS + j] = true;

                    // The division is integer division before conversion. For example, width 810
                    // gives 20 for j=1, not 20.25.
                    float left   = width*j/_XPARTS;
                    float right  = width*(j+1)/_XPARTS;

                    float top    = height*i/_YPARTS;
                    float bottom = height*(i+1)/_YPARTS;

                    path.addRect(left,
                                 top,
                                 right,
                                 bottom,
                                 playMode == 1 ? Path.Direction.CCW : Path.Direction.CW);
                }

            }

        }

        if (targetView != null) {
            targetView.setClipPath(path);
            targetView.invalidate();
        }
    }

    public DissolveTransition(int duration, boolean reverse, int dir, SlideShowConductorView ssView) {
        super(duration, reverse, dir, ssView);
    }
}
