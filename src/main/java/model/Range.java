/*
 * Names a span between two int indexes and carries it across Parcels as a string followed by two
 * ints. name, startIndex and endIndex are all mutable, and all enter equals and hashCode.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

public final class Range implements Parcelable {

    public static final Parcelable.Creator<Range> CREATOR = new RangeCreator();

    public String name;
    public int startIndex;
    public int endIndex;

    public Range(String name, int startIndex, int endIndex) {
        // Rejects a null name at construction, which hashCode relies on when it calls
        // name.hashCode directly.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    // Bit 0 of mask replaces name with an empty string.
    public Range(String name, int mask) {
        // Start and end always become 0 whatever the mask holds; only bit 1 changes the result.
        this(
                (mask & 1) != 0 ? "" : name,
                0,
                0
        );
    }

    public Range() {
        // Mask 7 turns the null name into an empty string, so the result is an empty name with
        // indexes 0 and 0.
        this(
                null,
                7
        );
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Range)) return false;
        Range other2 = (Range) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, other2.name)) return false;
        if (this.startIndex != other2.startIndex) return false;
        return this.endIndex == other2.endIndex;
    }

    public int hashCode() {
        return (((this.name.hashCode() * 31) + Integer.hashCode(this.startIndex)) * 31) + Integer.hashCode(this.endIndex);
    }

    public String toString() {
        return "Range(name=" + this.name + ", startIndex=" + this.startIndex + ", endIndex=" + this.endIndex + ')';
    }

    public void writeToParcel(Parcel dest, int flags) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dest, "out");
        dest.writeString(this.name);
        dest.writeInt(this.startIndex);
        dest.writeInt(this.endIndex);
    }

    public static final class RangeCreator implements Parcelable.Creator<Range> {
        public Range createFromParcel(Parcel parcel) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads a string and then two ints, mirroring writeToParcel; arguments are evaluated
            // left to right, so startIndex is read before endIndex.
            return new Range(parcel.readString(), parcel.readInt(), parcel.readInt());
        }

        public Range[] newArray(int size) {
            return new Range[size];
        }
    }
}
