package extensions;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function1;

/**
 * Small view helpers: visibility, margins, tint and a click listener that ignores double taps.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static void gone(View view) {
        view.setVisibility(View.GONE);
    }

    public static void makeGone(View view) {
        view.setVisibility(View.GONE);
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /** Sets the bottom margin in dp. */
    public static void setMarginBottom(View view, int marginDp) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            float density = view.getResources().getDisplayMetrics().density;
            ((ViewGroup.MarginLayoutParams) params).bottomMargin = Math.round(marginDp * density);
            view.setLayoutParams(params);
        }
    }

    /** Tints an image view (e.g. a floating button's icon) with a colour resource. */
    public static void setTintColor(ImageView view, int colorRes) {
        view.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(view.getContext(), colorRes)));
    }

    /**
     * Gives a screen's root view its background colour: colorRes, or the app's screen background
     * when bit 1 of defaultsMask is set (the caller left it out). darkColorRes is not read.
     */
    public static void applyRootStyle(View view, int colorRes, int darkColorRes, int defaultsMask) {
        int color = (defaultsMask & 1) != 0 ? com.torvozo.pdfreader.pdfviewer.R.color.bg_main : colorRes;
        view.setBackgroundColor(ContextCompat.getColor(view.getContext(), color));
    }

    /** Runs onClick with the view; further taps are ignored for 600 ms. */
    public static void setOnClick(View view, Function1 onClick) {
        view.setOnClickListener(new DebouncedClickListener(600L, view, onClick));
    }

    /**
     * Colours the text with colorRes (the light-theme colour); darkColorRes, the dark-theme one, is
     * not read. defaultsMask is the caller's mask of left-out arguments and is not read either.
     */
    public static void setTextColors(android.widget.TextView view, int colorRes, int darkColorRes, int defaultsMask) {
        view.setTextColor(ContextCompat.getColor(view.getContext(), colorRes));
    }
}
