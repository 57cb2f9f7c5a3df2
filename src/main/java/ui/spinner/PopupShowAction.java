/*
 * Kotlin no-argument lambda that shows the spinner's popup window anchored below the spinner at
 * the stored offsets. It works only while spinner.j is false and sets it to true first, so
 * repeated calls before j is reset do nothing. It then picks the animation style, sizes the
 * window, shows it and posts a follow-up runnable to the spinner, returning Unit.INSTANCE in every
 * case.
 */
package ui.spinner;

import android.widget.PopupWindow;

import androidx.lifecycle.i0_2;

import com.skydoves.powerspinner.PowerSpinnerView;
import com.torvozo.pdfreader.pdfviewer.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PopupShowAction extends Lambda implements Function0 {
    public final PowerSpinnerView spinnerView;
    public final int xOffset;
    public final int yOffset;

    public PopupShowAction(PowerSpinnerView spinnerView, int xOffset, int yOffset) {
        super(0);
        this.spinnerView = spinnerView;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
    }

    @Override
    public final Object invoke() {
        PowerSpinnerView spinner = this.spinnerView;
        if (!spinner.j) {
            spinner.j = true;
            PowerSpinnerView.r(spinner, true);
            int animationStyle = spinner.C;
            PopupWindow window = spinner.i_2;
            // No explicit style set: pick one from the spinner animation type
            if (animationStyle == Integer.MIN_VALUE) {
                // Ordinal 0 picks DropDown, 1 Fade and 2 Elastic; any higher ordinal, such as 3,
                // sets no style and keeps the window's current one.
                int ordinal = spinner.K.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            window.setAnimationStyle(R.style.PowerSpinner_Elastic);
                        }
                    } else {
                        window.setAnimationStyle(R.style.PowerSpinner_Fade);
                    }
                } else {
                    window.setAnimationStyle(R.style.PowerSpinner_DropDown);
                }
            } else {
                window.setAnimationStyle(animationStyle);
            }

            window.setWidth(PowerSpinnerView.t(spinner));
            // Height is set only when s returns non-zero; a zero keeps the window's current
            // height.
            if (PowerSpinnerView.s(spinner) != 0) {
                window.setHeight(PowerSpinnerView.s(spinner));
            }

            window.showAsDropDown(spinner, this.xOffset, this.yOffset);
            // Posting queues the runnable on the spinner's message queue, so it runs after the
            // window has been shown.
            spinner.post(new i0_2(2, spinner));
        }

        return Unit.INSTANCE;
    }
}
