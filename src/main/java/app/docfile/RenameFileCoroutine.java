package app.docfile;

import java.io.File;

import app.file.PathWithSize;
import app.file.PathWithSizeInfo;
import event.UpdateDocFileEvent;
import model.DocFile;
import rj.y_2;

/**
 * Moves an item's favorite and recent entries and its pinned position to a new path, then posts an
 * update event; the file on disk is not touched here.
 */
@dj.e_2(c = "com.pelvivik.alldocument.pdfreader.mainfeature.utils.provider.DocFileProvider$renameFile$1", f = "DocFileProvider.kt", l = {}, m = "invokeSuspend")
public final class RenameFileCoroutine extends dj.i
        implements ij.p {
    public final DocFile item;
    public final File newFile;

    public RenameFileCoroutine(DocFile docFile, File file,
            bj.d_2<? super RenameFileCoroutine> completion) {
        super(completion);
        item = docFile;
        newFile = file;
    }

    @Override
    public final bj.d_2<zi.h> g(Object value, bj.d_2<?> completion) {
        return (bj.d_2<zi.h>) (bj.d_2) new RenameFileCoroutine(item, newFile, (bj.d_2) completion);
    }

    @Override
    public final Object i(Object scope, Object continuation) {
        return ((RenameFileCoroutine) (Object) g((y_2) scope, (bj.d_2) continuation))
                .k(zi.h.a);
    }

    @Override
    public final Object k(Object result) {
        com.google.android.gms.internal.ads.d_2.B(result);
        // Both stores are keyed by the old path, so the entries must be deleted before item.path
        // changes below.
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
        jj.i.f(path, "file");
        jj.i.f(fileName, "fileName");
        jj.i.f(password, "password");
        // The item itself is changed in place below; this separate object keeps the old values for
        // the event.
        DocFile previous = new DocFile(path, fileName, createTime, accessTime, iconSource, isFavorite,
                isSelected, idType, isShowFavorite, timeModified, isLabel,
                labelStringId, timeFavorite, isNewFileAdded, password);
        DocFileProvider.pinnedFiles.remove(item);
        String name = newFile.getName();
        jj.i.e(name, "newFile.name");
        item.fileName = name;
        String newPath = newFile.getPath();
        jj.i.e(newPath, "newFile.path");
        item.path = newPath;
        // The same object goes to the front of the pinned list, even if it was not pinned before.
        DocFileProvider.pinnedFiles.add(0, item);

        // The favorite time from before the rename is carried over unchanged.
        DocFileProvider.getFavoriteDao().insert(new PathWithSize(timeFavorite,
                newFile.getPath()));

        // The recent entry gets the current time, not the old access time.
        DocFileProvider.getRecentDao().insert(new PathWithSizeInfo(System
                .currentTimeMillis(), newFile.getPath()));
        // Posted last, after both stores and the pinned list hold the new path.
        ql.b_2.b().e(new UpdateDocFileEvent(item, previous));
        return zi.h.a;
    }

}
