/*
 * Immutable flag event; its single constructor always sets recent to true, so every instance is
 * equal to every other and hashes to 1.
 */
package event;

public final class UpdateRecentEvent {

    public final boolean recent;

    public UpdateRecentEvent() {
        this.recent = true;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof UpdateRecentEvent)) return false;

        UpdateRecentEvent other = (UpdateRecentEvent) o;
        return this.recent == other.recent;
    }

    @Override
    public final int hashCode() {
        return this.recent ? 1 : 0;
    }

    @Override
    public final String toString() {
        return "UpdateRecentEvent(isBoolean=" + this.recent + ")";
    }
}
