/*
 * Exercises file actions in the document engine's browser against PDFs written into the device's
 * Documents folder. Rename and share go through the preview, reached by tapping All files,
 * Documents and then the file. Copy and delete go through controls that a leftward swipe reveals
 * on a row. The third test browses a PDF, then edits and saves it through EditorTest's helper, and
 * compares the engine's stored record for that path before and after. Every dialog here is a
 * platform AlertDialog, reached through Robolectric's latest-dialog shadow.
 */
package office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.artifex.solib.FileUtils;
import com.artifex.sonui.editor.SOFileDatabase;
import com.artifex.sonui.editor.SOFileState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import start.StartPath;

/** The browser's file actions: from the preview, rename and share; from a row's controls (a swipe), copy and delete; and its recent record kept across a save in the editor. */
@RunWith(RobolectricTestRunner.class)
public class ExplorerRulesTest {
    @After
    public void closeScreens() {
        StartPath.closeScreens();
    }

    @Test
    public void previewRenamesAndSharesTheDocument() {
        File pdf = OfficePath.pdf("report.pdf", 1);
        Activity explorer = open(OfficePath.explorer(), "report.pdf");

        OfficePath.click(explorer, "preview_rename_button");
        // The rename dialog's view is an EditText, and the name is typed without an extension; the
        // file must still come out as summary.pdf, keeping its .pdf.
        AlertDialog rename = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(rename).getView()).setText("summary");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartPath.idle(Duration.ofMillis(300));
        File renamed = new File(pdf.getParentFile(), "summary.pdf");
        assertTrue(renamed.exists());
        assertFalse(pdf.exists());
        assertTrue(StartPath.visibleTexts(explorer).contains("summary.pdf"));

        OfficePath.click(explorer, "preview_share_button");
        // The share is started as a chooser that carries the ACTION_SEND intent inside
        // EXTRA_INTENT. Its stream ending in summary.pdf shows that the share follows the rename.
        Intent share = shadowOf(explorer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("summary.pdf"));
    }

    @Test
    public void rowControlsCopyIntoMyDocumentsAndDelete() throws Exception {
        File pdf = OfficePath.pdf("report.pdf", 1);
        Activity explorer = OfficePath.explorer();
        OfficePath.tapRow(explorer, "All files");
        OfficePath.tapRow(explorer, "Documents");

        control(explorer, "report.pdf", "control_copy");
        AlertDialog name = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(name).getView()).setText("kept");
        name.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartPath.idle(Duration.ofMillis(300));
        File copy = new File(FileUtils.getDocumentsDir(explorer), "kept.pdf");
        // Files.mismatch returns -1 only when both files hold the same bytes, so the copy must be
        // exact.
        assertEquals(-1, Files.mismatch(copy.toPath(), pdf.toPath()));

        control(explorer, "report.pdf", "control_delete");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartPath.idle(Duration.ofMillis(300));
        assertFalse(pdf.exists());
        // The empty-list text shows that the deleted file was the only document listed in this
        // folder.
        assertTrue(StartPath.visibleTexts(explorer).contains("No documents found"));
    }

    @Test
    public void aDocumentOpenedFromTheBrowserKeepsItsRecentRecordWhenTheEditorSavesIt() throws Exception {
        File pdf = OfficePath.pdf("report.pdf", 1);
        Activity explorer = open(OfficePath.explorer(), "report.pdf");
        ((androidx.recyclerview.widget.RecyclerView) StartPath.view(explorer, "preview_pager")).getChildAt(0).performClick();
        // The engine's screen is launched and closed at once, so the record read next is the one
        // this browsing left.
        StartPath.launch(shadowOf(explorer).getNextStartedActivity()).finish();
        SOFileState browsed = SOFileDatabase.getDatabase().getValue(pdf.getPath());

        // Later the user edits it from home and saves: the save's post handler refreshes the record
        Activity editor = EditorTest.openAndDrawALine(pdf);
        editor.onBackPressed();
        StartPath.idle(Duration.ofMillis(300));
        ((androidx.fragment.app.DialogFragment) ((androidx.fragment.app.FragmentActivity) editor).getSupportFragmentManager()
                .findFragmentByTag("SaveQuestionDialog")).getDialog().findViewById(com.torvozo.pdfreader.pdfviewer.R.id.tvOk).performClick();
        StartPath.idle(Duration.ofMillis(300));

        SOFileState saved = SOFileDatabase.getDatabase().getValue(pdf.getPath());
        // The save must keep the record's foreign data while writing a new thumbnail file at a
        // different path.
        assertEquals(browsed.getForeignData(), saved.getForeignData());
        assertTrue(new File(saved.getThumbnail()).exists());
        assertFalse(saved.getThumbnail().equals(browsed.getThumbnail()));
    }

    /** Goes from the locations to the document (All files, Documents) and previews it. */
    private static Activity open(Activity explorer, String name) {
        OfficePath.tapRow(explorer, "All files");
        OfficePath.tapRow(explorer, "Documents");
        OfficePath.tapRow(explorer, name);
        return explorer;
    }

    /** Swipes the row to the left, which shows its controls, and taps the control. */
    private static void control(Activity explorer, String row, String control) {
        View view = OfficePath.row(explorer, row);
        long t = SystemClock.uptimeMillis();
        // This is a 100-pixel leftward swipe on the row, from x 200 to x 100 at y 10, over 40 ms.
        // The 400 ms idle that follows gives the controls time to show.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 100, 10, 0));
        StartPath.idle(Duration.ofMillis(400));
        // The id is looked up by name at run time; isShown fails with the control's name if the
        // swipe did not reveal it.
        View button = view.findViewById(explorer.getResources().getIdentifier(control, "id", explorer.getPackageName()));
        assertTrue(control + " shown", button.isShown());
        button.performClick();
        StartPath.idle(Duration.ofMillis(300));
    }
}
