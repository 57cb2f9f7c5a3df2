/*
 * Paints a separator line as its background colour, chosen from the night bit of the
 * configuration's uiMode. The colour is set on construction and again on every configuration
 * change, so a theme switch recolours a live view.
 */
package com.pelvivik.alldocument.pdfreader.mainfeature.customview;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;

/**
 * Thin separator line under a row, light grey in day mode and dark grey in night mode.
 */
public class UnderlineViewTheme extends View {
    /**
     * Opaque ARGB colours: light grey for day, dark grey for night.
     */
    public static final int DAY_COLOR = 0xFFE0E0E0;
    public static final int NIGHT_COLOR = 0xFF3A3A3A;

    public UnderlineViewTheme(Context context) {
        this(context, null);
    }

    public UnderlineViewTheme(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnderlineViewTheme(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyTheme();
    }

    public final void applyTheme() {
        boolean night = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        setBackgroundColor(night ? NIGHT_COLOR : DAY_COLOR);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applyTheme();
    }
}
