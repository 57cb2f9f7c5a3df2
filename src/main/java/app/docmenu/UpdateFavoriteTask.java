package app.docmenu;

import app.db.dao.FavoriteDao;
import app.docfile.DocFileProvider;
import app.file.PathWithSize;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import model.DocFile;

/**
 * Coroutine body started by DocumentListFragment.toggleStarred on the IO dispatcher: it writes the
 * file's new favorite state to the favorites table (a row with the favorite time when starred, no
 * row when not). invokeSuspend never suspends.
 */
public final class UpdateFavoriteTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DocFile docFile;
    public final boolean isFavorite;

    public UpdateFavoriteTask(DocFile docFile, boolean isFavorite, Continuation<? super UpdateFavoriteTask> continuation) {
        super(2, (Continuation) continuation);
        this.docFile = docFile;
        this.isFavorite = isFavorite;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UpdateFavoriteTask(this.docFile, this.isFavorite, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateFavoriteTask) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        FavoriteDao favoriteDao = DocFileProvider.INSTANCE.getFavoriteDAO();
        if (this.isFavorite) {
            favoriteDao.insert(new PathWithSize(this.docFile.timeFavorite, this.docFile.path));
        } else {
            favoriteDao.delete(new PathWithSize(this.docFile.path));
        }
        return Unit.INSTANCE;
    }
}
