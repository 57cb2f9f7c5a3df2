/*
 * Draws a blurred rounded-rectangle shadow behind the children: dispatchDraw paints a cached
 * shadow bitmap first and then draws the children on top. The bitmap is rebuilt only when
 * invalidateShadow is set or no bitmap exists yet. After changing the public shadow fields, a
 * caller must set invalidateShadow and invalidate the view for the change to show.
 */
package com.pelvivik.alldocument.pdfreader.mainfeature.customview.shadow;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame that draws a soft drop shadow behind its content while shadowEnabled is true. The shadow
 * bitmap is built again on the next draw after invalidateShadow is set (or the size changes).
 */
public class ShadowLayout extends FrameLayout {
    public boolean shadowEnabled = true;
    public boolean invalidateShadow = true;
    public int shadowColor = 0x33000000;
    public float shadowRadius;
    public float cornerRadius;
    public float shadowDy;
    private Bitmap shadowBitmap;
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // The defaults are in dp converted to pixels: at density 2 they give an 8 px blur, 16 px
        // corners and a 4 px downward offset.
        shadowRadius = 4f * density;
        cornerRadius = 8f * density;
        shadowDy = 2f * density;
        setWillNotDraw(false);
        // The software layer lets setShadowLayer on a shape render on Android versions whose
        // hardware drawing does not support it.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        invalidateShadow = true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (shadowEnabled && getWidth() > 0 && getHeight() > 0) {
            if (invalidateShadow || shadowBitmap == null) {
                if (shadowBitmap != null) {
                    // The old bitmap is freed before it is replaced.
                    shadowBitmap.recycle();
                }
                shadowBitmap = buildShadow(getWidth(), getHeight());
                invalidateShadow = false;
            }
            canvas.drawBitmap(shadowBitmap, 0f, 0f, bitmapPaint);
        }
        super.dispatchDraw(canvas);
    }

    private Bitmap buildShadow(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // A transparent fill leaves only the shape's shadow visible, not the shape.
        paint.setColor(Color.TRANSPARENT);
        paint.setShadowLayer(shadowRadius, 0f, shadowDy, shadowColor);
        // Inset by the blur on every side and by the offset at the bottom, so the shadow fits in
        // the bitmap; a 200x100 view at density 2 gives the rectangle (8,8)-(192,88).
        RectF rect = new RectF(shadowRadius, shadowRadius, width - shadowRadius, height - shadowRadius - shadowDy);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        return bitmap;
    }
}
