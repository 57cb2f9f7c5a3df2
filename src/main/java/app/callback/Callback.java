/*
 * Declares a single invoke() hook that takes no arguments and returns nothing.
 */
package app.callback;

public interface Callback<T> {
    void invoke();
}
