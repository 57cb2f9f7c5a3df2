/*
 * Brings app state in line with a `DocFile` renamed to `newFile`; the code here reads only
 * `newFile`'s name and path and does not touch the file on disk. It first deletes the old path's
 * rows from the favorite and recent DAOs, then snapshots the item's fields into `previous`. Next
 * it updates the item's name and path and moves it to the front of `DocFileProvider.pinnedFiles`.
 * It then writes the new DAO rows and posts an `UpdateDocFileEvent` carrying the updated item and
 * the snapshot.
 */
package app.docfile;

import java.io.File;

import app.file.PathWithSize;
import app.file.PathWithSizeInfo;
import event.UpdateDocFileEvent;
import model.DocFile;
import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;

@DebugMetadata(c = "com.pelvivik.alldocument.pdfreader.mainfeature.utils.provider.DocFileProvider$renameFile$1", f = "DocFileProvider.kt", l = {}, m = "invokeSuspend")
public final class RenameFileCoroutine extends SuspendLambda
        implements Function2<Object, Object, Object> {
    public final DocFile item;
    public final File newFile;

    public RenameFileCoroutine(DocFile docFile, File file,
            Continuation<? super RenameFileCoroutine> completion) {
        super(2, (Continuation) completion);
        item = docFile;
        newFile = file;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new RenameFileCoroutine(item, newFile, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RenameFileCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // These deletes must run before `item.path` is overwritten below, or they would target the
        // new path and leave the old rows behind.
        DocFileProvider.getFavoriteDao().delete(new PathWithSize(item.path));
        DocFileProvider.getRecentDao().delete(new PathWithSizeInfo(item.path));

        // Copy of the item as it was before the rename.
        String path = item.path;
        String fileName = item.fileName;
        long createTime = item.createTime;
        long accessTime = item.accessTime;
        Integer iconSource = item.iconSource;
        boolean isFavorite = item.isFavorite;
        boolean isSelected = item.isSelected;
        int idType = item.idType;
        boolean isShowFavorite = item.isShowFavorite;
        Integer timeModified = item.timeModified;
        boolean isLabel = item.isLabel;
        int labelStringId = item.labelStringId;
        long timeFavorite = item.timeFavorite;
        boolean isNewFileAdded = item.isNewFileAdded;
        String password = item.password;
        // A null path, file name or password throws here, after the DAO deletes but before the
        // list or item changes.
        Intrinsics.checkNotNullParameter(path, "file");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(password, "password");
        // `item` itself is mutated below, so this separate object is the only record of the old
        // values that gets passed to the event.
        DocFile previous = new DocFile(path, fileName, createTime, accessTime, iconSource, isFavorite,
                isSelected, idType, isShowFavorite, timeModified, isLabel,
                labelStringId, timeFavorite, isNewFileAdded, password);
        // Removing and then inserting at index 0 moves the renamed item to the front; `add(0,
        // item)` runs even when `remove` found no match.
        DocFileProvider.pinnedFiles.remove(item);
        String name = newFile.getName();
        Intrinsics.checkNotNullExpressionValue(name, "newFile.name");
        item.fileName = name;
        String newPath = newFile.getPath();
        Intrinsics.checkNotNullExpressionValue(newPath, "newFile.path");
        item.path = newPath;
        DocFileProvider.pinnedFiles.add(0, item);

        // The favorite time from before the rename is carried over unchanged.
        // Only a favourite has a row to carry over (any row makes the file a favourite at the next
        // scan).
        if (isFavorite) {
        // `timeFavorite` was read before the rename, so the new row keeps the original favorite
        // time.
        DocFileProvider.getFavoriteDao().insert(new PathWithSize(timeFavorite,
                newFile.getPath()));
        }

        // The recent entry gets the current time instead of the item's old `accessTime`.
        DocFileProvider.getRecentDao().insert(new PathWithSizeInfo(System
                .currentTimeMillis(), newFile.getPath()));
        // The event is posted last, after the DAO rows and the list are updated. It carries the
        // updated item first and the pre-rename snapshot second.
        EventBus.getDefault().post(new UpdateDocFileEvent(item, previous));
        return Unit.INSTANCE;
    }

}
