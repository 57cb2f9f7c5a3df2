// Stand-in for the help-center SDK (not served): a scope of its storage.
package helpcenter;

public interface StorageScope {
}
