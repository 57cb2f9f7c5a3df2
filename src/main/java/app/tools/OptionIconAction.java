/*
 * Single-argument view callback that OptionAdapter attaches to an option's second extra icon; when
 * invoked, it ignores the view and passes the captured option to that adapter's onOptionClick
 * callback.
 */
package app.tools;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import model.Option;

public final class OptionIconAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final OptionAdapter adapter;
    public final Option option;


    public OptionIconAction(OptionAdapter adapter, Option option) {
        super(1);
        this.adapter=adapter;
        this.option = option;
    }

    @Override
    public final Unit invoke(View it) {
        adapter.onOptionClick.invoke(option);
        return Unit.INSTANCE;
    }
}
