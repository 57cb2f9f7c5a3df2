package immutable;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Read-only map built once from an array of entries, kept in the given order. A key given twice
 * is an error.
 */
public class KeyedMap<K, V> extends AbstractMap<K, V> {
    public final Map<K, V> map;

    public KeyedMap(Entry<K, V>[] entries) {
        LinkedHashMap<K, V> m = new LinkedHashMap<>();
        for (Entry<K, V> entry : entries) {
            if (m.put(entry.getKey(), entry.getValue()) != null) {
                throw new IllegalArgumentException("Duplicate key: " + entry.getKey());
            }
        }
        this.map = Collections.unmodifiableMap(m);
    }

    @Override
    public final V get(Object key) {
        return map.get(key);
    }

    @Override
    public final Set<Map.Entry<K, V>> entrySet() {
        return map.entrySet();
    }

    public static final class Entry<K, V> extends AbstractMap.SimpleImmutableEntry<K, V> {
        public Entry(K key, V value) {
            super(key, value);
        }
    }
}
