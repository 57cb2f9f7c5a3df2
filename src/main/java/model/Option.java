/*
 * Describes a menu option by icon and name resource ids, an int type and two extra icon ids, and
 * carries it across Parcels through writeToParcel and OptionCreator. Equality compares all five
 * ints. hashCode folds type through EnumOrdinals.hashOf, and toString shows it through
 * OptionType.nameOrNull rather than as a number.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.EnumParameterCheck;

import util.EnumOrdinals;

public final class Option implements Parcelable {

    public static final Parcelable.Creator<Option> CREATOR = new OptionCreator();

    public final int icon;
    public final int name;
    public final int type;
    public final int icon1;
    public final int icon2;

    public Option(int icon, int name, int type, int icon1, int icon2) {
        EnumParameterCheck.checkNotNull(type, "type");
        this.icon = icon;
        this.name = name;
        this.type = type;
        this.icon1 = icon1;
        this.icon2 = icon2;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public Option(int icon, int name, int type, int icon1, int icon2, int mask) {
        // Only bits 8 and 16 have an effect: they zero icon1 and icon2, while icon, name and type
        // always pass through. Example: mask 24 gives icon1 0 and icon2 0.
        this(icon, name, type, (mask & 8) != 0 ? 0 : icon1, (mask & 16) != 0 ? 0 : icon2);
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Option)) return false;
        Option other2 = (Option) other;
        if (this.icon != other2.icon) return false;
        if (this.name != other2.name) return false;
        if (this.type != other2.type) return false;
        if (this.icon1 != other2.icon1) return false;
        return this.icon2 == other2.icon2;
    }

    public int hashCode() {
        // The usual multiply-by-31 fold over the five fields in declaration order, with type
        // hashed through EnumOrdinals.
        return (((((((Integer.hashCode(this.icon) * 31) + Integer.hashCode(this.name)) * 31) + EnumOrdinals.hashOf(this.type)) * 31) + Integer.hashCode(this.icon1)) * 31) + Integer.hashCode(this.icon2);
    }

    public String toString() {
        return "Option(icon=" + this.icon + ", name=" + this.name + ", type=" + OptionType.nameOrNull(this.type) + ", icon1=" + this.icon1 + ", icon2=" + this.icon2 + ')';
    }

    public void writeToParcel(Parcel dest, int flags) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dest, "out");
        // Write order icon, name, type, icon1, icon2 must match OptionCreator. type crosses as the
        // string from OptionType.toName, not as an int.
        dest.writeInt(this.icon);
        dest.writeInt(this.name);
        dest.writeString(OptionType.toName(this.type));
        dest.writeInt(this.icon1);
        dest.writeInt(this.icon2);
    }

    public static final class OptionCreator implements Parcelable.Creator<Option> {
        public Option createFromParcel(Parcel parcel) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, "parcel");
            // type is rebuilt from that string through OptionType.fromName, so the two calls must round-trip
            // every type value.
            return new Option(parcel.readInt(), parcel.readInt(), OptionType.fromName(parcel.readString()), parcel.readInt(), parcel.readInt());
        }

        public Option[] newArray(int size) {
            return new Option[size];
        }
    }
}
