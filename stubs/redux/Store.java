// Stand-in for the help-center SDK's state-store library (not served): the store.
package redux;

public interface Store extends Dispatcher {
}
