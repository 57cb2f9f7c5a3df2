/*
 * A generic HostLayout behavior for any View type that adds nothing to its base class.
 */
package ui.widget;

import android.view.View;

public class VisibilityAwareBehavior<V extends View> extends HostLayout.Behavior<V> {
}
