// Stand-in for the help-center SDK's notice (not served; a snackbar): a message with an optional action, shown at the bottom of its container.
package ui.widget;

import android.view.View;
import android.widget.Button;

public final class Notice extends ViewVisibilityController {
    public final NoticeContentLayout content;

    private Notice(NoticeContainer container, NoticeContentLayout content) {
        super(container, content);
        this.content = content;
    }

    public static Notice make(NoticeContainer container, String message) {
        NoticeContentLayout content = new NoticeContentLayout(container.getContext());
        content.getMessageView().setText(message);
        return new Notice(container, content);
    }

    /** Shows the action button; a tap runs the listener and dismisses the notice. */
    public Notice setAction(int textId, View.OnClickListener listener) {
        Button action = content.getActionView();
        action.setText(textId);
        action.setVisibility(View.VISIBLE);
        action.setOnClickListener(v -> {
            listener.onClick(v);
            dismiss(1);
        });
        return this;
    }
}
