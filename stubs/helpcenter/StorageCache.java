// Stand-in for the help-center SDK (not served): its storage cache.
package helpcenter;

public interface StorageCache {
}
