package com.pelvivik.alldocument.pdfreader.mainfeature.customview;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Icon that follows the day/night theme: in night mode its (dark) icon is tinted white so it stays
 * readable on the dark background; in day mode it is drawn as it is.
 */
public class ImageViewTheme extends AppCompatImageView {
    public ImageViewTheme(Context context) {
        this(context, null);
    }

    public ImageViewTheme(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageViewTheme(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyTheme();
    }

    public final boolean isNightMode() {
        return (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    public final void applyTheme() {
        if (isNightMode()) {
            setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        } else {
            clearColorFilter();
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applyTheme();
    }
}
