// Stand-in for the help-center SDK (not served): the session repository.
package helpcenter;

public interface SessionRepository {
}
