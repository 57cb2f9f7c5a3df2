// Stand-in for the help-center SDK's state-store library (not served): what actions are dispatched to.
package redux;

public interface Dispatcher extends statestore.Dispatcher {
}
