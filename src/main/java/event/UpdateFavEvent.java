/*
 * Immutable event wrapping one non-null DocFile, with equals, hashCode and toString all delegating
 * to that file.
 */
package event;

import kotlin.jvm.internal.Intrinsics;

import model.DocFile;

public final class UpdateFavEvent {

    public final DocFile docFile;

    public UpdateFavEvent(DocFile docFile2) {
        // Null is rejected here, which is what lets hashCode dereference docFile unguarded.
        Intrinsics.checkNotNullParameter(docFile2, "docFile");
        this.docFile = docFile2;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof UpdateFavEvent)) return false;
        // areEqual falls back to DocFile.equals, so events match whenever their files are equal.
        if (!Intrinsics.areEqual(this.docFile, ((UpdateFavEvent) o).docFile)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.docFile.hashCode();
    }

    @Override
    public final String toString() {
        return "UpdateFavEvent(docFile=" + this.docFile + ")";
    }
}
