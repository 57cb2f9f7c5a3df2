package listeners;

/**
 * Told once when the retained scope it was added to is cleared.
 */
public interface ClearedListener {
    void onCleared();
}
