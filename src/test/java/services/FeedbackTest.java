/*
 * Follows two e-mail paths: feedback from Settings, and a problem report reached through a low
 * rating. In each, the intent the screen started is unwrapped with ServicesPath.chosen, then its
 * action, recipients, subject and text are compared. The Settings path then pauses and resumes the
 * screen, as leaving for the mail app and coming back does, which brings the thanks dialog.
 */
package services;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static services.ServicesPath.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.dialog.RateDialogFragment;
import app.dialog.SurveyDialogFragment;
import app.dialog.ThanksDialogFragment;
import start.StartPath;

/** Feedback from Settings and a problem reported after a low rating, each by e-mail. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    @After
    public void cleanUp() {
        ServicesPath.cleanUp();
    }

    @Test
    public void feedbackIsMailedWithItsTypeAndTextOnceTextIsTyped() {
        FragmentActivity settings = ServicesPath.settings(ServicesPath.home());
        FragmentActivity feedback = (FragmentActivity) ServicesPath.tapAndFollow(settings, "btnFeedback");
        // Submit stays disabled until text is typed.
        assertFalse(StartPath.view(feedback, "btn_submit").isEnabled());

        ((EditText) StartPath.view(feedback, "edt_input")).setText("The pages load slowly");
        ServicesPath.tap(feedback, "btn_submit");
        // Submit first asks for confirmation in an alert, and its positive button sends the mail.
        Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((AlertDialog) ask).getButton(Dialog.BUTTON_POSITIVE).performClick();
        StartPath.idle(Duration.ofMillis(300));

        Intent mail = ServicesPath.chosen(ServicesPath.started(feedback));
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertArrayEquals(new String[]{"feedback@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // No type is tapped in this test, so the type in the subject, The app is slow, is the one
        // the screen starts with.
        assertEquals("Feedback-Document Reader-The app is slow", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("The pages load slowly", mail.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());

        // Back from the mail app: thanks, and OK closes the screen
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(feedback);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(feedback);
        StartPath.idle(Duration.ofMillis(300));
        // OK in the thanks dialog finishes the whole feedback screen, not just the dialog.
        StartPath.clickText(dialog(feedback, ThanksDialogFragment.class).getDialog().getWindow().getDecorView(), "OK");
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void aLowRatingLeadsToAProblemReportMailedToSupport() {
        FragmentActivity settings = ServicesPath.settings(ServicesPath.home());
        ServicesPath.tap(settings, "btnRate");
        RateDialogFragment rate = dialog(settings, RateDialogFragment.class);
        ((RatingBar) ServicesPath.view(rate, "rating_bar")).setRating(2f);
        ServicesPath.tap(rate, "btnRate");

        SurveyDialogFragment survey = dialog(settings, SurveyDialogFragment.class);
        // Submit stays disabled until a problem type is ticked.
        assertFalse(ServicesPath.view(survey, "btn_submit").isEnabled());
        ServicesPath.tap(survey, "check_crash");
        assertTrue(ServicesPath.view(survey, "btn_submit").isEnabled());
        // Submit is tapped twice, with text typed in between. The mail text then holds the ticked
        // type's label, a blank line and the typed text.
        ServicesPath.tap(survey, "btn_submit");
        ((EditText) ServicesPath.view(survey, "edt_input")).setText("It closes when I open a big file");
        ServicesPath.tap(survey, "btn_submit");

        Intent mail = ServicesPath.chosen(ServicesPath.started(settings));
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertArrayEquals(new String[]{"support@studio.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("The app crashes\n\nIt closes when I open a big file", mail.getStringExtra(Intent.EXTRA_TEXT));
        // After sending, the survey shows its thanks layout inside the same dialog.
        assertTrue(ServicesPath.view(survey, "layout_thanks").isShown());

        // OK closes only the survey dialog; Settings stays open.
        ServicesPath.tap(survey, "btn_ok");
        assertFalse(ServicesPath.shows(settings, SurveyDialogFragment.class));
        assertFalse(settings.isFinishing());
    }
}
