/*
 * Immutable flag event whose only constructor sets multiple to true, so all instances are equal
 * and share hash 1.
 */
package event;

public final class RemoveMutilFileEvent {

    public final boolean multiple;

    public RemoveMutilFileEvent() {
        this.multiple = true;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof RemoveMutilFileEvent)) return false;

        RemoveMutilFileEvent other = (RemoveMutilFileEvent) o;
        return this.multiple == other.multiple;
    }

    @Override
    public final int hashCode() {
        // Same 1-or-0 mapping that equals relies on, keeping equal events hashed alike.
        return this.multiple ? 1 : 0;
    }

    @Override
    public final String toString() {
        return "RemoveMutilFileEvent(isBoolean=" + this.multiple + ")";
    }
}
