/*
 * Declares the injection entry point that fills a FavoriteFragment's dependencies.
 */
package app.docfiles;

public interface DocListInjector {
    void injectFragment(FavoriteFragment favoriteFragment);
}
