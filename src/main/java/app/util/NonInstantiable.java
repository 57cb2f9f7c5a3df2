/*
 * Its only constructor throws a NullPointerException, so no instance is ever created.
 */
package app.util;

public final class NonInstantiable<T> {
    public NonInstantiable() {
        throw null;
    }
}
