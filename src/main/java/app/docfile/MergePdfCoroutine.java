package app.docfile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import model.DocFile;
import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import com.tom_roush.pdfbox.multipdf.PDFMergerUtility;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import kotlin.collections.CollectionsKt;

/**
 * Merges the listed PDFs into outputFile, using the first file as the base document.
 */
@DebugMetadata(c = "com.pelvivik.alldocument.pdfreader.mainfeature.utils.provider.DocFileProvider$mergePdf$1", f = "DocFileProvider.kt", l = {}, m = "invokeSuspend")
public final class MergePdfCoroutine extends SuspendLambda
        implements Function2<Object, Object, Object> {
    public final List<DocFile> files;
    public final File outputFile;
    public final Function1<Boolean, Unit> callback;

    public MergePdfCoroutine(
            List<DocFile> list, File file,
            Function1<? super Boolean, Unit> onResult,
            Continuation<? super MergePdfCoroutine> completion) {
        super(2, (Continuation) completion);
        files = list;
        outputFile = file;
        callback = (Function1<Boolean, Unit>) onResult;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new MergePdfCoroutine(files, outputFile, callback,
                (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((MergePdfCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        boolean merged = true;
        try {
        PDFMergerUtility merger = new PDFMergerUtility();
        // The list must not be empty, or get(0) throws IndexOutOfBoundsException; a failure
        // opening the first file ends the run with false.
        PDDocument pdfDocument = PDDocument
                .load(new File(files.get(0).path), files.get(0).password);
        List<PDDocument> sources = new ArrayList<>();
        try {
        pdfDocument.setAllSecurityToBeRemoved(true);
        File file = outputFile;
        int i = 0;
        // Appends every file after the first one to the first document.
        for (Object item : files) {
            int next = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            DocFile docFile = (DocFile) item;
            if (i > 0) {
                // A later file that fails to open or merge is logged and left out, the loop goes
                // on with the rest, and the run reports false.
                try {
                    PDDocument pdfDocument2 = PDDocument
                            .load(new File(docFile.path), docFile.password);
                    sources.add(pdfDocument2);
                    pdfDocument2.setAllSecurityToBeRemoved(true);
                    merger.appendDocument(pdfDocument, pdfDocument2);
                } catch (Exception e) {
                    e.printStackTrace();
                    merged = false;
                }
            }
            i = next;
        }
        // Saved even when some inputs were skipped; the callback then reports false.
        pdfDocument.save(file);
        } finally {
            pdfDocument.close();
            for (PDDocument source : sources) {
                source.close();
            }
        }
        } catch (java.io.IOException e) {
            e.printStackTrace();
            merged = false;
        }
        // The callback runs only while DocFileProvider.zipActive is set.
        if (DocFileProvider.zipActive) {
            Boolean flag = merged;
            callback.invoke(flag);
        }
        return Unit.INSTANCE;
    }
}
