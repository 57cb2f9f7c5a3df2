// Stand-in for the Artifex SmartOffice SDK's print helper (the SDK is not served): hands a PDF document's file to Android's print manager; other documents can't be printed without the engine.
package com.artifex.sonui.editor;

import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;

import com.artifex.solib.FileUtils;
import com.artifex.solib.SODoc;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PrintHelperPdf {
    private static boolean printing;

    public static boolean isPrinting() { return printing; }
    public static void setPrinting(boolean value) { printing = value; }

    public void print(Context context, SODoc doc) {
        if (doc == null || !FileUtils.hasExtension(doc.getPath(), "pdf")) return;
        final String path = doc.getPath();
        PrintManager pm = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
        if (pm == null) return;
        printing = true;
        pm.print("document", new PrintDocumentAdapter() {
            @Override
            public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal signal,
                                 LayoutResultCallback callback, Bundle extras) {
                callback.onLayoutFinished(new PrintDocumentInfo.Builder("document.pdf")
                        .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).setPageCount(doc.r()).build(), true);
            }

            @Override
            public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal signal,
                                WriteResultCallback callback) {
                try (InputStream in = new FileInputStream(path); OutputStream out = new FileOutputStream(destination.getFileDescriptor())) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
                    callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
                } catch (IOException e) {
                    callback.onWriteFailed(e.getMessage());
                }
            }

            @Override
            public void onFinish() {
                printing = false;
            }
        }, null);
    }
}
