/*
 * Records finger strokes over the shown image. Each stroke keeps its own path and a paint built
 * from the settings at touch-down; committed strokes live in strokes, undo moves them to undone,
 * and redo moves them back. A transparent bitmap layer the size of the view holds the replayed
 * strokes and is drawn over the image in onDraw, so erasing clears only stroke pixels and never
 * the image. The counts of both lists go to the DrawListener after each history change.
 */
package com.pelvivik.alldocument.pdfreader.mainfeature.customview.drawimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;

/**
 * Image view the user draws on with a finger. Strokes (colour, alpha, width, or erase) are kept as
 * a history with undo and redo; getDrawnBitmap() gives the image with the strokes on it.
 */
public class CustomImageEdit extends AppCompatImageView {
    public interface DrawListener {
        void onHistoryChanged(int undo, int redo);
    }

    private static final class Stroke {
        final Path path;
        final Paint paint;

        Stroke(Path path, Paint paint) {
            this.path = path;
            this.paint = paint;
        }
    }

    /**
     * Committed strokes in draw order; undo removes the last one.
     */
    private final ArrayList<Stroke> strokes = new ArrayList<>();
    /**
     * Undone strokes, with the last one undone at the end, so redo restores them in reverse: with
     * A, B, C drawn, two undos leave [A] and [C, B], and a redo returns B.
     */
    private final ArrayList<Stroke> undone = new ArrayList<>();
    /**
     * The stroke under the finger, not yet in the history; null between touches.
     */
    private Stroke current;
    private DrawListener drawListener;
    private int color = Color.BLACK;
    private int drawAlpha = 255;
    private float strokeWidth = 10f;
    private boolean erase;
    private boolean drawEnabled = true;
    /**
     * A bitmap of the strokes alone, in view coordinates, rebuilt by ensureLayer when the view
     * size changes; null until the view has a size.
     */
    private Bitmap layer;
    private Canvas layerCanvas;

    public CustomImageEdit(Context context) {
        this(context, null);
    }

    public CustomImageEdit(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomImageEdit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void setDrawListener(DrawListener listener) {
        this.drawListener = listener;
        // Reports at once, so the listener starts with the current undo and redo counts.
        notifyHistory();
    }

    public final void setColor(int color) {
        this.color = color;
    }

    public final int getColor() {
        return color;
    }

    /** Alpha (0 to 255) of the next strokes; the image itself stays opaque. */
    @Override
    public void setAlpha(int alpha) {
        // Does not call the view's own setAlpha; the value is clamped, so 300 becomes 255 and -5
        // becomes 0.
        this.drawAlpha = Math.max(0, Math.min(255, alpha));
    }

    public final void setStrokeWidth(float width) {
        this.strokeWidth = width;
    }

    public final float getStrokeWidth() {
        return strokeWidth;
    }

    public final void setModeErase(boolean erase) {
        this.erase = erase;
    }

    public final void setDrawEnabled(boolean enabled) {
        this.drawEnabled = enabled;
    }

    public final void undo() {
        if (!strokes.isEmpty()) {
            undone.add(strokes.remove(strokes.size() - 1));
            redrawLayer();
            notifyHistory();
        }
    }

    public final void redo() {
        if (!undone.isEmpty()) {
            strokes.add(undone.remove(undone.size() - 1));
            redrawLayer();
            notifyHistory();
        }
    }

    public final void clearDrawing() {
        strokes.clear();
        undone.clear();
        current = null;
        redrawLayer();
        notifyHistory();
    }

    /** The shown image with the strokes drawn over it, at the size of this view; null without an image. */
    public final Bitmap getDrawnBitmap() {
        Drawable drawable = getDrawable();
        if (drawable == null || getWidth() == 0 || getHeight() == 0) {
            // Without an image or a size there is nothing to compose: a bitmap image is returned
            // as it is, and anything else gives null.
            return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
        }
        Bitmap out = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        // Calls the image view's drawing directly, so only the image goes into this canvas; the
        // stroke layer is added after it.
        super.onDraw(canvas);
        if (layer != null) {
            canvas.drawBitmap(layer, 0f, 0f, null);
        }
        return out;
    }

    private Paint newPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);
        if (erase) {
            // CLEAR wipes the layer's pixels under the stroke, so the image below shows through
            // again.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            paint.setColor(color);
            paint.setAlpha(drawAlpha);
        }
        return paint;
    }

    private void ensureLayer() {
        // Replays the history into a fresh layer, so a resize keeps all committed strokes.
        if (getWidth() > 0 && getHeight() > 0 && (layer == null || layer.getWidth() != getWidth() || layer.getHeight() != getHeight())) {
            layer = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            layerCanvas = new Canvas(layer);
            for (Stroke stroke : strokes) {
                layerCanvas.drawPath(stroke.path, stroke.paint);
            }
        }
    }

    private void redrawLayer() {
        ensureLayer();
        if (layer != null) {
            // Wipes the layer and replays every stroke, because an undone stroke cannot be taken
            // off the bitmap any other way; the cost grows with the number of strokes.
            layer.eraseColor(Color.TRANSPARENT);
            for (Stroke stroke : strokes) {
                layerCanvas.drawPath(stroke.path, stroke.paint);
            }
        }
        invalidate();
    }

    private void notifyHistory() {
        if (drawListener != null) {
            drawListener.onHistoryChanged(strokes.size(), undone.size());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        ensureLayer();
        if (layer != null) {
            if (current != null) {
                // The growing path is drawn on a freshly replayed layer each frame; drawing it
                // onto the last frame's layer would stack translucent strokes ever darker.
                redrawLayer();
                layerCanvas.drawPath(current.path, current.paint);
            }
            canvas.drawBitmap(layer, 0f, 0f, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With drawing off or no image, touches go to the image view as usual.
        if (!drawEnabled || getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Path path = new Path();
                path.moveTo(x, y);
                current = new Stroke(path, newPaint());
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    current.path.lineTo(x, y);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (current != null) {
                    current.path.lineTo(x, y);
                    strokes.add(current);
                    // A new stroke ends the redo history.
                    undone.clear();
                    current = null;
                    redrawLayer();
                    notifyHistory();
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture is dropped without entering the history.
                current = null;
                redrawLayer();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
