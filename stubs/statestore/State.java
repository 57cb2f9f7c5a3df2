// Stand-in for the help-center SDK (not served): its state, one value per class.
package statestore;

public interface State {
    <T> T get(Class<T> type);
}
