package app.wellenia.convert;

import com.artifex.solib.SODoc;
import com.artifex.sonui.editor.SODocSession;
import com.torvozo.ui.wellenia.viewmodel.ToolViewModel;

import kotlin.jvm.functions.Function1;

/**
 * Exports the session's document to the given path. If no document is loaded it goes on to the
 * cloud conversion, as a failed export does.
 */
public final class ExportDocRunnable implements Runnable {
    public final SODocSession $session;
    public final String $path;
    public final ToolViewModel $viewModel;
    public final Function1 $callback;

    public ExportDocRunnable(SODocSession session, String path, ToolViewModel viewModel, Function1 callback) {
        this.$session = session;
        this.$path = path;
        this.$viewModel = viewModel;
        this.$callback = callback;
    }

    @Override
    public final void run() {
        SODoc doc = $session.getDoc();
        if (doc != null) {
            ToolViewModel viewModel = this.$viewModel;
            String path = this.$path;
            Function1 callback = this.$callback;
            // The result arrives later through ExportSaveListener, not from this call.
            doc.b(path, false, new ExportSaveListener(viewModel, path, callback));
        } else {
            ToolViewModel.onSaveFailed(this.$viewModel, this.$callback);
        }
    }
}
