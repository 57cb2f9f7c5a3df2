// Stand-in for the help-center SDK (not served): the session's storage of values by key.
package helpcenter;

public interface SessionStorage {
    Object get(String key, Class type);

    void put(Object value, String key);
}
