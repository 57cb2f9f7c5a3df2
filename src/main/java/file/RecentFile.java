package file;

/** A row of the recent table: the file's path and the time it was last opened. */
public class RecentFile {
    public final String path;
    public final long time;

    public RecentFile(long time, String path) {
        this.path = path;
        this.time = time;
    }
}
