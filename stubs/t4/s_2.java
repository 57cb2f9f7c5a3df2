// Stand-in for an obfuscated class of the Box Android SDK (not served): a Box object read from JSON, with a cache of values parsed from its fields.
package t4;

import java.util.HashMap;

import z5.g_2;

public class s_2 {
    /** The JSON of the object and the values parsed from it. */
    public final a_2 a;

    public s_2(g_2 json) {
        this.a = new a_2(json);
    }

    /** The text of the field with this name, or null. */
    public String f(String name) {
        g_2 value = a.b.r(name);
        return value == null || value.d() ? null : value.l();
    }

    /** The JSON of an object and a cache of values parsed from its fields, by field name. */
    public static class a_2 {
        public final HashMap<String, Object> a = new HashMap<>();
        public final g_2 b;

        public a_2(g_2 json) {
            this.b = json;
        }
    }
}
