package network;

/**
 * Told whether the device is online each time a screen checks the connection.
 */
public interface NetworkListener {
    void onPremiumChanged(boolean isConnected);
}
