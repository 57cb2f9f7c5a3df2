/*
 * Deferred step that finishes the bar's running progress animation. It cancels that animation,
 * then starts a sequence that goes to 100, fades out, resets to 0 and fades back in. pendingFinish
 * is cleared first to show that no finish is still waiting. The sequence is stored as
 * finishAnimation.
 */
package app.pdfviewer.core;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

public final class StartAnimationRunnable implements Runnable {
	public final long duration;
	public final AnimatedProgressBar target;

	@Override
	public final void run() {
    AnimatedProgressBar bar = this.target;
    bar.pendingFinish = null;
    AnimatedProgressBar.AnimationHandle current = bar.progressAnimation;
    // If no progress animation is running, nothing happens.
    if (current != null) {
      AnimatorSet fadeOutAnimatorSet;
      AnimatorSet fadeInAnimatorSet;
      current.animator.cancel();
      bar.progressAnimation = null;
      int progress = bar.getProgress();
      long localDuration = duration;
      ObjectAnimator progressTo100 = bar.progressAnimator(localDuration, progress, 100);
      ObjectAnimator fadeOut = ObjectAnimator.ofFloat(bar, "alpha", 1.0F, 0.0F);
      fadeOut.setDuration(100L);
      ObjectAnimator progressTo0 = bar.progressAnimator(0L, 100, 0);
      ObjectAnimator fadeIn = ObjectAnimator.ofFloat(bar, "alpha", 0.0F, 1.0F);
      fadeIn.setDuration(0L);
      fadeOutAnimatorSet = new AnimatorSet();
      fadeOutAnimatorSet.play(progressTo100).before(fadeOut);
      fadeInAnimatorSet = new AnimatorSet();
      // The reset to 0 and the fade-in happen only after the fade-out, so the bar is invisible
      // while it rewinds.
      fadeInAnimatorSet.play(progressTo0).before(fadeIn);
      AnimatorSet sequence = new AnimatorSet();
      sequence.setDuration(localDuration);
      sequence.play(fadeOutAnimatorSet).before(fadeInAnimatorSet);
      AnimatedProgressBar.AnimationHandle finish = new AnimatedProgressBar.AnimationHandle(sequence);
      bar.finishAnimation = finish;
      finish.animator.start();
		}
	}

	public StartAnimationRunnable(AnimatedProgressBar target) {
		this.target = target;
		// The finish length is fixed at 300 ms for every instance.
		this.duration = 300;
	}
}
