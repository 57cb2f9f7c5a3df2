/*
 * Tests the editor's save rules through the StartPath and OfficePath helpers. The save question's
 * Cancel keeps the editor open, while Discard closes it, leaves the file's bytes as they were and
 * moves on to the PDF viewer. Save as asks for a target through ACTION_CREATE_DOCUMENT and writes
 * the document's bytes there. Export as PDF, for a user with no purchase, starts the premium
 * screen and nothing after it.
 */
package office;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.torvozo.pdfreader.pdfviewer.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;

import start.StartPath;

/** The rules the editor's saving rests on: the save question's Cancel and Discard, Save as, and the premium gate before Export as PDF. */
@RunWith(RobolectricTestRunner.class)
public class EditorRulesTest {
    @After
    public void closeScreens() {
        // Runs after each test, so screens one test leaves open don't carry into the next.
        StartPath.closeScreens();
    }

    @Test
    public void cancelKeepsEditingAndDiscardLeavesTheFileAsItWas() throws IOException {
        File file = OfficePath.pdf("draft.pdf", 1);
        byte[] before = Files.readAllBytes(file.toPath());
        Activity editor = EditorTest.openAndDrawALine(file);

        // Cancel is answered first and Discard on a second back press, so one edited editor checks
        // both answers in turn.
        answerSaveQuestion(editor, R.id.tvCancel);
        assertFalse(editor.isFinishing());
        answerSaveQuestion(editor, R.id.tvDiscard);
        assertTrue(editor.isFinishing());
        // The file is compared byte for byte with its content from before the line was drawn.
        assertArrayEquals(before, Files.readAllBytes(file.toPath()));
        assertEquals("com.torvozo.ui.handlefile.view.ViewPdfActivity", OfficePath.next(editor).getClass().getName());
    }

    @Test
    public void saveAsWritesTheDocumentInItsFormatWhereTheUserPicks() throws IOException {
        File file = OfficePath.document("report.docx", "the report".getBytes());
        Activity editor = OfficePath.open(OfficePath.home(), file, true);

        OfficePath.click(editor, "btn_save_as");
        ShadowActivity.IntentForResult picker = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.intent.getAction());
        // The suggested title is the file name without its extension: "report.docx" gives
        // "report".
        assertEquals("report", picker.intent.getStringExtra(Intent.EXTRA_TITLE));
        File picked = new File(file.getParentFile(), "copy.docx");
        // A file URI stands for the place the user picked, delivered as the picker's RESULT_OK.
        shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // Idling lets the write finish before the picked file is read.
        StartPath.idle(Duration.ofMillis(100));

        assertArrayEquals("the report".getBytes(), Files.readAllBytes(picked.toPath()));
        assertTrue(editor.isFinishing());
    }

    @Test
    public void exportAsPdfSendsAUserWithoutPurchaseToThePremiumScreen() {
        Activity viewer = OfficePath.open(OfficePath.home(), OfficePath.document("memo.docx", "memo".getBytes()), false);
        StartPath.view(viewer, "btnEdit").performClick();
        Activity editor = OfficePath.next(viewer);

        OfficePath.click(editor, "btn_export_pdf");
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals("com.torvozo.ui.purchase.lifetimesubcription.PremiumActivity", next.getComponent().getClassName());
        // The second call finds nothing queued, so the export started no screen past the premium
        // gate.
        assertEquals(null, shadowOf(editor).getNextStartedActivity());
    }

    /** Back on the edited document, then the given answer to the save question. */
    private static void answerSaveQuestion(Activity editor, int answer) {
        // Back on an edited document brings up the save question as a dialog fragment tagged
        // SaveQuestionDialog; idling lets it appear before it is looked up.
        editor.onBackPressed();
        StartPath.idle(Duration.ofMillis(300));
        DialogFragment question = (DialogFragment) ((FragmentActivity) editor).getSupportFragmentManager().findFragmentByTag("SaveQuestionDialog");
        question.getDialog().findViewById(answer).performClick();
        // Idling after the click lets the answer's work run before the caller checks the editor.
        StartPath.idle(Duration.ofMillis(300));
    }
}
