// Stand-in for the help-center SDK (not served): its progress bar that animates to each step.
package app.pdfviewer.core;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

public class AnimatedProgressBar extends ProgressBar {
    public Runnable pendingSort;
    public Runnable pendingFinish;
    public List steps = new ArrayList();
    public AnimationHandle progressAnimation;
    public AnimationHandle finishAnimation;

    public AnimatedProgressBar(Context context) {
        super(context, null, android.R.attr.progressBarStyleHorizontal);
    }

    /** An animator of the bar's progress from one value to another. */
    public ObjectAnimator progressAnimator(long duration, int from, int to) {
        ObjectAnimator animator = ObjectAnimator.ofInt(this, "progress", from, to);
        animator.setDuration(duration);
        return animator;
    }

    /** Animates to the step at the index, if there is one. */
    public void applySteps(int index, List sorted) {
        if (index < sorted.size()) {
            Object step = sorted.get(index);
            AnimationHandle handle = new AnimationHandle(progressAnimator(300L, getProgress(), ((Number) step).intValue()));
            progressAnimation = handle;
            handle.animator.start();
        }
    }

    public static final class AnimationHandle {
        public final Animator animator;

        public AnimationHandle(Animator animator) {
            this.animator = animator;
        }
    }
}
