/*
 * Receives a list of bitmaps and writes them as PNG files into one output directory. It then
 * reports the outcome once through a String callback and ends the view model's processing. The
 * callback gets the directory's path only when every write succeeded.
 */
package app.wellenia.convert;

import android.graphics.Bitmap;

import com.torvozo.ui.wellenia.viewmodel.ToolViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SaveBitmapsLambda extends Lambda implements Function1 {
    public final Function1<String, Unit> $callback;
    public final File $output;
    public final ToolViewModel $viewModel;

    // Saves each bitmap as "<index>.png" in the output directory, then reports its path (null when the list is empty or a write failed).
    @Override
    public final Object invoke(Object o) {
        // The argument must be an ArrayList of Bitmap; any other type fails on these casts.
        ArrayList list = (ArrayList) o;
        int size = list.size();
        Function1<String, Unit> callback = this.$callback;
        if (size > 0) {
            Iterator iterator = list.iterator();
            int index = 0;
            boolean failed = false;
            while (true) {
                boolean hasNext = iterator.hasNext();
                File output = $output;
                if (hasNext) {
                    Object item = iterator.next();
                    // Files are numbered from zero in list order, so three bitmaps give 0.png,
                    // 1.png and 2.png in the output directory.
                    int nextIndex = index + 1;
                    Bitmap bitmap = (Bitmap) item;
                    try {
                        File file = new File(output.getAbsolutePath(), index + ".png");
                        FileOutputStream stream = new FileOutputStream(file);
                        // The quality value of 100 has no effect for PNG, which is lossless.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        stream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A failed write does not stop the loop. Later bitmaps are still written,
                        // but the final result becomes null.
                        failed = true;
                    }
                    index = nextIndex;
                    continue;
                }
                // Reports the output directory, not a single file, or null if any write failed.
                callback.invoke(failed ? null : output.getPath());
                break;
            }
        } else {
            callback.invoke(null);
        }
        // Runs after the callback on both paths, the empty list and the written one.
        $viewModel.finishProcessing();
        return Unit.INSTANCE;
    }

    public SaveBitmapsLambda(ToolViewModel viewModel, File output, Function1<String, Unit> callback) {
        super(1);
        $callback = callback;
        $output = output;
        $viewModel = viewModel;
    }
}
