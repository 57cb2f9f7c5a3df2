package update;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/**
 * Hands the result of a Play task (e.g. the app update info) to a Kotlin function.
 */
public final class UpdateSuccessListener implements OnSuccessListener {
    public final Function1 function;

    public UpdateSuccessListener(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onSuccess(Object result) {
        this.function.invoke(result);
    }
}
