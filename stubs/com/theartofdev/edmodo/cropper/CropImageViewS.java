// Stand-in for the image cropper view CropImageViewS (android-image-cropper, com.theartofdev.edmodo.cropper, not served): an image with a draggable crop rectangle over the app's drawing view.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.pelvivik.alldocument.pdfreader.mainfeature.customview.drawimage.CustomImageEdit;

public class CropImageViewS extends FrameLayout {
    private final CustomImageEdit imageView;
    private final CropOverlay overlay;
    private Bitmap bitmap;
    /** Crop rectangle in bitmap pixels; null means the whole image. */
    private RectF cropRect;
    /** Whether the shown image is the result of a crop. */
    private boolean croped;

    public CropImageViewS(Context context) {
        this(context, null);
    }

    public CropImageViewS(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageViewS(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        imageView = new CustomImageEdit(context);
        imageView.setAdjustViewBounds(true);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        overlay = new CropOverlay(context);
        addView(overlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setShowCropOverlay(true);
    }

    public CustomImageEdit getImageView() {
        return imageView;
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.cropRect = null;
        imageView.setImageBitmap(bitmap);
        overlay.invalidate();
    }

    public void setCroped(boolean croped) {
        this.croped = croped;
    }

    public void setWidthStroke(float width) {
        imageView.setStrokeWidth(width);
    }

    public void setModeErase(boolean erase) {
        imageView.setModeErase(erase);
    }

    /** Shows the crop rectangle (touches move it) or hides it (touches draw on the image). */
    public void setShowCropOverlay(boolean show) {
        overlay.setVisibility(show ? View.VISIBLE : View.GONE);
        imageView.setDrawEnabled(!show);
    }

    /** The shown bitmap cut to the crop rectangle (the whole bitmap if none was set); null without an image. */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        Rect r = bitmapCropRect();
        if (r.left == 0 && r.top == 0 && r.width() == bitmap.getWidth() && r.height() == bitmap.getHeight()) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
    }

    /** The shown image with the strokes drawn on it, at the bitmap's size; null without an image. */
    public Bitmap getCurrentImage() {
        if (bitmap == null) {
            return null;
        }
        Bitmap drawn = imageView.getDrawnBitmap();
        if (drawn == null || drawn == bitmap) {
            return bitmap;
        }
        RectF shown = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        imageView.getImageMatrix().mapRect(shown);
        shown.offset(imageView.getPaddingLeft(), imageView.getPaddingTop());
        Rect r = new Rect(Math.round(shown.left), Math.round(shown.top), Math.round(shown.right), Math.round(shown.bottom));
        if (!r.intersect(0, 0, drawn.getWidth(), drawn.getHeight())) {
            return bitmap;
        }
        Bitmap part = Bitmap.createBitmap(drawn, r.left, r.top, r.width(), r.height());
        return Bitmap.createScaledBitmap(part, bitmap.getWidth(), bitmap.getHeight(), true);
    }

    /** The image to share or save: the shown image with its strokes. */
    public Bitmap getCurrentImageShare() {
        return getCurrentImage();
    }

    private Rect bitmapCropRect() {
        Rect r = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        if (cropRect != null) {
            Rect c = new Rect(Math.round(cropRect.left), Math.round(cropRect.top), Math.round(cropRect.right), Math.round(cropRect.bottom));
            if (c.intersect(r) && c.width() > 0 && c.height() > 0) {
                r = c;
            }
        }
        return r;
    }

    /** Matrix from bitmap pixels to this view's coordinates. */
    private Matrix bitmapToView() {
        Matrix m = new Matrix(imageView.getImageMatrix());
        m.postTranslate(imageView.getLeft() + imageView.getPaddingLeft(), imageView.getTop() + imageView.getPaddingTop());
        return m;
    }

    /** Draws the crop rectangle over the image and lets the user drag its corners, or the whole rectangle. */
    private final class CropOverlay extends View {
        private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint shade = new Paint();
        private final float touchSlop;
        private final float minSize;
        /** 0..3: corner dragged (left-top, right-top, right-bottom, left-bottom); 4: whole rectangle; -1: none. */
        private int dragging = -1;
        private float lastX;
        private float lastY;

        CropOverlay(Context context) {
            super(context);
            float density = context.getResources().getDisplayMetrics().density;
            touchSlop = 24 * density;
            minSize = 32 * density;
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(2 * density);
            border.setColor(Color.WHITE);
            shade.setColor(0x88000000);
        }

        private RectF viewRect() {
            Drawable d = imageView.getDrawable();
            if (bitmap == null || !(d instanceof BitmapDrawable)) {
                return null;
            }
            Rect r = bitmapCropRect();
            RectF v = new RectF(r);
            bitmapToView().mapRect(v);
            return v;
        }

        private RectF imageViewRect() {
            RectF v = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
            bitmapToView().mapRect(v);
            return v;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            RectF r = viewRect();
            if (r == null) {
                return;
            }
            canvas.drawRect(0, 0, getWidth(), r.top, shade);
            canvas.drawRect(0, r.bottom, getWidth(), getHeight(), shade);
            canvas.drawRect(0, r.top, r.left, r.bottom, shade);
            canvas.drawRect(r.right, r.top, getWidth(), r.bottom, shade);
            canvas.drawRect(r, border);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            RectF r = viewRect();
            if (r == null) {
                return false;
            }
            float x = event.getX();
            float y = event.getY();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    float[][] corners = {{r.left, r.top}, {r.right, r.top}, {r.right, r.bottom}, {r.left, r.bottom}};
                    dragging = -1;
                    for (int i = 0; i < 4; i++) {
                        if (Math.abs(x - corners[i][0]) <= touchSlop && Math.abs(y - corners[i][1]) <= touchSlop) {
                            dragging = i;
                            break;
                        }
                    }
                    if (dragging < 0 && r.contains(x, y)) {
                        dragging = 4;
                    }
                    lastX = x;
                    lastY = y;
                    return dragging >= 0;
                case MotionEvent.ACTION_MOVE:
                    if (dragging < 0) {
                        return false;
                    }
                    RectF bounds = imageViewRect();
                    float cx = Math.max(bounds.left, Math.min(bounds.right, x));
                    float cy = Math.max(bounds.top, Math.min(bounds.bottom, y));
                    switch (dragging) {
                        case 0:
                            r.left = Math.min(cx, r.right - minSize);
                            r.top = Math.min(cy, r.bottom - minSize);
                            break;
                        case 1:
                            r.right = Math.max(cx, r.left + minSize);
                            r.top = Math.min(cy, r.bottom - minSize);
                            break;
                        case 2:
                            r.right = Math.max(cx, r.left + minSize);
                            r.bottom = Math.max(cy, r.top + minSize);
                            break;
                        case 3:
                            r.left = Math.min(cx, r.right - minSize);
                            r.bottom = Math.max(cy, r.top + minSize);
                            break;
                        default:
                            float dx = Math.max(bounds.left - r.left, Math.min(bounds.right - r.right, x - lastX));
                            float dy = Math.max(bounds.top - r.top, Math.min(bounds.bottom - r.bottom, y - lastY));
                            r.offset(dx, dy);
                            break;
                    }
                    lastX = x;
                    lastY = y;
                    Matrix inverse = new Matrix();
                    if (bitmapToView().invert(inverse)) {
                        inverse.mapRect(r);
                        cropRect = r;
                    }
                    invalidate();
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    dragging = -1;
                    return true;
                default:
                    return super.onTouchEvent(event);
            }
        }
    }
}
