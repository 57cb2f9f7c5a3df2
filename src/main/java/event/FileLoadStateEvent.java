/*
 * Immutable value event holding one integer state; two events are equal exactly when their states
 * match, and the hash is the state itself.
 */
package event;

public final class FileLoadStateEvent {

    public final int state;

    public final String toString() {
        return new StringBuilder("FileLoadStateEvent(state=").append(state).append(')').toString();
    }

    public FileLoadStateEvent(int state) {
        this.state = state;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof FileLoadStateEvent)) return false;

        FileLoadStateEvent other = (FileLoadStateEvent) o;
        return this.state == other.state;
    }

    @Override
    public final int hashCode() {
        // Returning the raw int keeps equal states hashing equal.
        return state;
    }
}
