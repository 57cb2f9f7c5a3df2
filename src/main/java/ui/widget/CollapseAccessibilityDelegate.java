/*
 * An accessibility delegate that offers a dismiss action on the view. When a service performs that
 * action, it collapses the owning ViewVisibilityController.
 */
package ui.widget;

import accessibility.AccessibilityDelegateBase;

import android.os.Bundle;
import android.view.View;

import nodeinfo.NodeInfo;

public final class CollapseAccessibilityDelegate extends AccessibilityDelegateBase {
    public final ViewVisibilityController owner;

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, NodeInfo nodeInfo) {
        // Default node setup runs first, so the dismiss action is added on top of the standard
        // node info.
        AccessibilityDelegateBase.defaultDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
        // 1048576 is the dismiss accessibility action
        nodeInfo.addAction(1048576);
        // Marks the node as dismissable to match the added action.
        nodeInfo.setDismissable(true);
    }

    public CollapseAccessibilityDelegate(ViewVisibilityController viewVisibilityController) {
        super();
        this.owner = viewVisibilityController;
    }

    @Override
    public final boolean performAccessibilityAction(View view, int action, Bundle bundle) {
        // Every other action falls through to the default handling.
        if (action != 1048576) {
            return super.performAccessibilityAction(view, action, bundle);
        }
        this.owner.collapse();
        // Returning true reports the dismiss action as handled.
        return true;
    }
}
