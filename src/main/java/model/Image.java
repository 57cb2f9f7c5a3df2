/*
 * Holds one image entry (an id, a url string, an optional Uri and Bitmap, and a mutable selection
 * flag and selection time) and carries it across Android Parcels. writeToParcel and
 * ImageCreator.createFromParcel must keep the same field order: int id, string url, parcelable
 * uri, int flag, parcelable bitmap, long time. equals and hashCode cover all six fields, including
 * the two mutable ones.
 */
package model;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class Image implements Parcelable {

    /**
     * Parcel lookup entry for this type; SplitPdfFile's creator also calls it directly to read
     * each nested image.
     */
    public static final Parcelable.Creator<Image> CREATOR = new ImageCreator();

    public final int id;
    public final String url;
    public final Uri uri;
    public boolean isSelect;
    public final Bitmap bitmap;
    public long timeSelect;

    public Image(int id, String url, Uri uri, boolean isSelect, Bitmap bitmap, long timeSelect) {
        // A null url is rejected here, which lets hashCode call url.hashCode without a null check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
        this.id = id;
        this.url = url;
        this.uri = uri;
        this.isSelect = isSelect;
        this.bitmap = bitmap;
        this.timeSelect = timeSelect;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public Image(int id, String url, Uri uri, Bitmap bitmap, int mask) {
        // Bits 1, 2, 4 and 16 reset id, url, uri and bitmap, while isSelect and timeSelect always
        // start as false and 0. Example: mask 6 keeps id and bitmap but gives an empty url and a
        // null uri.
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? "" : url, (mask & 4) != 0 ? null : uri, false,
                (mask & 16) != 0 ? null : bitmap, 0L);
    }

    public Image() {
        // Mask 63 sets every bit, so the null url becomes an empty string before the non-null
        // check runs: the result has id 0, an empty url, no uri and no bitmap.
        this(0, null, null, null, 63);
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Image)) return false;
        Image other2 = (Image) other;
        if (this.id != other2.id) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.url, other2.url)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.uri, other2.uri)) return false;
        // isSelect and timeSelect can change after construction, and both take part here and in
        // hashCode, so changing them alters the equality and hash of an Image already stored in a
        // hash-based set or map.
        if (this.isSelect != other2.isSelect) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.bitmap, other2.bitmap)) return false;
        return this.timeSelect == other2.timeSelect;
    }

    public int hashCode() {
        return (((((((((Integer.hashCode(this.id) * 31) + this.url.hashCode()) * 31) + (this.uri == null ? 0 : this.uri.hashCode())) * 31) + (this.isSelect ? 1 : 0)) * 31) + (this.bitmap == null ? 0 : this.bitmap.hashCode())) * 31) + Long.hashCode(this.timeSelect);
    }

    public String toString() {
        return "Image(id=" + this.id + ", url=" + this.url + ", uri=" + this.uri + ", isSelect=" + this.isSelect + ", bitmap=" + this.bitmap + ", timeSelect=" + this.timeSelect + ")";
    }

    public void writeToParcel(Parcel dest, int flags) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dest, "out");
        dest.writeInt(this.id);
        dest.writeString(this.url);
        dest.writeParcelable(this.uri, flags);
        // The boolean crosses as 1 or 0; the creator treats any non-zero int as true.
        dest.writeInt(this.isSelect ? 1 : 0);
        dest.writeParcelable(this.bitmap, flags);
        dest.writeLong(this.timeSelect);
    }

    public static final class ImageCreator implements Parcelable.Creator<Image> {
        public Image createFromParcel(Parcel parcel) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates the arguments left to right, so these reads follow the write order;
            // both Parcelables are loaded with this class's class loader.
            return new Image(parcel.readInt(), parcel.readString(), (Uri) parcel.readParcelable(Image.class.getClassLoader()), parcel.readInt() != 0, (Bitmap) parcel.readParcelable(Image.class.getClassLoader()), parcel.readLong());
        }

        public Image[] newArray(int size) {
            return new Image[size];
        }
    }
}
