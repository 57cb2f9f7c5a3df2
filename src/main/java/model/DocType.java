/*
 * Groups a document category's resource ids, its accepted extensions and the DocFile list loaded
 * for it, and carries the whole group through a Parcel. writeToParcel writes the int fields, then
 * a presence flag for iconFileId, then the file count followed by each DocFile written inline,
 * then isLoad. DocTypeCreator reads in the same order and rebuilds each file with DocFile.CREATOR.
 * equals and hashCode include the files list, so two types with identical ids differ once their
 * lists differ in content or order.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

public final class DocType implements Parcelable {
    public final int typeId;
    public final int getId() { return typeId; }
    public final ArrayList<String> extensionFile;

    public final int iconId;

    public final int titleId;

    public final int nameId;

    public final int colorBackgroundId;
    public final int noFileStringId;

    public final Integer iconFileId;

    /**
     * Not final, so the list can be replaced. equals, hashCode and the Parcel layout all read its
     * current contents.
     */
    public ArrayList<DocFile> files;

    public final boolean isLoad;
    public static final Creator<DocType> CREATOR = new DocTypeCreator();

    public DocType(
            int id,
            ArrayList<String> extensionFile,
            int iconId,
            int titleId,
            int nameId,
            int colorBackgroundId,
            int noFileStringId,
            Integer iconFileId,
            ArrayList<DocFile> files,
            boolean isLoad) {
        // extensionFile and files must be non-null; iconFileId is the only reference argument
        // allowed to be null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(extensionFile, "extensionFile");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(files, "files");

        this.typeId = id;
        this.extensionFile = extensionFile;
        this.iconId = iconId;
        this.titleId = titleId;
        this.nameId = nameId;
        this.colorBackgroundId = colorBackgroundId;
        this.noFileStringId = noFileStringId;
        this.iconFileId = iconFileId;
        this.files = files;
        this.isLoad = isLoad;
    }

    // Bits set in mask select the default values of the trailing arguments.
    public DocType(int id, ArrayList extensionFile, int iconId, int titleId, int nameId, int colorBackgroundId, int noFileStringId, Integer iconFileId, int mask) {
        // isLoad is true only when bit 512 is set, and files becomes a fresh empty list only under
        // bit 256. For example, mask 896 (128 + 256 + 512) yields a null iconFileId, an empty
        // files list and isLoad true.
        this(id, extensionFile, iconId, titleId, nameId, colorBackgroundId, noFileStringId, (mask & 128) != 0 ? null : iconFileId, (mask & 256) != 0 ? new ArrayList() : null, (mask & 512) != 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DocType)) {
            return false;
        }
        DocType other = (DocType) obj;
        // Fields are compared in declaration order. extensionFile and files use ArrayList
        // equality, which matches element by element in order, so each DocFile's own equals
        // decides.
        if (this.typeId != other.typeId) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.extensionFile, other.extensionFile)) {
            return false;
        }
        if (this.iconId != other.iconId) {
            return false;
        }
        if (this.titleId != other.titleId) {
            return false;
        }
        if (this.nameId != other.nameId) {
            return false;
        }
        if (this.colorBackgroundId != other.colorBackgroundId) {
            return false;
        }
        if (this.noFileStringId != other.noFileStringId) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.iconFileId, other.iconFileId)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.files, other.files)) {
            return false;
        }
        return this.isLoad == other.isLoad;
    }

    @Override
    public int hashCode() {
        // Follows the same field order as equals. files.hashCode folds in every DocFile's
        // hashCode, so changing any contained file alters this value.
        int baseHash = ((((((((((((this.typeId * 31) + this.extensionFile.hashCode()) * 31) + this.iconId) * 31) + this.titleId) * 31) + this.nameId) * 31) + this.colorBackgroundId) * 31) + this.noFileStringId) * 31;
        Integer iconFile = this.iconFileId;
        return ((((baseHash + (iconFile == null ? 0 : iconFile.hashCode())) * 31) + this.files.hashCode()) * 31) + (this.isLoad ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("DocType(id=");
        sb.append(this.typeId);
        sb.append(", extensionFile=");
        sb.append(this.extensionFile);
        sb.append(", iconId=");
        sb.append(this.iconId);
        sb.append(", titleId=");
        sb.append(this.titleId);
        sb.append(", name=");
        sb.append(this.nameId);
        sb.append(", colorBackgroundId=");
        sb.append(this.colorBackgroundId);
        sb.append(", noFileStringId=");
        sb.append(this.noFileStringId);
        sb.append(", iconFileId=");
        sb.append(this.iconFileId);
        sb.append(", files=");
        sb.append(this.files);
        sb.append(", isLoad=");
        sb.append(this.isLoad);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(this.typeId);
        parcel.writeStringList(this.extensionFile);
        parcel.writeInt(this.iconId);
        parcel.writeInt(this.titleId);
        parcel.writeInt(this.nameId);
        parcel.writeInt(this.colorBackgroundId);
        parcel.writeInt(this.noFileStringId);
        // A 0 flag alone stands for null; otherwise a 1 flag is followed by the value, which the
        // conditional in DocTypeCreator reads back.
        Integer iconFile = this.iconFileId;
        if (iconFile == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(iconFile.intValue());
        }
        // The count comes before the files so the reader knows how many DocFile records to rebuild
        // before it reaches isLoad.
        parcel.writeInt(this.files.size());
        Iterator<DocFile> it = this.files.iterator();
        while (it.hasNext()) {
            // Each file is written inline with no type marker. The reader must therefore call
            // DocFile.CREATOR directly, and the DocFile layout becomes part of this one.
            it.next().writeToParcel(parcel, flags);
        }
        parcel.writeInt(this.isLoad ? 1 : 0);
    }

    public static final class DocTypeCreator implements Creator<DocType> {
        @Override
        public DocType createFromParcel(Parcel parcel) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, "parcel");
            int id = parcel.readInt();
            // createStringArrayList reads the list that writeStringList wrote.
            ArrayList<String> stringArrayList = parcel.createStringArrayList();
            int iconId = parcel.readInt();
            int titleId = parcel.readInt();
            int nameId = parcel.readInt();
            int colorBackgroundId = parcel.readInt();
            int noFileStringId = parcel.readInt();
            Integer iconFileId = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            int fileCount = parcel.readInt();
            // Sized to the count, so the loop adds fileCount entries without regrowing.
            ArrayList files = new ArrayList(fileCount);
            for (int index = 0; index != fileCount; index++) {
                files.add(DocFile.CREATOR.createFromParcel(parcel));
            }
            // The isLoad read is an argument here, so it runs after the file loop, matching its
            // place as the last value written.
            return new DocType(id, stringArrayList, iconId, titleId, nameId, colorBackgroundId, noFileStringId, iconFileId, files, parcel.readInt() != 0);
        }

        @Override
        public DocType[] newArray(int size) {
            return new DocType[size];
        }
    }
}
