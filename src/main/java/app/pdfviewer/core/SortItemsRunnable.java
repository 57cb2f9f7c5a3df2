/*
 * Deferred step that sorts a copy of the given items by natural order and installs it as the bar's
 * step list. It clears pendingSort first, so the bar can see that no sort is still waiting.
 */
package app.pdfviewer.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SortItemsRunnable implements Runnable {
	public final AnimatedProgressBar target;
	public final List items;

	@Override
	public final void run() {
		ArrayList sorted;
    AnimatedProgressBar bar = target;
    bar.pendingSort = null;
    sorted = util.Lists.copyOf(items);
    // Items must be mutually Comparable, or the sort throws ClassCastException.
    Collections.sort(sorted);
    bar.steps = sorted;
    bar.applySteps(0, sorted);
	}

	public SortItemsRunnable(AnimatedProgressBar target, List items) {
		this.target = target;
		this.items = items;
	}
}
