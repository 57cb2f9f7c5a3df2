/*
 * Immutable event carrying a non-null display name; equality, hashing and text form are all
 * derived from that string.
 */
package event;

import kotlin.jvm.internal.Intrinsics;

public final class SaveAsEvent {

    public final String displayName;

    public SaveAsEvent(String displayName2) {
        // Rejects null up front, so hashCode can call displayName.hashCode without a null guard.
        Intrinsics.checkNotNullParameter(displayName2, "displayName");
        this.displayName = displayName2;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof SaveAsEvent)) return false;
        if (!Intrinsics.areEqual(this.displayName, ((SaveAsEvent) o).displayName)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.displayName.hashCode();
    }

    @Override
    public final String toString() {
        return "SaveAsEvent(displayName=" + this.displayName + ")";
    }
}
