/*
 * A horizontal slider view that draws a track line with a round thumb and turns touches into a
 * position held in current, kept within [minValue, maxValue]. In logarithmic mode, values given by
 * callers go through a log mapping to positions, and positions go back through an exp before
 * reaching the listener, using the constants from updateLogRange. Touch down and move update the
 * position, redraw and report onSlide; up and cancel report onFinished. setLogarithmic converts
 * nothing itself, so it must be called before setParameters or setCurrent for their values to be
 * mapped.
 */
package com.artifex.sonui.editor;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import utils.MathUtils;

public class Slider extends View implements View.OnTouchListener
{
    /**
     * Both callbacks receive the converted value from positionToValue, not the raw position.
     */
    public interface OnSliderEventListener {
        public void onSlide(View v, float value);
        public void onFinished(View v, float value);
    }

    private OnSliderEventListener listener = null;

    private float minValue = 0.0f;
    private float maxValue = 1.0f;
    /**
     * Thumb position, not the reported value; in logarithmic mode the two differ.
     */
    private float current = 0.5f;

    private final Paint paint = new Paint();

    private int trackColor = Color.TRANSPARENT;
    private int trackWidth = 1;

    private int thumbColor = Color.WHITE;
    private int thumbRadius = 10;

    private boolean logarithmic = false;

    /**
     * Log-mapping constants, recomputed by updateLogRange whenever minValue or maxValue change.
     */
    private float rangeStart;
    private float logMin;
    private float logScale;

    public Slider(Context context)
    {
        super(context);
        applyAttributes(null);
    }

    public Slider(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        applyAttributes(attrs);
    }

    public Slider(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        applyAttributes(attrs);
    }

    /**
     * Without attributes, the field defaults stay; dimension attributes are truncated to whole
     * pixels.
     */
    private void applyAttributes(AttributeSet attrs)
    {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.sodk_editor_Slider, 0,0);

            trackColor = a.getColor(R.styleable.sodk_editor_Slider_trackColor, Color.TRANSPARENT);
            thumbColor = a.getColor(R.styleable.sodk_editor_Slider_thumbColor, Color.WHITE);
            trackWidth = (int) a.getDimension(R.styleable.sodk_editor_Slider_trackWidth, 1);
            thumbRadius = (int) a.getDimension(R.styleable.sodk_editor_Slider_thumbRadius, 10);

            a.recycle();
        }

        updateLogRange();

        setOnTouchListener(this);
    }

    public void setParameters(float minValue, float maxValue, float defaultValue)
    {
        this.minValue = minValue;
        this.maxValue = maxValue;
        updateLogRange();
        // The range constants must be refreshed before the default value is converted, since
        // valueToPosition reads them.
        current = valueToPosition(defaultValue);
        clampCurrent();
    }

    public void setCurrent(float value)
    {
        current = valueToPosition(value);
        clampCurrent();
        invalidate();
    }

    private void updateLogRange()
    {
        rangeStart = minValue;
        float rangeEnd = maxValue;

        logMin = (float)Math.log(rangeStart);
        float logMax = (float)Math.log(rangeEnd);
        // Log units per unit of linear range, so positions spread evenly across the same
        // [minValue, maxValue] span as linear values.
        logScale = (logMax - logMin) / (rangeEnd - rangeStart);
    }

    private float valueToPosition(float v)
    {
        if (!logarithmic) {
            return v;
        } else {
            // For example, with range 1 to 100, logScale is about 4.605/99 ≈ 0.0465, so v=10 gives
            // 1 + 2.303/0.0465 ≈ 50.5, near the middle.
            return rangeStart + (( (float)Math.log(v) - logMin) / logScale);
        }
    }

    private float positionToValue(float p)
    {
        if (!logarithmic) {
            return p;
        } else {
            // Reads current rather than p; callers always pass current.
            return (float)Math.exp( MathUtils.scaleAndOffset(current, rangeStart, logScale, logMin) );
        }
    }

    public void setLogarithmic(boolean l)
    {
        logarithmic = l;
    }

    private void clampCurrent()
    {
        if (current < minValue)
            current = minValue;
        if (current > maxValue)
            current = maxValue;
    }

    @Override
    public void onDraw(Canvas c)
    {
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();

        int tc = trackColor;
        int c2 = thumbColor;
        // A disabled slider draws its track and thumb in a fixed grey.
        if (!isEnabled()) {
            tc = Color.parseColor("#aaaaaa");
            c2 = Color.parseColor("#aaaaaa");
        }

        // draw track
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(trackWidth);
        paint.setColor(tc);
        c.drawLine(0, h/2, w, h/2, paint);

        // draw thumb
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(c2);

        // The thumb centre travels only over the width minus one diameter, keeping the whole
        // circle inside the view: with w=220, thumbRadius=10 and current halfway, sw=200, cx=100
        // and the centre sits at x=110.
        int   sw = w - (thumbRadius * 2);
        float cx = sw * ((current - minValue) / (maxValue - minValue));

        c.drawCircle(thumbRadius + ((int)cx), h/2, thumbRadius, paint);
    }

    public void setSliderEventListener(OnSliderEventListener liste)
    {
        listener = liste;
    }

    @Override
    public boolean onTouch(View v, MotionEvent e)
    {
        // Events are still consumed while disabled, so nothing else handles them.
        if (!isEnabled())
            return true;

        float x, w;

        switch (e.getAction())
        {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (listener != null)
                    listener.onFinished(this, positionToValue(current));
                break;
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                w = getMeasuredWidth();
                x = e.getX();
                // map the touch fraction onto [minValue, maxValue]
                current = MathUtils.scaleAndOffset(maxValue, minValue, x/w, minValue);

                // Touches outside the view can yield fractions below 0 or above 1, which clamping
                // pulls back into range.
                clampCurrent();
                invalidate();
                if (listener != null)
                    listener.onSlide(this, positionToValue(current));
                break;
            default:
                break;
        }
        return true;
    }
}
