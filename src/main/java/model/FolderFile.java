/*
 * Describes a folder entry: optional icon and name resource ids, a type code, an extension list, a
 * directory path, a mutable size and a sub-name. It crosses a Parcel with each nullable id as a
 * presence flag plus value, and the type as its name string. FileTypeHelper.typeToName and
 * typeFromName convert the type in each direction. equals and hashCode include every field, so the
 * mutable size affects both. The masked constructor supplies defaults, including type 8.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.EnumParameterCheck;

import java.util.ArrayList;

import util.EnumOrdinals;

public final class FolderFile implements Parcelable {
    public final Integer icon;
    public final Integer name;

    public final int type;

    public final ArrayList<String> ex;
    public final String dirPath;

    /**
     * The only mutable field. It takes part in equals and hashCode, so changing it alters both.
     */
    public int size;

    public final String subName;

    public static final Creator<FolderFile> CREATOR = new FolderFileCreator();

    public FolderFile() {
        // Mask 127 sets every bit from 1 to 64, giving null icon and name, type 8, a new empty ex
        // list, empty dirPath and subName, and size 0.
        this(null, null, 0, null, null, null, 127);
    }

    public FolderFile(Integer icon, Integer name, int type, ArrayList<String> ex, String dirPath, int size, String subName) {
        EnumParameterCheck.checkNotNull(type, "type");
        // ex, dirPath and subName must be non-null; only icon and name accept null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ex, "ex");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dirPath, "dirPath");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subName, "subName");

        this.icon = icon;
        this.name = name;
        this.type = type;
        this.ex = ex;
        this.dirPath = dirPath;
        this.size = size;
        this.subName = subName;
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public FolderFile(Integer icon, Integer name, int type, ArrayList ex, String dirPath, String subName, int mask) {

        // size has no argument here and is always 0, so bit 32 has no effect. For example, mask 5
        // (1 + 4) gives a null icon and type 8 while keeping the given name, ex, dirPath and
        // subName.
        this((mask & 1) != 0 ? null : icon, (mask & 2) != 0 ? null : name, (mask & 4) != 0 ? 8 : type, (mask & 8) != 0 ? new ArrayList() : ex, (mask & 16) != 0 ? "" : dirPath, 0, (mask & 64) != 0 ? "" : subName);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FolderFile)) {
            return false;
        }
        FolderFile folderFile = (FolderFile) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.icon, folderFile.icon)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, folderFile.name)) {
            return false;
        }
        if (this.type != folderFile.type) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.ex, folderFile.ex)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.dirPath, folderFile.dirPath)) {
            return false;
        }
        if (this.size != folderFile.size) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.subName, folderFile.subName);
    }

    public int hashCode() {
        Integer iconValue = this.icon;
        int iconHash = (iconValue == null ? 0 : iconValue.hashCode()) * 31;
        Integer nameValue = this.name;
        // A 31-multiplier chain in the order icon, name, type ordinal, ex, dirPath (through
        // SplitType.combineHash), size, subName, covering the fields equals compares.
        return this.subName.hashCode() + ((SplitType.combineHash(this.dirPath, (this.ex.hashCode() + ((EnumOrdinals.ordinal(this.type) + (((nameValue != null ? nameValue.hashCode() : 0) + iconHash) * 31)) * 31)) * 31, 31) + this.size) * 31);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("FolderFile(icon=");
        sb.append(this.icon);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", type=");
        sb.append(FileTypeHelper.typeToNameOrNull(this.type));
        sb.append(", ex=");
        sb.append(this.ex);
        sb.append(", dirPath=");
        sb.append(this.dirPath);
        sb.append(", size=");
        sb.append(this.size);
        sb.append(", subName=");
        sb.append(this.subName);
        sb.append(')');
        return sb.toString();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, "out");
        Integer iconValue = this.icon;
        // Each nullable Integer is written as a 0 flag alone, or as a 1 flag followed by its
        // value.
        if (iconValue == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(iconValue.intValue());
        }
        Integer nameValue = this.name;
        if (nameValue == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(nameValue.intValue());
        }
        // typeToName throws for codes outside 1 to 8, so type must be in that range when parceled.
        // typeFromName reverses it on read.
        parcel.writeString(FileTypeHelper.typeToName(this.type));
        parcel.writeStringList(this.ex);
        parcel.writeString(this.dirPath);
        parcel.writeInt(this.size);
        parcel.writeString(this.subName);
    }

    public static final class FolderFileCreator implements Creator<FolderFile> {
        @Override
        public FolderFile createFromParcel(Parcel parcel) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are evaluated left to right, so the reads follow the write order: icon,
            // name, type name, ex, dirPath, size, subName.
            return new FolderFile(
                    (parcel.readInt() == 0) ? null : Integer.valueOf(parcel.readInt()),
                    (parcel.readInt() == 0) ? null : Integer.valueOf(parcel.readInt()),
                    FileTypeHelper.typeFromName(parcel.readString()),
                    parcel.createStringArrayList(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString()
            );
        }

        @Override
        public FolderFile[] newArray(int size) {
            return new FolderFile[size];
        }
    }
}
