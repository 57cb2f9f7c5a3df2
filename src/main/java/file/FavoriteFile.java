package file;

/** A row of the favorite table: the file's path and the time it was marked as a favourite. */
public class FavoriteFile {
    public final String path;
    public final long time;

    public FavoriteFile(long time, String path) {
        this.path = path;
        this.time = time;
    }
}
