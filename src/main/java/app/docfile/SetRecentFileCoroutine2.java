/*
 * Resolves a content URI to a file path and hands the matching DocFile to SetRecentFileCoroutine,
 * launched on a new scope on the IO dispatcher. It reads the _data column of the URI's first row,
 * does nothing if that file no longer exists, and reuses the DocFileProvider.docFiles entry with
 * the same path. When there is no such entry it builds a new DocFile: type and icon come from
 * FileTypeCatalog.fileTypes, favorite status from DocFileProvider.favoritePaths and, for type 6,
 * screenshot status from DocFileProvider.screenshotPattern. Exceptions are printed rather than
 * thrown, and the cursor is closed in the finally block.
 */
package app.docfile;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import kotlinx.coroutines.CoroutineScopeKt;

import java.io.File;

import model.DocFile;
import model.DocType;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.io.FilesKt;
import collections.AppUtils;

@DebugMetadata(
        c = "com.pelvivik.alldocument.pdfreader.mainfeature.utils.provider.DocFileProvider$setRecentFile$2",
        f = "DocFileProvider.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SetRecentFileCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    public final Uri uri;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetRecentFileCoroutine2) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        String str = "_data";
        String[] strArr = {str};
        Cursor cursorQuery = null;
        try {
            try {
                // Only the _data column is requested; a null cursor skips all work.
                cursorQuery = this.context.getContentResolver().query(this.uri, strArr, null, null, null);
                if (cursorQuery != null) {
                    int columnIndexOrThrow = cursorQuery.getColumnIndexOrThrow(str);
                    // If the cursor has no rows, getString below throws, and the catch ends the
                    // work without a recent entry.
                    cursorQuery.moveToFirst();
                    String string = cursorQuery.getString(columnIndexOrThrow);
                    // A null _data value makes new File throw a NullPointerException, which the
                    // same catch prints.
                    File file = new File(string);
                    if (file.exists()) {
                        DocFile docFile = null;
                        // The loop does not stop at a match, so if several entries share the path
                        // the last one is used; paths are compared as exact strings.
                        for (DocFile candidate : DocFileProvider.docFiles) {
                            if (Intrinsics.areEqual(candidate.path, file.getPath())) {
                                docFile = candidate;
                            }
                        }
                        if (docFile == null) {
                            // Take icon and type from the last file type whose extensions match
                            Integer iconFileId = null;
                            int typeId = 0;
                            for (DocType docType : FileTypeCatalog.fileTypes) {
                                // Example: report.docx has the extension docx, found only in
                                // wordFiles, so typeId is 1 with that type's icon; a .zip file
                                // matches nothing, since zipFiles is not in fileTypes, and keeps
                                // typeId 0 and a null icon.
                                if (docType.extensionFile.contains(FilesKt.getExtension(file))) {
                                    iconFileId = docType.iconFileId;
                                    typeId = docType.typeId;
                                }
                            }
                            boolean matchesPattern;
                            // Only type 6 files, jpg or png, are checked against the pattern;
                            // every other type, including unmatched files with typeId 0, is marked
                            // true.
                            if (typeId == 6) {
                                kotlin.text.Regex pattern = DocFileProvider.screenshotPattern;
                                String path = file.getPath();
                                matchesPattern = pattern.containsMatchIn(path);
                            } else {
                                matchesPattern = true;
                            }
                            String name = file.getName();
                            // lastModified is read twice to fill two timestamp arguments, and it
                            // returns 0 if the file has vanished in the meantime.
                            long jLastModified = file.lastModified();
                            long jLastModified2 = file.lastModified();
                            boolean zContains = DocFileProvider.favoritePaths.contains(file.getPath());
                            docFile = new DocFile(string, name, jLastModified, jLastModified2, iconFileId, zContains,
                                    typeId, matchesPattern, null, 32320);
                        }
                        // A fresh CoroutineScope on Dispatchers.IO is made for each call, and
                        // whatever AppUtils.launch returns is not kept.
                        AppUtils.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, new SetRecentFileCoroutine(docFile, null), 3);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return Unit.INSTANCE;
        } finally {
            // The cursor is closed here on every path, including after a caught exception or an
            // early return of Unit.
            if (cursorQuery != null) {
                cursorQuery.close();
            }
        }
    }

    public SetRecentFileCoroutine2(Context context, Uri uri, Continuation<? super SetRecentFileCoroutine2> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
        this.uri = uri;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SetRecentFileCoroutine2(this.context, this.uri, (Continuation) continuation);
    }
}
