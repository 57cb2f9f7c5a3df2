// Stand-in for the help-center SDK (not served): the cache's storage.
package zendesk.internal;

public interface CacheStorage {
    void clear();
}
