/*
 * Cancel listener holding one print write callback; when its signal is cancelled, it reports the
 * write as cancelled. PdfPrintAdapter installs it while copying.
 */
package app.tools;

import android.os.CancellationSignal;
import android.print.PrintDocumentAdapter;

public final class PrintCancelListener implements CancellationSignal.OnCancelListener {
    public final PrintDocumentAdapter.WriteResultCallback callback;

    public PrintCancelListener(PrintDocumentAdapter.WriteResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onCancel() {
        {
            this.callback.onWriteCancelled();
        }
    }
}
