// Stand-in for the help-center SDK (not served): its storage.
package helpcenter;

public interface Storage {
}
