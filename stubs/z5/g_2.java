// Stand-in for an obfuscated class of the Box Android SDK (not served): a JSON value (null, text, or an object of named values).
package z5;

import java.util.Map;

public class g_2 {
    private final Object value;

    /** value: null, a String, or a Map of field names to g_2 values. */
    public g_2(Object value) {
        this.value = value;
    }

    /** The value is JSON null. */
    public boolean d() {
        return value == null;
    }

    /** The value as text. */
    public String l() {
        if (value instanceof String)
            return (String) value;
        throw new UnsupportedOperationException("not a string: " + value);
    }

    /** The field with this name of an object value, or null when it has none. */
    public g_2 r(String name) {
        if (value instanceof Map)
            return (g_2) ((Map<?, ?>) value).get(name);
        return null;
    }
}
