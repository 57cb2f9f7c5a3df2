/*
 * Document-file action that does nothing beyond rejecting a null file. FavoriteFragment passes its
 * shared instance as the first DocAdapter handler.
 */
package app.docfiles;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import model.DocFile;

public final class NoOpDocFileAction extends Lambda implements Function1 {
    public static final NoOpDocFileAction INSTANCE = new NoOpDocFileAction();

    public NoOpDocFileAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((DocFile) obj, "docFile");
        return Unit.INSTANCE;
    }
}
