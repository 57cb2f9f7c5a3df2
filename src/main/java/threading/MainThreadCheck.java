package threading;

/**
 * Caches the main thread, looked up lazily by the first caller.
 */
public final class MainThreadCheck {
    public static volatile Thread mainThread;

    private MainThreadCheck() {
    }
}
