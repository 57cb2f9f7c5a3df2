/*
 * Immutable value event; its only constructor fixes page 0 and search true, so every instance
 * compares equal and hashes the same.
 */
package event;

public final class ChangeScreenEvent {

    public final boolean search;
    public final int page;

    public ChangeScreenEvent() {
        this.page = 0;
        this.search = true;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof ChangeScreenEvent)) return false;

        ChangeScreenEvent other = (ChangeScreenEvent) o;
        if (this.page != other.page) return false;
        return this.search == other.search;
    }

    @Override
    public final int hashCode() {
        // Combines both fields, e.g. page 0 with search true gives 0*31 + 1 = 1.
        return (this.page * 31) + (this.search ? 1 : 0);
    }

    public final String toString() {
        return "ChangeScreenMain(page=" + this.page + ", isSearch=" + this.search + ")";
    }
}
