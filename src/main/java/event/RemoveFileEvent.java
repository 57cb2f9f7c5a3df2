/*
 * Immutable event wrapping one non-null DocFile; equality, hashing and text form delegate to that
 * file, so two events match when their files are equal.
 */
package event;

import kotlin.jvm.internal.Intrinsics;

import model.DocFile;

public final class RemoveFileEvent {

    public final DocFile docFile;

    public RemoveFileEvent(DocFile docFile2) {
        // Throws at construction on null, which lets hashCode call docFile.hashCode without a null
        // check.
        Intrinsics.checkNotNullParameter(docFile2, "docFile");
        this.docFile = docFile2;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof RemoveFileEvent)) return false;
        if (!Intrinsics.areEqual(this.docFile, ((RemoveFileEvent) o).docFile)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.docFile.hashCode();
    }

    @Override
    public final String toString() {
        return "RemoveFileEvent(docFile=" + this.docFile + ")";
    }
}
