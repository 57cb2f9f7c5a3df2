/*
 * Builds a three-slide presentation as a bare zip of slide parts, opens it in the viewer, starts
 * the slide show from the More options and taps through it. The slides are children of a conductor
 * view, with the last child drawn on top, and each step reads that top slide's animation. The
 * dissolve is driven by hand through Animation.getTransformation so its clip path can be watched.
 * The end of the show is checked through the viewer's page counter.
 */
package office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.artifex.sonui.editor.AnimatableView;
import com.artifex.sonui.editor.transition.BlindsTransition;
import com.artifex.sonui.editor.transition.DissolveTransition;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

import start.StartPath;

/** Job: a presentation's slide show starts from the viewer's options, steps through the slides with their transitions, and the viewer takes the slide it ended on. */
@RunWith(RobolectricTestRunner.class)
public class SlideShowTest {
    /**
     * Opening tag of a PresentationML slide with its namespace; each slide part appends its own
     * content and the closing tag.
     */
    private static final String P = "<p:sld xmlns:p=\"http://schemas.openxmlformats.org/presentationml/2006/main\">";

    @After
    public void closeScreens() {
        StartPath.closeScreens();
    }

    @Test
    public void slideShowStepsThroughTheSlidesWithTheirTransitions() {
        // Parts are given as name-then-content pairs: slide one has no transition, slide two
        // dissolves, and slide three has fast vertical blinds.
        File deck = OfficePath.officePackage("deck.pptx",
                "ppt/slides/slide1.xml", P + "</p:sld>",
                "ppt/slides/slide2.xml", P + "<p:transition><p:dissolve/></p:transition></p:sld>",
                "ppt/slides/slide3.xml", P + "<p:transition spd=\"fast\"><p:blinds dir=\"vert\"/></p:transition></p:sld>");
        Activity viewer = OfficePath.open(OfficePath.home(), deck, false);
        assertTrue(StartPath.visibleTexts(viewer).contains("deck.pptx\n1 / 3"));

        // More, then Slide show
        OfficePath.click(viewer, "btnMore");
        Dialog options = ((DialogFragment) ((FragmentActivity) viewer).getSupportFragmentManager().findFragmentByTag("ViewOptionDialog")).getDialog();
        options.findViewById(viewer.getResources().getIdentifier("rlSlideShow", "id", viewer.getPackageName())).performClick();
        StartPath.idle(Duration.ofMillis(300));
        Activity show = OfficePath.next(viewer);
        ViewGroup conductor = (ViewGroup) show.findViewById(android.R.id.content);
        conductor = (ViewGroup) conductor.getChildAt(0);
        // The first slide is shown without an animation.
        assertNull(top(conductor).getAnimation());

        // A tap brings the second slide in by dissolving
        conductor.performClick();
        AnimatableView second = top(conductor);
        Animation dissolve = second.getAnimation();
        assertEquals(DissolveTransition.class, dissolve.getClass());
        Transformation t = new Transformation();
        // The first call sets the animation's start time to 1000, so later times count from it.
        // The clip path exists halfway through and is gone once the end time has passed.
        dissolve.getTransformation(1000, t);
        dissolve.getTransformation(1000 + dissolve.getDuration() / 2, t);
        assertNotNull(second.getClipPath());
        dissolve.getTransformation(1000 + dissolve.getDuration(), t);
        StartPath.idle(Duration.ZERO);
        assertNull(second.getClipPath());

        // The third slide comes in by vertical blinds, fast
        conductor.performClick();
        Animation blinds = top(conductor).getAnimation();
        assertEquals(BlindsTransition.class, blinds.getClass());
        // spd="fast" gives a duration of 500 ms.
        assertEquals(500, blinds.getDuration());

        // After the last slide the show ends, and the viewer goes to the slide it ended on
        conductor.performClick();
        assertTrue(show.isFinishing());
        StartPath.idle(Duration.ofMillis(100));
        assertTrue(StartPath.visibleTexts(viewer).contains("deck.pptx\n3 / 3"));
    }

    private static AnimatableView top(ViewGroup conductor) {
        View top = conductor.getChildAt(conductor.getChildCount() - 1);
        return (AnimatableView) top;
    }
}
