/*
 * A ControllerListener implementation that only holds the ViewVisibilityController it was created
 * with.
 */
package ui.widget;

public final class OwnerCallbackTwo implements ViewVisibilityController.ControllerListener {
    public final ViewVisibilityController owner;

    public OwnerCallbackTwo(ViewVisibilityController viewVisibilityController) {
        this.owner = viewVisibilityController;
    }
}
