// Stand-in for the help-center SDK (not served): what actions are dispatched to.
package statestore;

public interface Dispatcher {
    void dispatch(Action action);
}
