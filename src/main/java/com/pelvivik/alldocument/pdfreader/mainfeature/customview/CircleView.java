/*
 * Draws a colour swatch: the view's colour fills a circle centred in the view, and a light grey
 * stroke traced on the circle's edge is 1 dp wide, or 3 dp while the view is selected. Changing
 * the colour or the selection invalidates the view, so onDraw repaints with the new values.
 */
package com.pelvivik.alldocument.pdfreader.mainfeature.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A filled circle of one colour (a colour swatch), with a thin grey ring so white stays visible.
 * When selected the ring is drawn thicker.
 */
public class CircleView extends View {
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color = Color.BLACK;

    public CircleView(Context context) {
        this(context, null);
    }

    public CircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fillPaint.setStyle(Paint.Style.FILL);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.LTGRAY);
    }

    public final int getColor() {
        return color;
    }

    public final void setColor(int color) {
        this.color = color;
        invalidate();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        // Ring width in pixels: at density 2 it is 2 px normally and 6 px when selected.
        float ring = (isSelected() ? 3f : 1f) * density;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius shrinks by the ring width so the centred stroke stays inside the view; a
        // 48x48 px view at density 2 gives radius 22, or 18 when selected.
        float radius = Math.min(cx, cy) - ring;
        // A view too small for its ring draws nothing.
        if (radius <= 0) {
            return;
        }
        fillPaint.setColor(color);
        canvas.drawCircle(cx, cy, radius, fillPaint);
        ringPaint.setStrokeWidth(ring);
        canvas.drawCircle(cx, cy, radius, ringPaint);
    }
}
