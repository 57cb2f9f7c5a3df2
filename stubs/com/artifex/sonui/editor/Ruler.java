// Stand-in for the Artifex SmartOffice SDK's spreadsheet ruler base (the SDK is not served): holds the graduations (cell edges in page units), the scale and offsets, and draws the bands that subclasses lay out.
package com.artifex.sonui.editor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public abstract class Ruler extends View {
    protected float[] mGraduations;
    protected float mScale = 1;
    protected int mOffsetX;
    protected int mOffsetY;
    protected final Rect mRect = new Rect();
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Ruler(Context context) { this(context, null); }
    public Ruler(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public Ruler(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mPaint.setColor(Color.DKGRAY);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setTextSize(10 * context.getResources().getDisplayMetrics().density);
    }

    /** The scale the ruler draws at (after any size limit). */
    public abstract float getEffectiveScale();

    public void setScale(float scale) { mScale = scale; }
    public void setOffsetX(int offset) { mOffsetX = offset; }
    public void setOffsetY(int offset) { mOffsetY = offset; }
    public void setGraduations(float[] graduations) { mGraduations = graduations; }

    /** Lays the ruler out again for the new scale, offsets and graduations. */
    public void update() {
        onUpdate();
        invalidate();
    }

    public void onUpdate() {}

    /** Draws the text centred on (x, y). */
    protected void drawTextCentered(Canvas canvas, Paint paint, String text, int x, int y) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        canvas.drawText(text, x - bounds.width() / 2f, y + bounds.height() / 2f, paint);
    }
}
