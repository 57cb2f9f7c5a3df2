// Stand-in for the help-center SDK's notice content (not served): the message and the action button.
package ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class NoticeContentLayout extends LinearLayout {
    private final TextView message;
    private final Button action;

    public NoticeContentLayout(Context context) {
        super(context);
        message = new TextView(context);
        action = new Button(context);
        action.setVisibility(View.GONE);
        addView(message, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(action);
    }

    public TextView getMessageView() {
        return message;
    }

    public Button getActionView() {
        return action;
    }
}
