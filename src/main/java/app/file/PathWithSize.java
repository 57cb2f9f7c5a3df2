package app.file;

import kotlin.jvm.internal.Intrinsics;

public final class PathWithSize {
    public final String path;
    public final long size;

    public PathWithSize(long size, String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        this.path = path;
        this.size = size;
    }

    /**
     * Size defaults to 0 when only a path is given. The path must not be null.
     */
    public PathWithSize(String path) {
        this(0L, path);
    }
}
