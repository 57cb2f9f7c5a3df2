/*
 * A VisibilityBehavior subclass that overrides onDependentChanged for a HostLayout.
 */
package ui.widget;

public class NoOpBehavior extends VisibilityBehavior {
    @Override
    public final boolean onDependentChanged(HostLayout layout) {
        layout.getClass();
        throw null;
    }
}
