/*
 * Holds one document entry's path, name, timestamps, display flags and password, and carries it
 * between Android components through a Parcel. writeToParcel and DocFileCreator.createFromParcel
 * share one field order: strings and longs go in directly, booleans as 0/1 ints, and each nullable
 * Integer as a 0/1 presence flag followed by its value only when present. equals and hashCode
 * cover every field, mutable ones included. The masked constructor fills the arguments a caller
 * leaves out with defaults.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

public final class DocFile implements Parcelable {
    /**
     * Mutable, unlike the timestamps. Changing it, or fileName, isFavorite, isSelected,
     * timeFavorite or password, after the object is placed in a hash-based collection changes its
     * hashCode.
     */
    public String path;
    public String fileName;
    public final long createTime;

    public final long accessTime;

    /**
     * May be null; in a Parcel it becomes a 0 flag alone, or a 1 flag followed by the value.
     */
    public final Integer iconSource;

    public boolean isFavorite;

    public boolean isSelected;

    public final int idType;
    public final boolean isShowFavorite;

    /**
     * Nullable like iconSource and parceled with the same flag-then-value scheme.
     */
    public final Integer timeModified;

    public final boolean isLabel;
    public final int labelStringId;
    public long timeFavorite;
    public final boolean isNewFileAdded;
    public String password;


    public static final Creator<DocFile> CREATOR = new DocFileCreator();

    public DocFile() {
        // Mask 32767 has all fifteen low bits set, so every default applies: empty path, name and
        // password; zero times and idType; null iconSource and timeModified; isShowFavorite true;
        // and every other flag false.
        this(null, null, 0L, 0L, null, false, 0, false, null, 32767);
    }

    public DocFile(String path, String fileName, long createTime, long accessTime, Integer iconSource, boolean isFavorite, boolean isSelected, int idType, boolean isShowFavorite, Integer timeModified, boolean isLabel, int labelStringId, long timeFavorite, boolean isNewFileAdded, String password) {
        // path, fileName and password must be non-null, and checkNotNullParameter throws before
        // any field is assigned. iconSource and timeModified accept null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(path, "file");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fileName, "fileName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(password, "password");

        this.path = path;
        this.fileName = fileName;
        this.createTime = createTime;
        this.accessTime = accessTime;
        this.iconSource = iconSource;
        this.isFavorite = isFavorite;
        this.isSelected = isSelected;
        this.idType = idType;
        this.isShowFavorite = isShowFavorite;
        this.timeModified = timeModified;
        this.isLabel = isLabel;
        this.labelStringId = labelStringId;
        this.timeFavorite = timeFavorite;
        this.isNewFileAdded = isNewFileAdded;
        this.password = password;
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public DocFile(String path, String fileName, long createTime, long accessTime, Integer iconSource, boolean isFavorite, int idType, boolean isShowFavorite, Integer timeModified, int mask) {
        // isSelected, isLabel, labelStringId, timeFavorite and isNewFileAdded are fixed at false
        // or zero whatever the mask, and isShowFavorite defaults to true. For example, mask 16385
        // (1 + 16384) gives an empty path and an empty password and keeps every other passed
        // value.
        this((mask & 1) != 0 ? "" : path, (mask & 2) != 0 ? "" : fileName, (mask & 4) != 0 ? 0L : createTime, (mask & 8) != 0 ? 0L : accessTime, (mask & 16) != 0 ? null : iconSource, (mask & 32) != 0 ? false : isFavorite, false, (mask & 128) != 0 ? 0 : idType, (mask & 256) != 0 ? true : isShowFavorite, (mask & 512) != 0 ? null : timeModified, false, 0, 0L, false, (mask & 16384) == 0 ? null : "");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares every field in declaration order and stops at the first difference.
        // Intrinsics.areEqual treats two nulls as equal, so a null iconSource or timeModified on
        // both sides matches.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DocFile)) {
            return false;
        }
        DocFile docFile = (DocFile) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.path, docFile.path)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.fileName, docFile.fileName)) {
            return false;
        }
        if (this.createTime != docFile.createTime) {
            return false;
        }
        if (this.accessTime != docFile.accessTime) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.iconSource, docFile.iconSource)) {
            return false;
        }
        boolean favorite = this.isFavorite;
        if (favorite != docFile.isFavorite) {
            return false;
        }
        if (this.isSelected != docFile.isSelected) {
            return false;
        }
        if (this.idType != docFile.idType) {
            return false;
        }
        if (this.isShowFavorite != docFile.isShowFavorite) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.timeModified, docFile.timeModified)) {
            return false;
        }
        if (this.isLabel != docFile.isLabel) {
            return false;
        }
        if (this.labelStringId != docFile.labelStringId) {
            return false;
        }
        if (this.timeFavorite != docFile.timeFavorite) {
            return false;
        }
        if (this.isNewFileAdded != docFile.isNewFileAdded) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.password, docFile.password);
    }

    @Override
    public int hashCode() {
        // A 31-multiplier chain over the same fields equals compares, so equal objects hash alike.
        // The path hash times 31 and fileName go to SplitType.combineHash to seed the chain.
        int pathHash = this.path.hashCode() * 31;
        String name = this.fileName;

        int result = SplitType.combineHash(name, pathHash, 31);

        long createTime = this.createTime;
        // Folds the 64-bit value into an int by XOR of its high and low halves. For example,
        // 0x100000002 ^ 0x1 = 0x100000003, which truncates to 3.
        result += (int) (createTime ^ (createTime >>> 32));
        result *= 31;

        long accessTime = this.accessTime;
        result += (int) (accessTime ^ (accessTime >>> 32));
        result *= 31;

        Integer icon = this.iconSource;
        result += icon != null ? icon.hashCode() : 0;
        result *= 31;

        // Each boolean contributes 1 for true and 0 for false.
        result += this.isFavorite ? 1 : 0;
        result *= 31;

        result += this.isSelected ? 1 : 0;
        result = (result * 31) + this.idType;
        result *= 31;

        result += this.isShowFavorite ? 1 : 0;
        result *= 31;

        Integer modified = this.timeModified;
        result += modified != null ? modified.hashCode() : 0;
        result = (result * 31) + (this.isLabel ? 1 : 0);
        result = (result * 31) + this.labelStringId;
        result *= 31;

        long timeFavorite = this.timeFavorite;
        result += (int) (timeFavorite ^ (timeFavorite >>> 32));
        result = (result * 31) + (this.isNewFileAdded ? 1 : 0);
        result *= 31;
        // The constructor guarantees password is non-null, so its hashCode is called without a
        // null check.
        return result + this.password.hashCode();
    }

    @Override
    public String toString() {
        // Lists every field in declaration order, with path labelled as file.
        StringBuilder sb = new StringBuilder("DocFile(file=");
        sb.append(this.path);
        sb.append(", fileName=");
        sb.append(this.fileName);
        sb.append(", createTime=");
        sb.append(this.createTime);
        sb.append(", accessTime=");
        sb.append(this.accessTime);
        sb.append(", iconSource=");
        sb.append(this.iconSource);
        sb.append(", isFavorite=");
        sb.append(this.isFavorite);
        sb.append(", isSelected=");
        sb.append(this.isSelected);
        sb.append(", idType=");
        sb.append(this.idType);
        sb.append(", isShowFavorite=");
        sb.append(this.isShowFavorite);
        sb.append(", timeModified=");
        sb.append(this.timeModified);
        sb.append(", isLabel=");
        sb.append(this.isLabel);
        sb.append(", labelStringId=");
        sb.append(this.labelStringId);
        sb.append(", timeFavorite=");
        sb.append(this.timeFavorite);
        sb.append(", isNewFileAdded=");
        sb.append(this.isNewFileAdded);
        sb.append(", password=");
        sb.append(this.password);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, "out");
        // This write order is the read order in DocFileCreator. Adding, removing or reordering a
        // field must change both together, or every later field is read from the wrong position.
        parcel.writeString(this.path);
        parcel.writeString(this.fileName);
        parcel.writeLong(this.createTime);
        parcel.writeLong(this.accessTime);
        Integer icon = this.iconSource;
        // A 0 flag alone marks null; a 1 flag is followed by the value, so the reader must read
        // the value only after a 1.
        if (icon == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(icon.intValue());
        }
        // Booleans are written as ints, 1 or 0, and read back as != 0.
        parcel.writeInt(this.isFavorite ? 1 : 0);
        parcel.writeInt(this.isSelected ? 1 : 0);
        parcel.writeInt(this.idType);
        parcel.writeInt(this.isShowFavorite ? 1 : 0);
        Integer modified = this.timeModified;
        if (modified == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(modified.intValue());
        }
        parcel.writeInt(this.isLabel ? 1 : 0);
        parcel.writeInt(this.labelStringId);
        parcel.writeLong(this.timeFavorite);
        parcel.writeInt(this.isNewFileAdded ? 1 : 0);
        parcel.writeString(this.password);
    }

    /**
     * Rebuilds a DocFile from the Parcel layout that writeToParcel produces.
     */
    public static final class DocFileCreator implements Creator<DocFile> {
        @Override
        public DocFile createFromParcel(Parcel parcel) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, "parcel");
            String path = parcel.readString();
            String fileName = parcel.readString();
            // Java evaluates arguments left to right, so the reads below run in exactly the
            // written field order. Each nullable Integer's conditional reads its value only when
            // the flag is nonzero, matching writeToParcel.
            return new DocFile(
                    path,
                    fileName,
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readInt() != 0,
                    parcel.readString()
            );
        }

        @Override
        public DocFile[] newArray(int size) {
            return new DocFile[size];
        }
    }
}
