/*
 * Immutable event pairing a required new DocFile with an optional previous one; equality checks
 * both, and hashing folds them together while tolerating a null old file.
 */
package event;

import kotlin.jvm.internal.Intrinsics;

import model.DocFile;

public final class UpdateDocFileEvent {

    public final DocFile docFile;
    public final DocFile oldFile;

    public UpdateDocFileEvent(DocFile docFile2, DocFile oldFile2) {
        Intrinsics.checkNotNullParameter(docFile2, "docFile");
        this.docFile = docFile2;
        // oldFile is not checked, so it may be null; equals, hashCode and toString all handle that
        // case.
        this.oldFile = oldFile2;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof UpdateDocFileEvent)) return false;

        UpdateDocFileEvent other = (UpdateDocFileEvent) o;
        if (!Intrinsics.areEqual(this.docFile, other.docFile)) return false;
        if (!Intrinsics.areEqual(this.oldFile, other.oldFile)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A null old file contributes 0, so the hash is then docFile.hashCode() * 31.
        return (this.docFile.hashCode() * 31) + (this.oldFile == null ? 0 : this.oldFile.hashCode());
    }

    @Override
    public final String toString() {
        return "UpdateDocFileEvent(docFile=" + this.docFile + ", oldFile=" + this.oldFile + ")";
    }
}
