/*
 * StorageScope implementation with no members of its own.
 */
package helpcenter;

public final class ScopedStorage implements StorageScope {
}
