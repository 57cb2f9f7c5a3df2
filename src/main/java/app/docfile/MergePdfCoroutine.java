package app.docfile;

import java.io.File;
import java.util.List;

import model.DocFile;
import rj.y_2;

/**
 * Merges the listed PDFs into outputFile, using the first file as the base document.
 */
@dj.e_2(c = "com.pelvivik.alldocument.pdfreader.mainfeature.utils.provider.DocFileProvider$mergePdf$1", f = "DocFileProvider.kt", l = {}, m = "invokeSuspend")
public final class MergePdfCoroutine extends dj.i
        implements ij.p {
    public final List<DocFile> files;
    public final File outputFile;
    public final ij.l<Boolean, zi.h> callback;

    public MergePdfCoroutine(
            List<DocFile> list, File file,
            ij.l<? super Boolean, zi.h> onResult,
            bj.d_2<? super MergePdfCoroutine> completion) {
        super(completion);
        files = list;
        outputFile = file;
        callback = (ij.l<Boolean, zi.h>) onResult;
    }

    @Override
    public final bj.d_2<zi.h> g(Object value, bj.d_2<?> completion) {
        return (bj.d_2<zi.h>) (bj.d_2) new MergePdfCoroutine(files, outputFile, callback,
                (bj.d_2) completion);
    }

    @Override
    public final Object i(Object scope, Object continuation) {
        return ((MergePdfCoroutine) (Object) g((y_2) scope, (bj.d_2) continuation))
                .k(zi.h.a);
    }

    @Override
    public final Object k(Object result) {
        com.google.android.gms.internal.ads.d_2.B(result);
        bf.b_2 merger = new bf.b_2();
        // The list must not be empty, or get(0) throws IndexOutOfBoundsException; a failure
        // opening the first file propagates and no callback runs.
        ef.d_2 pdfDocument = ef.d_2
                .H(new File(files.get(0).path), files.get(0).password);
        pdfDocument.e = true;
        File file = outputFile;
        int i = 0;
        // Appends every file after the first one to the first document.
        for (Object item : files) {
            int next = i + 1;
            if (i < 0) {
                ae.d_2.u();
            }
            DocFile docFile = (DocFile) item;
            if (i > 0) {
                // A later file that fails to open or merge is only logged and left out, and the
                // loop goes on with the rest.
                try {
                    ef.d_2 pdfDocument2 = ef.d_2
                            .H(new File(docFile.path), docFile.password);
                    pdfDocument2.e = true;
                    merger.b(pdfDocument, pdfDocument2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            i = next;
        }
        // Saved even when some inputs were skipped, and the callback still reports true.
        pdfDocument.p0(file);
        pdfDocument.close();
        // The callback runs only while DocFileProvider.zipActive is set, and it is never called
        // with false.
        if (DocFileProvider.zipActive) {
            Boolean flag = true;
            callback.f(flag);
        }
        return zi.h.a;
    }
}
