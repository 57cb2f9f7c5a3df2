/*
 * Represents one output file of a PDF split: an icon id, a name, an int size, its list of images
 * and a mutable selection flag. writeToParcel flattens the list as a count followed by each Image
 * written inline. SplitPdfFileCreator reads that count and rebuilds each entry with Image.CREATOR,
 * so both sides must agree on field order. equals and hashCode include the whole image list.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvozo.pdfreader.pdfviewer.R;

import java.util.ArrayList;

public final class SplitPdfFile implements Parcelable {

    public static final Parcelable.Creator<SplitPdfFile> CREATOR = new SplitPdfFileCreator();

    public final int icon;
    public final String name;
    public final int size;
    public final ArrayList<Image> images;
    public boolean isSelected;

    public SplitPdfFile(int icon, String name, int size, ArrayList<Image> images, boolean isSelected) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(images, "images");
        this.icon = icon;
        this.name = name;
        this.size = size;
        this.images = images;
        this.isSelected = isSelected;
    }

    public SplitPdfFile(String name) {
        // New split files start with the PDF icon, size 0, an empty mutable list and no selection.
        this(R.drawable.ic_file_pdf, name, 0, new ArrayList<Image>(), false);
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SplitPdfFile)) return false;
        SplitPdfFile other2 = (SplitPdfFile) other;
        if (this.icon != other2.icon) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, other2.name)) return false;
        if (this.size != other2.size) return false;
        // List equality compares the Images element by element in order, so the same images in a
        // different order make two files unequal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.images, other2.images)) return false;
        return this.isSelected == other2.isSelected;
    }

    public int hashCode() {
        return (((((((Integer.hashCode(this.icon) * 31) + this.name.hashCode()) * 31) + Integer.hashCode(this.size)) * 31) + this.images.hashCode()) * 31) + (this.isSelected ? 1 : 0);
    }

    public String toString() {
        return "SplitPdfFile(icon=" + this.icon + ", name=" + this.name + ", size=" + this.size + ", images=" + this.images + ", isSelected=" + this.isSelected + ")";
    }

    public void writeToParcel(Parcel dest, int flags) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dest, "out");
        dest.writeInt(this.icon);
        dest.writeString(this.name);
        dest.writeInt(this.size);
        ArrayList<Image> imagesList = this.images;
        int listSize = imagesList.size();
        // The count comes first so the reader can presize its list and knows how many Image
        // records come before the final flag. Example: two images write int 2, then two Image
        // records, then the flag.
        dest.writeInt(listSize);
        for (Image image : imagesList) {
            // Images are written inline without a class header, so the reader must call
            // Image.CREATOR itself and cannot use readParcelable.
            image.writeToParcel(dest, flags);
        }
        dest.writeInt(this.isSelected ? 1 : 0);
    }

    public static final class SplitPdfFileCreator implements Parcelable.Creator<SplitPdfFile> {
        public SplitPdfFile createFromParcel(Parcel parcel) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, "parcel");
            int icon = parcel.readInt();
            String name = parcel.readString();
            int size = parcel.readInt();
            int imgCount = parcel.readInt();
            ArrayList<Image> imageList = new ArrayList<>(imgCount);
            // An empty list writes count 0, and this loop then runs zero times.
            for (int i = 0; i != imgCount; i++) {
                Image imgItem = Image.CREATOR.createFromParcel(parcel);
                imageList.add(imgItem);
            }
            // The flag is read last, after every image, matching its position in writeToParcel.
            boolean isSelected = parcel.readInt() != 0;
            return new SplitPdfFile(icon, name, size, imageList, isSelected);
        }

        public SplitPdfFile[] newArray(int size) {
            return new SplitPdfFile[size];
        }
    }
}
