/*
 * An ImageButton that records the visibility set through setVisibility separately from visibility
 * changes made internally.
 */
package ui.widget;

import android.widget.ImageButton;

public class HideableImageButton extends ImageButton {
    public int userSetVisibility;

    /**
     * With fromUser false, the shown visibility changes but userSetVisibility keeps the caller's
     * value. For example, an internal hide does not overwrite a requested VISIBLE.
     */
    public final void setVisibilityInternal(int visibility, boolean fromUser) {
        super.setVisibility(visibility);
        if (fromUser) {
            this.userSetVisibility = visibility;
        }
    }

    public final int getUserSetVisibility() {
        return this.userSetVisibility;
    }

    @Override
    public void setVisibility(int visibility) {
        setVisibilityInternal(visibility, true);
    }

    protected HideableImageButton() {
        super(null);
    }
}
