/*
 * Extracts a PDF's text into a file using PdfBox-Android, opening the document with the
 * `DocFile`'s password. `invokeSuspend` loads the document, opens a `FileWriter` on `outputFile`,
 * writes each page's text in order, and closes both in a `finally`. Only while
 * `DocFileProvider.zipActive` is set, the callback gets true after every page is written, or false
 * on an `IOException`. `create` and `invoke` follow the usual pattern: a fresh instance with the
 * same fields, run at once.
 */
package app.docfile;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import model.DocFile;
import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.text.PDFTextStripper;

@DebugMetadata(c = "com.pelvivik.alldocument.pdfreader.mainfeature.utils.provider.DocFileProvider$convertPdfToTxt$1", f = "DocFileProvider.kt", l = {}, m = "invokeSuspend")
public final class ConvertPdfToTxtCoroutine extends SuspendLambda
        implements Function2<Object, Object, Object> {
    public final DocFile file;
    public final File outputFile;
    public final Function1<Boolean, Unit> callback;

    public ConvertPdfToTxtCoroutine(DocFile docFile, File file,
            Function1<? super Boolean, Unit> onResult,
            Continuation<? super ConvertPdfToTxtCoroutine> completion) {
        super(2, (Continuation) completion);
        this.file = docFile;
        outputFile = file;
        callback = (Function1<Boolean, Unit>) onResult;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ConvertPdfToTxtCoroutine(file, outputFile, callback,
                (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ConvertPdfToTxtCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        try {
            // A failure to load goes straight to the outer catch, since nothing is open yet.
            PDDocument pdfDocument = PDDocument.load(new File(file.path),
                    file.password);
            FileWriter fileWriter;
            try {
                // `FileWriter(File)` truncates any existing `outputFile`.
                fileWriter = new FileWriter(outputFile);
            } catch (IOException e) {
                // The document must be closed here, because the `finally` that closes it is not
                // yet entered when the writer fails to open.
                pdfDocument.close();
                throw e;
            }
            try {
                PDFTextStripper extractor = new PDFTextStripper();
                int pageCount = pdfDocument.getNumberOfPages();
                // Writes the text one page at a time.
                for (int i = 1; i < pageCount + 1; i++) {
                    // Pages are 1-based and the range is inclusive, so start and end both equal
                    // `i`. For 3 pages, `i` runs 1, 2, 3. A PDF with 0 pages writes nothing and
                    // still reports true.
                    extractor.setStartPage(i);
                    extractor.setEndPage(i);
                    fileWriter.write(extractor.getText(pdfDocument));
                    fileWriter.flush();
                }
                // The callback sits inside the `try`, so true is reported only after every page
                // has been written without error.
                if (DocFileProvider.zipActive) {
                    callback.invoke(true);
                }
            } finally {
                // Closing happens on success and on every error. A non-`IOException` still leaves
                // `invokeSuspend` after both are closed, because the outer catch takes only
                // `IOException`.
                pdfDocument.close();
                fileWriter.close();
            }
        } catch (IOException e) {
            if (DocFileProvider.zipActive) {
                callback.invoke(false);
            }
        }
        return Unit.INSTANCE;
    }
}
