package app.docfile;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import model.DocFile;
import rj.y_2;

@dj.e_2(c = "com.pelvivik.alldocument.pdfreader.mainfeature.utils.provider.DocFileProvider$convertPdfToTxt$1", f = "DocFileProvider.kt", l = {}, m = "invokeSuspend")
public final class ConvertPdfToTxtCoroutine extends dj.i
        implements ij.p {
    public final DocFile file;
    public final File outputFile;
    public final ij.l<Boolean, zi.h> callback;

    public ConvertPdfToTxtCoroutine(DocFile docFile, File file,
            ij.l<? super Boolean, zi.h> onResult,
            bj.d_2<? super ConvertPdfToTxtCoroutine> completion) {
        super(completion);
        this.file = docFile;
        outputFile = file;
        callback = (ij.l<Boolean, zi.h>) onResult;
    }

    @Override
    public final bj.d_2<zi.h> g(Object value, bj.d_2<?> completion) {
        return (bj.d_2<zi.h>) (bj.d_2) new ConvertPdfToTxtCoroutine(file, outputFile, callback,
                (bj.d_2) completion);
    }

    @Override
    public final Object i(Object scope, Object continuation) {
        return ((ConvertPdfToTxtCoroutine) (Object) g((y_2) scope, (bj.d_2) continuation))
                .k(zi.h.a);
    }

    // Writes the extracted text of every page into outputFile and reports the outcome through the
    // callback.
    @Override
    public final Object k(Object result) {
        com.google.android.gms.internal.ads.d_2.B(result);
        try {
            // The document is opened before the writer, so a failure here never creates the
            // writer.
            ef.d_2 pdfDocument = ef.d_2.H(new File(file.path),
                    file.password);
            FileWriter fileWriter = new FileWriter(outputFile);
            try {
                ig.b_2 extractor = new ig.b_2();
                int pageCount = pdfDocument.j();
                // Writes the text one page at a time.
                for (int i = 1; i < pageCount + 1; i++) {
                    // Page numbers start at 1: with 3 pages, i takes 1, 2 and 3, and both fields
                    // get the same number on each pass.
                    extractor.v = i;
                    extractor.w = i;
                    fileWriter.write(extractor.z(pdfDocument));
                    // Flushing after each page writes out what was extracted so far before the
                    // next page is read.
                    fileWriter.flush();
                }
                // The callback runs only while DocFileProvider.zipActive is set; otherwise the
                // result is dropped.
                if (DocFileProvider.zipActive) {
                    callback.f(true);
                }
            } finally {
                pdfDocument.close();
                fileWriter.close();
            }
        } catch (IOException e) {
            // Only an IOException reports false; any other exception propagates and no callback
            // runs.
            if (DocFileProvider.zipActive) {
                callback.f(false);
            }
        }
        return zi.h.a;
    }
}
