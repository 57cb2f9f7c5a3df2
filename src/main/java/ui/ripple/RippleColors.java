package ui.ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.util.StateSet;

/**
 * Helpers that build ripple color state lists and test view state sets.
 */
public final class RippleColors {

    public static final int[] PRESSED_STATE = {android.R.attr.state_pressed};
    public static final int[] FOCUSED_STATE = {android.R.attr.state_focused};
    public static final int[] SELECTED_PRESSED_STATE = {android.R.attr.state_selected, android.R.attr.state_pressed};
    public static final int[] SELECTED_STATE = {android.R.attr.state_selected};
    public static final int[] ENABLED_PRESSED_STATE = {android.R.attr.state_enabled, android.R.attr.state_pressed};
    public static final String TAG = RippleColors.class.getSimpleName();

    /**
     * Returns the given list unchanged, or a transparent one when it is null. On API 27 and lower
     * logs a warning when the default color is transparent but the enabled-pressed color is not.
     *
     * @param color the original state list
     * @return the state list to use
     */
    public static ColorStateList ensureValidColor(ColorStateList color) {

        if (color != null) {
            // The check is limited to API 27 and lower; newer versions return the list without
            // looking at it.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1
                    && Color.alpha(color.getDefaultColor()) == 0
                    && Color.alpha(color.getColorForState(ENABLED_PRESSED_STATE, 0)) != 0) {
                Log.w(
                        TAG,
                        "Use a non-transparent color for the default color as it will be used to finish"
                                + " ripple animations.");
            }
            return color;
        } else {
            return ColorStateList.valueOf(Color.TRANSPARENT);
        }
    }

    /**
     * Returns the color for the given state with its alpha doubled, capped at 255.
     *
     * @return the resulting color
     */
    public static int getAlphaColorForState(ColorStateList color, int[] state) {
        // With a null list this stays 0, so the result comes from a color of 0.
        int alpha = 0;

        if (color != null) {
            // If the color state list doesn't contain the state, the color returned will be default color.
            alpha = color.getColorForState(state, color.getDefaultColor());
        }

        // The variable holds a whole color; only its alpha channel is doubled and capped, so alpha
        // 100 becomes 200 and alpha 200 becomes 255.
        return androidx.core.graphics.ColorUtils.setAlphaComponent(alpha, Math.min(Color.alpha(alpha) * 2, 255));
    }

    /**
     * Builds a state list for the selected, focused and default states from the given colors.
     *
     * @param colorStateSet should be type of {@link ColorStateList} or <code>null</code> for blank
     *                      color
     */
    public static ColorStateList createRippleColor(ColorStateList colorStateSet) {
        // ColorStateList uses the first row that matches, so selected wins over focused, and the
        // empty default row matches anything and must stay last. Each row reads a different state
        // than its own: selected uses selected-pressed, and default uses pressed.
        return new ColorStateList(
                new int[][]{
                        SELECTED_STATE,
                        FOCUSED_STATE,
                        StateSet.NOTHING /* default */
                },
                new int[]{
                        getAlphaColorForState(colorStateSet, SELECTED_PRESSED_STATE),
                        getAlphaColorForState(colorStateSet, FOCUSED_STATE),
                        getAlphaColorForState(colorStateSet, PRESSED_STATE)
                });
    }

    /**
     * Returns whether the given state set contains enabled and at least one of focused, pressed, and
     * hovered.
     */
    public static boolean isEnabledAndActive(int[] stateSet) {
        boolean enabled = false;
        boolean active = false;
        // Order and duplicates in the array do not matter; an empty array returns false and a null
        // array throws NullPointerException.
        for (int state : stateSet) {
            if (state == android.R.attr.state_enabled) {
                enabled = true;
            } else if (state == android.R.attr.state_focused
                    || state == android.R.attr.state_pressed
                    || state == android.R.attr.state_hovered) {
                active = true;
            }
        }
        return enabled && active;
    }
}
