/*
 * Feeds an existing file to the Android print framework as a ready-made PDF. onLayout reports the
 * document name and the page count given at construction, and onWrite then copies the file byte
 * for byte to the destination the framework supplies. Cancellation is checked in both steps, and
 * during the copy a PrintCancelListener reports a cancel to the write callback.
 */
package app.tools;

import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import kotlin.io.FilesKt;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class PdfPrintAdapter extends PrintDocumentAdapter {
    public final File file;
    /**
     * Page count reported to the print framework as given; the file itself is not inspected for
     * it.
     */
    public final int pageCount;


    public PdfPrintAdapter(Context context, File file, int pageCount) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.file = file;
        this.pageCount = pageCount;
    }

    @Override
    public final void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle metadata) {
        Intrinsics.checkNotNullParameter(newAttributes, "newAttributes");
        Intrinsics.checkNotNullParameter(callback, "callback");
        PrintAttributes.MediaSize mediaSize = newAttributes.getMediaSize();
        Intrinsics.checkNotNull(mediaSize);
        int heightInInch = mediaSize.getHeightMils() / 1000;
        PrintAttributes.MediaSize mediaSize2 = newAttributes.getMediaSize();
        Intrinsics.checkNotNull(mediaSize2);
        int widthInInch = mediaSize2.getWidthMils() / 1000;
        if (cancellationSignal != null && cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
        } else {
            // The document name is the file name with its extension replaced by .pdf, e.g.
            // report.docx becomes report.pdf; true tells the framework the layout changed.
            callback.onLayoutFinished((new PrintDocumentInfo.Builder(FilesKt.getNameWithoutExtension(this.file).concat(".pdf")))
                    .setContentType(0).setPageCount(this.pageCount).build(), true);
        }
    }

    @Override
    public final void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");

        InputStream input;
        try {
            // A missing file is reported as a failed write.
            input = new FileInputStream(this.file);
        } catch (FileNotFoundException e) {
            callback.onWriteFailed(e.toString());
            return;
        }
        Intrinsics.checkNotNull(destination);
        OutputStream output = (new FileOutputStream(destination.getFileDescriptor()));

        // The cancel listener is set before the copy starts.
        if (cancellationSignal != null) {
            cancellationSignal.setOnCancelListener(new PrintCancelListener(callback));
        }
        try {
            // Copies in 1 KB chunks; read returns -1 at end of file, which ends the loop.
            byte[] buf = new byte[1024];

            int bytesRead;
            // The requested page ranges are not consulted: the whole file is written.
            while ((bytesRead = input.read(buf)) > 0) {
                // On a cancel mid-copy it returns without calling the callback here, since the
                // installed cancel listener reports the cancellation.
                if (cancellationSignal != null && cancellationSignal.isCanceled()) {
                    return;
                }
                output.write(buf, 0, bytesRead);
            }
            // The listener is removed before success is reported, so a later cancel cannot report
            // a cancellation for a finished write.
            if (cancellationSignal != null) {
                cancellationSignal.setOnCancelListener(null);
                if (cancellationSignal.isCanceled()) {
                    return;
                }
            }

            // Success is reported for all pages, matching the full copy above.
            callback.onWriteFinished(new PageRange[] { PageRange.ALL_PAGES });
        } catch (Exception e) {
            // Any failure while copying also clears the listener and reports the exception text as
            // the error.
            if (cancellationSignal != null) {
                cancellationSignal.setOnCancelListener(null);
            }
            callback.onWriteFailed(e.toString());
        } finally {
            try {
                input.close();
                output.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
