/*
 * Declares the favorite-file operations: delete, insert, listing every row, and listing only
 * paths.
 */
package app.db.dao;

import java.util.ArrayList;

import file.FavoriteFile;

public interface FavoriteDao {

    void delete(FavoriteFile favorite);

    ArrayList<String> getPaths();

    void insert(FavoriteFile favorite);

    ArrayList<FavoriteFile> getAll();

}
