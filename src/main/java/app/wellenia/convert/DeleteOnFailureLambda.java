/*
 * Callback for a boolean outcome. It ends the view model's processing, forwards the outcome to the
 * caller's callback, and deletes the file when the outcome is false.
 */
package app.wellenia.convert;

import com.torvozo.ui.wellenia.viewmodel.ToolViewModel;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DeleteOnFailureLambda extends Lambda implements Function1 {
    public final ToolViewModel $viewModel;
    public final Function1<Boolean, Unit> $callback;
    public final File $file;

    @Override
    public final Object invoke(Object o) {
        boolean success = (Boolean) o;
        // Processing ends before the callback runs, and the file is removed only after the
        // callback has seen the failure.
        $viewModel.finishProcessing();
        $callback.invoke(success);
        if (!success) {
            $file.delete();
        }
        return Unit.INSTANCE;
    }

    public DeleteOnFailureLambda(ToolViewModel viewModel, File file, Function1<Boolean, Unit> callback) {
        super(1);
        $viewModel = viewModel;
        $callback = callback;
        $file = file;
    }
}
