/*
 * Builds a colour chooser dialog in code: a six-column grid of round swatches from PALETTE, an
 * optional opacity seek bar, and OK and Cancel buttons. show copies defaultColor and defaultAlpha
 * into the working selection, which swatch taps and slider moves then change. The selection is
 * read only when OK is pressed. rtl, supportAlpha, titleText and listener must be set before show,
 * because each call builds a new dialog from them.
 */
package colorpicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.pelvivik.alldocument.pdfreader.mainfeature.customview.CircleView;

/**
 * Dialog to pick a drawing colour from a palette, with an opacity slider when supportAlpha is set.
 * The choice goes to listener.onColorChanged(colour, alpha) when OK is pressed; Cancel (or back)
 * calls onCancel. The listener closes the dialog itself.
 */
public class ColorPickerDialog {
    public interface ColorListener {
        void onColorChanged(int newColor, int alpha);

        void onCancel();
    }

    /**
     * Sixteen opaque colours, which the six-column grid lays out in rows of six, six and four.
     */
    public static final int[] PALETTE = {
            Color.BLACK, 0xFF757575, Color.WHITE, 0xFFF44336, 0xFFE91E63, 0xFF9C27B0,
            0xFF3F51B5, 0xFF2196F3, 0xFF00BCD4, 0xFF009688, 0xFF4CAF50, 0xFF8BC34A,
            0xFFFFEB3B, 0xFFFFC107, 0xFFFF9800, 0xFF795548};

    public final Context context;
    public boolean rtl;
    public boolean supportAlpha;
    public int defaultAlpha = 255;
    public int defaultColor = Color.BLACK;
    public String titleText;
    public ColorListener listener;
    public Dialog dialog;

    private int selectedColor;
    private int selectedAlpha;

    public ColorPickerDialog(Context context) {
        this.context = context;
    }

    /**
     * Resetting the selection here means a dialog shown again starts from the defaults, not the
     * last pick.
     */
    public void show() {
        selectedColor = defaultColor;
        selectedAlpha = defaultAlpha;
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are given in dp and turned into pixels: at density 2.0 this pad is 32 px, a swatch
        // 80 px and its margin 8 px.
        int pad = (int) (16 * density);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(pad, pad, pad, pad);
        content.setLayoutDirection(rtl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);

        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(6);
        int size = (int) (40 * density);
        int margin = (int) (4 * density);
        final CircleView[] swatches = new CircleView[PALETTE.length];
        for (int i = 0; i < PALETTE.length; i++) {
            final int color = PALETTE[i];
            CircleView swatch = new CircleView(context);
            swatch.setColor(color);
            // Both sides are forced fully opaque before comparing, so a defaultColor of 0x80F44336
            // still marks the 0xFFF44336 swatch. A default outside the palette marks none, yet OK
            // still returns it unchanged unless a swatch is tapped.
            swatch.setSelected((color | 0xFF000000) == (defaultColor | 0xFF000000));
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(margin, margin, margin, margin);
            swatch.setLayoutParams(params);
            // A tap takes that swatch's opaque colour and moves the selection mark to it alone, by
            // checking every swatch against the tapped view.
            swatch.setOnClickListener(v -> {
                selectedColor = color;
                for (CircleView other : swatches) {
                    other.setSelected(other == v);
                }
            });
            swatches[i] = swatch;
            grid.addView(swatch);
        }
        content.addView(grid);

        if (supportAlpha) {
            TextView label = new TextView(context);
            label.setText(com.torvozo.pdfreader.pdfviewer.R.string.picker_opacity);
            label.setPadding(0, pad, 0, 0);
            content.addView(label);
            SeekBar alphaBar = new SeekBar(context);
            alphaBar.setMax(255);
            // The listener is attached after this call, so the starting value comes from
            // selectedAlpha, set at the top of show to defaultAlpha.
            alphaBar.setProgress(defaultAlpha);
            alphaBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    selectedAlpha = progress;
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            content.addView(alphaBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setView(content)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    if (listener != null) {
                        // Without the slider the alpha is always reported as 255, whatever
                        // defaultAlpha holds.
                        listener.onColorChanged(selectedColor, supportAlpha ? selectedAlpha : 255);
                    }
                })
                .setNegativeButton(android.R.string.cancel, (d, which) -> {
                    if (listener != null) {
                        listener.onCancel();
                    }
                })
                .setOnCancelListener(d -> {
                    // Runs on back or a touch outside; the Cancel button dismisses rather than
                    // cancels, so onCancel is called once either way.
                    if (listener != null) {
                        listener.onCancel();
                    }
                });
        if (titleText != null) {
            builder.setTitle(titleText);
        }
        // The built dialog is kept in this field so callers, such as the listener, can dismiss it.
        dialog = builder.create();
        dialog.show();
    }
}
