package home;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ViewClickIgnorer extends Lambda implements Function1 {
    /**
     * Shared stateless instance. invoke accepts any argument and always returns Unit.
     */
    public static final ViewClickIgnorer instance=new ViewClickIgnorer();
    @Override
    public final Object invoke(Object view) {
        // Nothing is done with the view

        return Unit.INSTANCE;
    }

    public ViewClickIgnorer() {
        super(1);
    }
}
