/*
 * Callback with one no-argument refresh method that returns nothing.
 */
package app.print.ui;

public interface Refresher {
    void refresh();
}
