/*
 * Reveals a slide through strips of random thickness laid edge to edge across the view, each
 * growing from its start as progress rises. The strips are drawn up once on the first frame and
 * reused, so the pattern stays still while it fills. Direction 10 gives horizontal strips and 5
 * vertical ones.
 */
package com.artifex.sonui.editor.transition;

import android.graphics.Path;

import com.artifex.sonui.editor.SlideShowConductorView;

import java.util.ArrayList;
import java.util.Random;

public class RandomStripTransition extends ClipTransition
{
    private ArrayList<Integer> starts = null;
    private ArrayList<Integer> sizes = null;

    public  RandomStripTransition(int duration, boolean reverse, int dir, SlideShowConductorView ssView) {
        super(duration, reverse, dir, ssView);

        // Set after the superclass constructor, so the strips are horizontal whatever dir was
        // passed.
        direction = 10;
    }

    /**
     * Fills starts and sizes until the strips reach the far edge. The final strip may run past it,
     * and a strip of thickness 0 is possible.
     */
    private void generateStrips()
    {

        Random rand = new Random();

        starts = new ArrayList<Integer>();
        sizes = new ArrayList<Integer>();

        int stripHeight = 0;
        int startPos = 0;

        do {
            // Random.nextInt throws for a bound of 0 or less, so the measured side must be at
            // least 25 px. A 500 px height gives strips of 0 to 19 px.
            int max_stripHeight = ((direction == 10) ? height : width) / 25;
            stripHeight = rand.nextInt(max_stripHeight);
            starts.add(new Integer(startPos));
            sizes.add(new Integer(stripHeight));
            startPos += stripHeight;
        } while ( (direction == 10) ? startPos < height : startPos < width);
    }

    @Override
    public void applyProgress(float progress)
    {

        // Lazily built here rather than in the constructor, and kept for every later frame.
        if (starts == null) generateStrips();

        Path path = new Path();

        if (playMode == 1)
            progress = 1 - progress;

        for (int i=0; i < starts.size(); i++) {

            int start = starts.get(i);
            float size = sizes.get(i);

            if (direction == 10) {

                int left = 0;
                int top = start;
                int right = width;
                float bottom = top + size*progress;

                path.addRect(left,
                             top,
                             right,
                             bottom,
                             Path.Direction.CW);

            }
            else if (direction == 5) {

                int left = start;
                int top = 0;
                float right = left + size*progress;
                int bottom = height;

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
