/*
 * Holds the current sort mode, document kind and search text as a Parcelable value. sort and type
 * are int codes that cross the Parcel as strings, using SortMode and DocKind conversions in both
 * directions. textSearch goes across unchanged.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.EnumParameterCheck;

import filter.DocKind;
import filter.SortMode;
import util.EnumOrdinals;

public final class Filter implements Parcelable {
    public static final Creator<Filter> CREATOR = new FilterCreator();
    public int sort;
    public int type;
    public String textSearch;

    public Filter() {
        this(0);
    }

    /**
     * The mask argument is ignored, so every Filter built here, including through the no-argument
     * constructor, starts with sort 2, type 1 and an empty textSearch.
     */
    public Filter(int mask) {
        this(2, 1, "");
    }

    public Filter(int sort, int type, String textSearch) {

        EnumParameterCheck.checkNotNull(sort, "sort");
        EnumParameterCheck.checkNotNull(type, "type");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textSearch, "textSearch");
        this.sort = sort;
        this.type = type;
        this.textSearch = textSearch;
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
        if (!(obj instanceof Filter)) {
            return false;
        }
        Filter filter = (Filter) obj;
        if (this.sort != filter.sort) {
            return false;
        }
        if (this.type != filter.type) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.textSearch, filter.textSearch);
    }

    @Override
    public int hashCode() {
        // Hashes EnumOrdinals.ordinal of sort and type rather than the raw codes, then combines
        // them with textSearch's hash in a 31-multiplier chain.
        return this.textSearch.hashCode() + ((EnumOrdinals.ordinal(this.type) + (EnumOrdinals.ordinal(this.sort) * 31)) * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Filter(sort=");
        sb.append(SortMode.nameOrNull(this.sort));
        sb.append(", type=");
        sb.append(DocKind.nameOrNull(this.type));
        sb.append(", textSearch=");
        sb.append(this.textSearch);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, "out");
        // sort and type are written as strings from SortMode.toName and DocKind.toName, and
        // FilterCreator turns them back with the matching fromName calls. The three strings must
        // stay in this order.
        parcel.writeString(SortMode.toName(this.sort));
        parcel.writeString(DocKind.toName(this.type));
        parcel.writeString(this.textSearch);
    }

    public static final class FilterCreator implements Creator<Filter> {
        @Override
        public Filter createFromParcel(Parcel parcel) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new Filter(
                    SortMode.fromName(parcel.readString()),
                    DocKind.fromName(parcel.readString()),
                    parcel.readString()
            );
        }

        @Override
        public Filter[] newArray(int size) {
            return new Filter[size];
        }
    }
}
