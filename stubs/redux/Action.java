// Stand-in for the help-center SDK's state-store library (not served): an action.
package redux;

public class Action<T> extends statestore.Action<T> {
    public Action(T data, String type) {
        super(data, type);
    }
}
