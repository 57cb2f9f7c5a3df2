// Stand-in for the help-center SDK (not served): the user's data store.
package helpcenter;

public interface UserStore {
}
