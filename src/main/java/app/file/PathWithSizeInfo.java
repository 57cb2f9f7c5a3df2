package app.file;

import kotlin.jvm.internal.Intrinsics;

public final class PathWithSizeInfo {
    public final String path;
    public final long size;

    public PathWithSizeInfo(long size, String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        this.path = path;
        this.size = size;
    }

    /**
     * Size defaults to 0 when only a path is given. The path must not be null.
     */
    public PathWithSizeInfo(String path) {
        this(0L, path);
    }
}
