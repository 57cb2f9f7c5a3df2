// Stand-in for the help-center SDK's state-store library (not served): a reducer of the state.
package redux;

public interface Reducer {
}
