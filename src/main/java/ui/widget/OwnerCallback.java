/*
 * A ControllerCallback that holds its ViewVisibilityController. DelayedHideRunnable reaches the
 * controller through this object.
 */
package ui.widget;

public final class OwnerCallback implements ViewVisibilityController.ControllerCallback {
    public final ViewVisibilityController owner;

    public OwnerCallback(ViewVisibilityController viewVisibilityController) {
        this.owner = viewVisibilityController;
    }
}
