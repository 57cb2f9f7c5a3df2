package retained;

/**
 * Lifecycle of a retained scope (a view model's): it ends once, when clear() runs.
 */
public interface ClearableLifecycle {
    void clear();
}
