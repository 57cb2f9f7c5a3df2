/*
 * Immutable value event carrying one page number, with equality, hashing and text form all driven
 * by that single field.
 */
package event;

public final class CloseSlideEvent {

    public final int page;

    /**
     * Defaults the page to 0 by delegating to the int constructor.
     */
    public CloseSlideEvent() {
        this(0);
    }

    public final String toString() {
        return new StringBuilder("CloseSlideEvent(page=").append(page).append(')').toString();
    }

    public CloseSlideEvent(int page2) {
        this.page = page2;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof CloseSlideEvent)) return false;

        CloseSlideEvent other = (CloseSlideEvent) o;
        return this.page == other.page;
    }

    @Override
    public final int hashCode() {
        return page;
    }
}
