/*
 * Checks DocFileProvider.verifyPassword on files written in the app's files folder. A PDF with the
 * user password s3cret must be locked for an empty or wrong password and open with the right one.
 * A plain PDF, a text file and a missing file must each count as not locked.
 */
package pdfview;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.docfile.DocFileProvider;
import model.DocFile;
import start.StartPath;

/** The password check the password dialog, the lists and the tools rest on: locked means pdfbox refuses the password. */
@RunWith(RobolectricTestRunner.class)
public class PasswordCheckTest {
    private static Boolean locked(File file, String password) {
        DocFile docFile = DocFileProvider.fromFile(file);
        // The callback stores its answer in a one-element array, since a lambda cannot assign a
        // local variable.
        Boolean[] answer = new Boolean[1];
        DocFileProvider.verifyPassword(docFile, password, locked -> answer[0] = locked);
        // The answer is read right after the call, so it stays null if the callback has not run by
        // then, and the equality checks fail.
        return answer[0];
    }

    @Test
    public void aProtectedPdfOpensOnlyWithItsPassword() throws Exception {
        File dir = StartPath.app().getFilesDir();
        // s3cret is the user password, and false means the file gets no outline.
        File secret = PdfFiles.write(new File(dir, "secret.pdf"), "s3cret", false, "Hidden page");
        assertEquals(true, locked(secret, ""));
        assertEquals(true, locked(secret, "wrong"));
        assertEquals(false, locked(secret, "s3cret"));

        File plain = PdfFiles.write(new File(dir, "plain.pdf"), "Open page");
        assertEquals(false, locked(plain, ""));
    }

    @Test
    public void filesPdfboxCannotReadAreNotLocked() throws Exception {
        File dir = StartPath.app().getFilesDir();
        File text = new File(dir, "notes.txt");
        Files.write(text.toPath(), "plain text".getBytes(StandardCharsets.UTF_8));
        assertEquals(false, locked(text, ""));
        // A file that does not exist is also reported as not locked.
        assertEquals(false, locked(new File(dir, "missing.pdf"), ""));
    }
}
