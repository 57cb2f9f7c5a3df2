// Stand-in for the help-center SDK (not served): an action of its state store: a value and its type name.
package statestore;

public class Action<T> {
    public final T data;
    public final String type;

    public Action(T data, String type) {
        this.data = data;
        this.type = type;
    }
}
