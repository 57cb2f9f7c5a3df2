/*
 * An animation-end listener that only stores the ViewVisibilityController it was created for.
 */
package ui.widget;

public final class BehaviorCallback implements AnimationHost.AnimationEndListener {
    public final ViewVisibilityController owner;

    public BehaviorCallback(ViewVisibilityController viewVisibilityController) {
        this.owner = viewVisibilityController;
    }
}
