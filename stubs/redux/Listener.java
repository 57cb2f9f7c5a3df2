// Stand-in for the help-center SDK's state-store library (not served): a listener of the store.
package redux;

public interface Listener extends statestore.Listener {
}
