/*
 * Default row-click action for BindingAdapter that ignores its arguments and returns Unit. Every
 * adapter uses the one shared instance.
 */
package app.base;

import androidx.viewbinding.ViewBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpBinder extends Lambda<Unit> implements Function3<Object, ViewBinding, Integer, Unit> {
    public static final NoOpBinder INSTANCE = new NoOpBinder();

    public NoOpBinder() {
        super(3);
    }

    @Override
    public final Unit invoke(Object obj, ViewBinding viewBinding, Integer position) {
        // Unboxing throws on a null position, and the next line throws on a null binding.
        position.intValue();
        Intrinsics.checkNotNullParameter(viewBinding, "v");
        return Unit.INSTANCE;
    }
}
