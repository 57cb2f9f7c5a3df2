/*
 * A Runnable that hides the ViewVisibilityController reached through its OwnerCallback's owner.
 */
package ui.widget;

public final class DelayedHideRunnable implements Runnable {
    public final OwnerCallback owner;

    public DelayedHideRunnable(OwnerCallback ownerCallback) {
        this.owner = ownerCallback;
    }

    @Override
    public final void run() {
        this.owner.owner.hide();
    }
}
