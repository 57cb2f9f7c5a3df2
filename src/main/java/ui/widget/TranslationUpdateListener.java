/*
 * On each frame of an integer ValueAnimator, sets the owner view's vertical translation to the
 * animated value.
 */
package ui.widget;

import android.animation.ValueAnimator;
import android.os.Handler;

public final class TranslationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ViewVisibilityController owner;

    public TranslationUpdateListener(ViewVisibilityController viewVisibilityController) {
        this.owner = viewVisibilityController;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Integer values, because a Float value would fail this cast.
        int translation = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        Handler handler = ViewVisibilityController.handler;
        this.owner.view.setTranslationY(translation);
    }
}
