// Stand-in for the help-center SDK (not served): the cache of requests.
package cache;

public interface RequestCache {
}
