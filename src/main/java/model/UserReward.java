/*
 * Tracks a date string together with a mutable usage count, and carries both across Parcels as a
 * string followed by an int. The date is fixed for each instance while countUsingReward can
 * change; both take part in equals and hashCode.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

public final class UserReward implements Parcelable {

    public static final Parcelable.Creator<UserReward> CREATOR = new UserRewardCreator();

    public final String currentDate;
    public int countUsingReward;

    public UserReward(String currentDate, int countUsingReward) {
        // A null date is rejected, which lets hashCode call currentDate.hashCode without a null
        // check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(currentDate, "currentDate");
        this.currentDate = currentDate;
        // The count is not range-checked, so zero or negative values are stored as given.
        this.countUsingReward = countUsingReward;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UserReward)) return false;
        UserReward other2 = (UserReward) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.currentDate, other2.currentDate)) return false;
        return this.countUsingReward == other2.countUsingReward;
    }

    public int hashCode() {
        return (this.currentDate.hashCode() * 31) + Integer.hashCode(this.countUsingReward);
    }

    public String toString() {
        return "UserReward(currentDate=" + this.currentDate + ", countUsingReward=" + this.countUsingReward + ')';
    }

    public void writeToParcel(Parcel dest, int flags) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dest, "out");
        dest.writeString(this.currentDate);
        // The count follows the date, and UserRewardCreator reads them back in this same order.
        dest.writeInt(this.countUsingReward);
    }

    public static final class UserRewardCreator implements Parcelable.Creator<UserReward> {
        public UserReward createFromParcel(Parcel parcel) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are evaluated left to right, so the string is read before the int,
            // matching writeToParcel.
            return new UserReward(parcel.readString(), parcel.readInt());
        }

        public UserReward[] newArray(int size) {
            return new UserReward[size];
        }
    }
}
