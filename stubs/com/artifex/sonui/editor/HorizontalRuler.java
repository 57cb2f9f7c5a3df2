// Stand-in for the Artifex SmartOffice SDK's column ruler (the SDK is not served): a band per column between the graduations, lettered A, B, C ...
package com.artifex.sonui.editor;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

public class HorizontalRuler extends Ruler {
    public HorizontalRuler(Context context) { super(context); }
    public HorizontalRuler(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    public float getEffectiveScale() { return mScale; }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mGraduations == null) return;
        float oldX = 0;
        for (int i = 0; i < mGraduations.length; i++) {
            mRect.set((int) (oldX * mScale) - mOffsetX, 0, (int) (mGraduations[i] * mScale) - mOffsetX, getHeight());
            canvas.drawRect(mRect, mPaint);
            if (i > 0) drawTextCentered(canvas, mPaint, column(i - 1), mRect.centerX(), getHeight() / 2);
            oldX = mGraduations[i];
        }
    }

    private static String column(int index) {
        String name = "";
        for (int n = index + 1; n > 0; n = (n - 1) / 26) name = (char) ('A' + (n - 1) % 26) + name;
        return name;
    }
}
