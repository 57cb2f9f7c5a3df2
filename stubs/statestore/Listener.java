// Stand-in for the help-center SDK (not served): a listener of its state store.
package statestore;

public interface Listener {
    void update(Object state);
}
