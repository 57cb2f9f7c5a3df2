// Stand-in for the help-center SDK's state-store library (not served): a middleware between dispatch and the reducers.
package redux;

public interface Middleware {
}
