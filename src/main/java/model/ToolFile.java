/*
 * Describes a tool entry by icon and name resource ids, an int type code and an optional second
 * icon, and carries it across Parcels. The type is written as a string from ConvertState.nameOf
 * and read back with ConvertState.fromName, so those two calls must round-trip every type in use.
 * The nested TypeFile holds named type codes.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.EnumParameterCheck;

import convert.ConvertState;
import util.EnumOrdinals;

public final class ToolFile implements Parcelable {
    public static final Parcelable.Creator<ToolFile> CREATOR = new ToolFileCreator();

    public final int icon;
    public final int name;
    public final int type;
    public final Integer icon2;

    public ToolFile(int icon, int name, int type, Integer icon2) {
        EnumParameterCheck.checkNotNull(type, "type");
        this.icon = icon;
        this.name = name;
        this.type = type;
        this.icon2 = icon2;
    }

    // Not meant to be called; always fails.
    public ToolFile() {
        throw null;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ToolFile)) return false;
        ToolFile other2 = (ToolFile) other;
        if (this.icon != other2.icon) return false;
        if (this.name != other2.name) return false;
        if (this.type != other2.type) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.icon2, other2.icon2)) return false;
        return true;
    }

    public int hashCode() {
        // icon and name are multiplied as raw ints, which gives the same value as
        // Integer.hashCode; a null icon2 adds 0.
        int result = ((((this.icon * 31) + this.name) * 31) + EnumOrdinals.hashOf(this.type)) * 31;
        Integer num = this.icon2;
        return result + (num == null ? 0 : num.hashCode());
    }

    public String toString() {
        // toString shows the type through ConvertState.labelOf, while the parcel uses
        // ConvertState.nameOf.
        return "ToolFile(icon=" + this.icon + ", name=" + this.name + ", type=" + ConvertState.labelOf(this.type) + ", icon2=" + this.icon2 + ')';
    }

    public void writeToParcel(Parcel dest, int flags) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dest, "out");
        dest.writeInt(this.icon);
        dest.writeInt(this.name);
        dest.writeString(ConvertState.nameOf(this.type));
        Integer icon2Value = this.icon2;
        // A presence marker comes before icon2: a single 0 for null, or 1 followed by the value.
        // Example: icon2 5 writes 1 then 5.
        if (icon2Value == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(icon2Value);
        }
    }

    /**
     * The kinds ToolInfoFragment lists features for, as ToolFile.type values: DOC (office files to
     * PDF) and PDF (PDF to Word) are ToolType kinds, IMAGE is ToolFileConstant.IMAGE_TO_PDF; the
     * scanner kinds have no tool in ToolCatalog and take free values after those.
     */
    public static final class TypeFile {
        public static final int DOC = ToolType.CONVERT_FILE_TO_PDF;
        public static final int PDF = ToolType.CONVERT_PDF_TO_WORD;
        public static final int IMAGE = ToolFileConstant.IMAGE_TO_PDF;
        /**
         * The scanner kinds run from 12 to 16; if DOC, PDF or IMAGE held one of those values, two
         * kinds would compare equal.
         */
        public static final int CAMERA = 12;
        public static final int QRCODE = 13;
        public static final int URL = 14;
        public static final int BARCODE = 15;
        public static final int PASSPORT = 16;

        /**
         * The private constructor keeps this constants-only holder from being instantiated.
         */
        private TypeFile() {
        }
    }

    public static final class ToolFileCreator implements Parcelable.Creator<ToolFile> {
        public ToolFile createFromParcel(Parcel parcel) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, "parcel");
            int iconVal = parcel.readInt();
            int nameVal = parcel.readInt();
            // The type string is read before the icon2 marker, matching the write order.
            int typeVal = ConvertState.fromName(parcel.readString());
            Integer icon2Val = null;
            // Any non-zero marker means an icon2 value follows.
            if (parcel.readInt() != 0) {
                icon2Val = Integer.valueOf(parcel.readInt());
            }
            return new ToolFile(iconVal, nameVal, typeVal, icon2Val);
        }

        public ToolFile[] newArray(int size) {
            ToolFile[] arr = new ToolFile[size];
            return arr;
        }
    }
}
