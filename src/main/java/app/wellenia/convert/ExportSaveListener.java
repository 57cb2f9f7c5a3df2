/*
 * Completion listener for exporting a document to a path. A zero result records that path as the
 * view model's output file; any other result is handed to ToolViewModel.onSaveFailed with the same
 * callback.
 */
package app.wellenia.convert;

import com.artifex.solib.SODocSaveListener;
import com.torvozo.ui.wellenia.viewmodel.ToolViewModel;

import app.state.AppState;

import java.io.File;

import kotlin.jvm.functions.Function1;

public final class ExportSaveListener implements SODocSaveListener {
    public final ToolViewModel viewModel;
    public final String path;
    public final Function1 callback;

    public ExportSaveListener(ToolViewModel viewModel, String path, Function1 callback) {
        this.viewModel = viewModel;
        this.path = path;
        this.callback = callback;
    }

    @Override
    public final void onComplete(int result, int error) {
        ToolViewModel viewModel = this.viewModel;
        Function1 callback = this.callback;
        if (result == 0) {
            viewModel.outputFile = new File(path);
            // On success, the callback fires only while AppState reports active. Otherwise it is
            // not called at all, although the output file has already been set.
            if (AppState.isActive()) {
                callback.invoke(Boolean.TRUE);
            }
        } else {
            ToolViewModel.onSaveFailed(viewModel, callback);
        }
    }
}
