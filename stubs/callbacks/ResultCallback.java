// Stand-in for the help-center SDK's result callback interface (not served): told of a result or of a failure; either is ignored unless the implementation takes it.
package callbacks;

public interface ResultCallback<T> {
    default void B(T result) {
    }

    default void u(Failure error) {
    }
}
