// Stand-in for the Artifex SmartOffice SDK's slide-show view (the SDK is not served): lays each new slide's picture over the last one and brings it in through the transition that the slide names in its file (the app's transition classes), or at once.
package com.artifex.sonui.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.FrameLayout;

import com.artifex.sonui.editor.transition.BlindsTransition;
import com.artifex.sonui.editor.transition.CheckerboardTransition;
import com.artifex.sonui.editor.transition.CircleTransition;
import com.artifex.sonui.editor.transition.ConductorAnimation;
import com.artifex.sonui.editor.transition.CrossTransition;
import com.artifex.sonui.editor.transition.DiamondTransition;
import com.artifex.sonui.editor.transition.DissolveTransition;
import com.artifex.sonui.editor.transition.RandomStripTransition;
import com.artifex.sonui.editor.transition.RectExpandTransition;
import com.artifex.sonui.editor.transition.TriangleTransition;

public class SlideShowConductorView extends FrameLayout {
    /** Directions the transitions read: horizontal and vertical. */
    private static final int HORIZONTAL = 10, VERTICAL = 5;

    private AnimatableView incoming;

    public SlideShowConductorView(Context context) {
        super(context);
    }

    /** The slide view being brought in. */
    public AnimatableView getAnimatableView() {
        return incoming;
    }

    /**
     * Shows the slide's picture over the one shown; {@code transition} is the slide's transition as its file names it
     * (e.g. "dissolve"), {@code vertical} its direction, {@code duration} its length in ms.
     */
    public void showSlide(Bitmap picture, String transition, boolean vertical, int duration) {
        while (getChildCount() > 1) removeViewAt(0);
        incoming = new AnimatableView(getContext(), picture);
        addView(incoming, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ConductorAnimation animation = transition(transition, vertical ? VERTICAL : HORIZONTAL, duration);
        if (animation != null) incoming.startAnimation(animation);
    }

    private ConductorAnimation transition(String name, int dir, int duration) {
        if (name == null) return null;
        switch (name) {
            case "blinds": return new BlindsTransition(duration, false, dir, this);
            case "checker": return new CheckerboardTransition(duration, false, dir, this);
            case "circle": return new CircleTransition(duration, false, dir, this);
            case "plus": return new CrossTransition(duration, false, dir, this);
            case "diamond": return new DiamondTransition(duration, false, dir, this);
            case "dissolve": return new DissolveTransition(duration, false, dir, this);
            case "randomBar": return new RandomStripTransition(duration, false, dir, this);
            case "zoom": return new RectExpandTransition(duration, false, dir, this);
            case "wedge": return new TriangleTransition(duration, false, dir, this);
            default: return null;
        }
    }
}
