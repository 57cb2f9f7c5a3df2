/*
 * Takes the colour picker's result for the snap editor. A chosen colour and alpha are stored on
 * the activity and applied to the drawing view inside the crop view. Choosing a colour and
 * cancelling both close the picker dialog if it is still open.
 */
package com.torvozo.ui.snap;

import android.app.Dialog;

import app.binding.SnapDocBinding;

import colorpicker.ColorPickerDialog;

import com.pelvivik.alldocument.pdfreader.mainfeature.customview.drawimage.CustomImageEdit;

public final class SnapDocColorListener
implements ColorPickerDialog.ColorListener {
    public final SnapDocActivity activity;
    public final ColorPickerDialog picker;

    public SnapDocColorListener(SnapDocActivity activity, ColorPickerDialog colorPickerDialog) {
        this.activity = activity;
        this.picker = colorPickerDialog;
    }

    @Override
    public final void onColorChanged(int newColor, int alpha) {
        SnapDocActivity activity = this.activity;
        activity.drawColor = newColor;
        activity.drawAlpha = alpha;
        CustomImageEdit customImageEdit = ((SnapDocBinding) activity.getBinding()).cropImageView.getImageView();
        customImageEdit.setAlpha(alpha);
        customImageEdit.setColor(newColor);
        ColorPickerDialog colorPickerDialog = this.picker;
        Dialog dialog = colorPickerDialog.dialog;
        // A null dialog, or one already hidden, is left alone, so a repeat call does nothing.
        if (dialog != null && dialog.isShowing()) {
            colorPickerDialog.dialog.dismiss();
        }
    }

    @Override
    public final void onCancel() {
        ColorPickerDialog colorPickerDialog = this.picker;
        Dialog dialog = colorPickerDialog.dialog;
        if (dialog != null && dialog.isShowing()) {
            colorPickerDialog.dialog.dismiss();
        }
    }
}
