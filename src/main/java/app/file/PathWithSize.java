package app.file;

import kotlin.jvm.internal.Intrinsics;

public final class PathWithSize extends file.FavoriteFile {
    /** The time column of the row (favorite or recent time). */
    public PathWithSize(long size, String path) {
        super(size, path);
        Intrinsics.checkNotNullParameter(path, "path");
    }

    /**
     * Size defaults to 0 when only a path is given. The path must not be null.
     */
    public PathWithSize(String path) {
        this(0L, path);
    }
}
