/*
 * Receives a converted document's bytes and chooses a new PDF file in the app's files directory.
 * It stores that file on the view model as the output file and hands the bytes and callback to
 * ToolViewModel.saveBytes.
 */
package app.wellenia.convert;

import com.pelvivik.alldocument.pdfreader.App;
import com.torvozo.ui.wellenia.viewmodel.ToolViewModel;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SavePdfBytes extends Lambda implements Function1 {
    public final ToolViewModel $viewModel;
    public final Function1<Boolean, Unit> $callback;

    // Writes the bytes to a timestamped PDF in the app's files directory.
    @Override
    public final Object invoke(Object o) {
        byte[] bytes = (byte[]) o;
        String absolutePath = App.Companion.getInstance().getFilesDir().getAbsolutePath();
        File dir = new File(absolutePath);
        // The files directory is created only if it is missing.
        if (!dir.exists()) {
            dir.mkdir();
        }
        // The file name is the millisecond clock plus ".pdf"; a reading of 123456 gives
        // 123456.pdf.
        String name = System.currentTimeMillis() + ".pdf";
        File file = new File(dir, name);
        ToolViewModel viewModel = this.$viewModel;
        // No path is passed to saveBytes, so the target file is recorded on the view model before
        // the call.
        viewModel.outputFile = file;
        ToolViewModel.saveBytes(viewModel, bytes, $callback);
        return Unit.INSTANCE;
    }

    public SavePdfBytes(ToolViewModel viewModel, Function1<? super Boolean, Unit> callback) {
        super(1);
        $viewModel = viewModel;
        $callback = (Function1<Boolean, Unit>) callback;
    }
}
