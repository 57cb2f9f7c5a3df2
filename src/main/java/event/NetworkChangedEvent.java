/*
 * Immutable value event that reports one connectivity flag, so only two distinct values exist:
 * connected and not connected.
 */
package event;

public final class NetworkChangedEvent {

    public final boolean connected;

    public NetworkChangedEvent(boolean connected) {
        this.connected = connected;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof NetworkChangedEvent)) return false;

        NetworkChangedEvent other = (NetworkChangedEvent) o;
        return this.connected == other.connected;
    }

    @Override
    public final int hashCode() {
        // Maps true to 1 and false to 0, matching equals on the single flag.
        return this.connected ? 1 : 0;
    }

    @Override
    public final String toString() {
        return "NetworkChangedEvent(isConnect=" + this.connected + ")";
    }
}
