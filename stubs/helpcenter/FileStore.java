// Stand-in for the help-center SDK (not served): its file store.
package helpcenter;

public interface FileStore {
}
