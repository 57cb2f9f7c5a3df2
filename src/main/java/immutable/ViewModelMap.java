package immutable;

/**
 * The view-model providers of the view-model component, keyed by the view model's class name.
 */
public final class ViewModelMap<V> extends KeyedMap<String, V> {
    public ViewModelMap(Entry<String, V>[] entries) {
        super(entries);
    }
}
