/*
 * Stateless singleton that accepts a DocFile and does nothing beyond the null check.
 * RecentFragment passes it as the first DocAdapter callback.
 */
package app.recent;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import model.DocFile;

import kotlin.Unit;

public final class NoOpDocFileAction extends Lambda implements Function1 {
    public static final NoOpDocFileAction INSTANCE = new NoOpDocFileAction();

    @Override
    public final Unit invoke(Object item) {
        Intrinsics.checkNotNullParameter((DocFile) item, "docFile");
        return Unit.INSTANCE;
    }

    public NoOpDocFileAction() {
        super(1);
    }
}
