// Stand-in for the help-center SDK (not served): key-value storage.
package zendesk.internal;

public interface KeyValueStorage {
    Object get(Class type, String key);

    void put(Object value, String key);

    String getString(String key);

    void putString(String key, String value);

    void remove(String key);

    void clear();
}
