// Stand-in for the help-center SDK's notice container (not served): the layout that notices are shown in.
package ui.widget;

import android.content.Context;
import android.widget.FrameLayout;

public final class NoticeContainer extends FrameLayout {
    public NoticeContainer(Context context) {
        super(context);
    }
}
