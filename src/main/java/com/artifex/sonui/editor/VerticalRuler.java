/*
 * Draws the vertical ruler beside the document: one filled band between each pair of graduations,
 * numbered from the second band on. onUpdate sets the ruler's width from a base size times the
 * scale, capped at 7% of the screen diagonal, records the resulting effectiveScale, and gives the
 * horizontal ruler's spacer the same width so the two rulers line up.
 */
package com.artifex.sonui.editor;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class VerticalRuler extends Ruler
{
    @Override
    public float getEffectiveScale()
    {
        return effectiveScale;
    }

    /**
     * The scale after the width cap; equals mScale when no cap applies.
     */
    private float effectiveScale; // accounts for size limiting

    private Rect visibleRect = new Rect();

    public VerticalRuler(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public VerticalRuler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalRuler(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        if (mGraduations == null) return;
        if (mGraduations.length == 0) return;

        int left = 0;
        int top = 0;
        int bottom = 0;

        getLocalVisibleRect(visibleRect);

        boolean wasInside = false;
        float oldY = 0;

        // Each band runs from the previous graduation to this one, in document units scaled by
        // mScale and shifted by mOffsetY.
        for (int i = 0; i < mGraduations.length; i++)
        {
            float y = Math.round(mGraduations[i]);

            top = (int)(oldY * mScale) - mOffsetY;

            bottom = (int)(y * mScale) - mOffsetY;

            mRect.set(left, top, getWidth(), bottom);
            boolean inside = canvas.getClipBounds().intersect(mRect);

            // Bands are in order, so after the first visible band the first invisible one ends the
            // loop; bands above the view are still drawn and skipped by the clip.
            if (inside)
            {
                wasInside = true;
            }
            else if (wasInside)
            {
                // first one outside - no need to keep drawing.
                break;
            }

            canvas.drawRect(mRect,mPaint);

            // The first band, from 0 to the first graduation, gets no number; band i is labelled i
            // at its centre.
            if (i > 0)
            {
                int x = getWidth()/2;
                int ytxt = (top + bottom)/2;
                drawTextCentered(canvas, mPaint, String.valueOf(i), x, ytxt);
            }

            oldY = y;
        }
    }

    @Override
    public void onUpdate()
    {
        Point size = Utilities.getRealScreenSize(getContext());
        int max_px = (int)Math.sqrt(size.x * size.x + size.y * size.y);
        // 7% of the screen diagonal in pixels; for a 1200x1600 screen the diagonal is 2000 and the
        // cap is 140 px.
        int one_inch = 7 * max_px / 100;
        int desired_size = (int)((int)getResources().getDimension(R.dimen.sodk_editor_vruler_base_size) * mScale);

        if (desired_size > one_inch)
            desired_size = one_inch;

        // Shrinks the scale by the same ratio as the capped width. With base 30 and scale 2, a
        // desired size of 60 under the cap gives 2; capped to 40 it gives 2*40/60, about 1.33.
        effectiveScale = mScale * desired_size / (int)((int)getResources().getDimension(R.dimen.sodk_editor_vruler_base_size) * mScale);

        getLayoutParams().width = desired_size;
        requestLayout();
        invalidate();

        Context ctx = getContext();
        // Requires the context to be an Activity whose layout holds hruler_spacer.
        Activity a = (Activity)ctx;
        LinearLayout spacer = a.findViewById(R.id.hruler_spacer);
        spacer.getLayoutParams().width = desired_size;
        spacer.requestLayout();
        spacer.invalidate();
    }
}
