package home;

import functions.LambdaBase;

import ij.l;

import zi.h;

public final class ViewClickIgnorer extends LambdaBase implements l {
    /**
     * Shared stateless instance. f accepts any argument and always returns h.a.
     */
    public static final ViewClickIgnorer instance=new ViewClickIgnorer();
    @Override
    public final Object f(Object view) {
        // Nothing is done with the view

        return h.a;
    }

    public ViewClickIgnorer() {
        super(1);
    }
}
