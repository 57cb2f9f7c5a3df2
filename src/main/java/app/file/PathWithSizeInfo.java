package app.file;

import kotlin.jvm.internal.Intrinsics;

public final class PathWithSizeInfo extends file.RecentFile {
    /** The time column of the row (favorite or recent time). */
    public PathWithSizeInfo(long size, String path) {
        super(size, path);
        Intrinsics.checkNotNullParameter(path, "path");
    }

    /**
     * Size defaults to 0 when only a path is given. The path must not be null.
     */
    public PathWithSizeInfo(String path) {
        this(0L, path);
    }
}
