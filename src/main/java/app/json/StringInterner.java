package app.json;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Helper class that canonicalizes strings by interning them,
 * a process often also called "interning".
 * The cache is cleared completely once it holds {@link #MAX_ENTRIES} entries.
 */
public final class StringInterner extends ConcurrentHashMap<String,String>
{

    public final static int MAX_ENTRIES = 180;

    public final static StringInterner SHARED = new StringInterner();

    public final Object lock;

    public StringInterner() {
        super(MAX_ENTRIES,  0.8f, 4);
        lock = new Object();
    }

    public String intern(final String str)
    {
        // ConcurrentHashMap rejects null, so a null str throws NullPointerException here.
        String result = get(str);
        if (result != null) {
            return result;
        }
        // The check is repeated under the lock so that only one thread clears. Gets and puts run
        // outside the lock, so the cap is only approximate.
        if (size() >= MAX_ENTRIES) {
            // Full: drop all entries
            synchronized (lock) {
                if (size() >= MAX_ENTRIES) {
                    clear();
                }
            }
        }

        // String.intern yields the JVM-wide canonical instance, which stays valid even after this
        // map is cleared.
        result = str.intern();
        put(result, result);
        return result;
    }
}
