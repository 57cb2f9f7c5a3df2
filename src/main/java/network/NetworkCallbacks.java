package network;

/**
 * Holds the one process-wide listener for connection checks (App registers itself).
 */
public final class NetworkCallbacks {
    public static NetworkListener listener;

    private NetworkCallbacks() {
    }

    public static void setListener(NetworkListener networkListener) {
        listener = networkListener;
    }
}
