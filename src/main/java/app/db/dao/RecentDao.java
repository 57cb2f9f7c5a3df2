/*
 * Declares recent-file operations: listing paths, deleting one entry, and inserting one entry.
 */
package app.db.dao;

import java.util.ArrayList;

import file.RecentFile;

public interface RecentDao {

    ArrayList<String> getPaths();

    void delete(RecentFile recent);

    void insert(RecentFile recent);

}
