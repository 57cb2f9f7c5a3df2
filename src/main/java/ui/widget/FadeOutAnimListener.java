/*
 * An animator listener that fades the owner's content views to transparent over 180 ms when its
 * animator starts. When the animator ends, it hides the owner.
 */
package ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class FadeOutAnimListener extends AnimatorListenerAdapter {
    public final ViewVisibilityController owner;

    @Override
    public final void onAnimationStart(Animator animator) {
        ContentLayout content = (ContentLayout) this.owner.views;
        // Alpha is reset to 1 first so that the fade always starts from fully opaque.
        content.mainView.setAlpha(1.0f);
        content.mainView.animate().alpha(0.0f).setDuration(180L).setStartDelay(0L).start();
        // The extra view is faded only when it is VISIBLE (0). Invisible or gone views are left
        // untouched.
        if (content.extraView.getVisibility() == 0) {
            content.extraView.setAlpha(1.0f);
            content.extraView.animate().alpha(0.0f).setDuration(180L).setStartDelay(0L).start();
        }
    }

    public FadeOutAnimListener(ViewVisibilityController viewVisibilityController, int variant) {
        super();
        this.owner = viewVisibilityController;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.owner.hide();
    }
}
