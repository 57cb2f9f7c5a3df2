/*
 * Value object holding five viewer flags: continuous pages, vertical view, keep screen on, night
 * mode and slide mode. It travels as a Parcelable, with each flag written as an int in a fixed
 * order that createFromParcel reads back in the same order. equals and hashCode compare all five
 * flags, so two instances with equal flags are interchangeable as map keys.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class ViewFileOptions implements Parcelable {
    public static final Parcelable.Creator<ViewFileOptions> CREATOR = new Creator();
    public boolean isContinuePage;
    public boolean isKeepScreen;
    public boolean isNightMode;
    public boolean isOpenSlide;
    public boolean isViewVertical;

    public static final class Creator implements android.os.Parcelable.Creator<ViewFileOptions> {
        @Override
        public final ViewFileOptions createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads must follow the order writeToParcel writes: continuePage, viewVertical,
            // keepScreen, nightMode, openSlide; any non-zero int reads as true.
            return new ViewFileOptions(parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0);
        }

        @Override
        public final ViewFileOptions[] newArray(int size) {
            return new ViewFileOptions[size];
        }
    }

    public ViewFileOptions(boolean isContinuePage, boolean isViewVertical, boolean isKeepScreen, boolean isNightMode, boolean isOpenSlide) {
        this.isContinuePage = isContinuePage;
        this.isViewVertical = isViewVertical;
        this.isKeepScreen = isKeepScreen;
        this.isNightMode = isNightMode;
        this.isOpenSlide = isOpenSlide;
    }

    /**
     * Builds the default set: continuous page and vertical view on; keep screen, night mode and
     * slide off.
     */
    public ViewFileOptions(int mask) {
        this(true, true, false, false, false);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ViewFileOptions)) {
            return false;
        }
        ViewFileOptions viewFileOptions = (ViewFileOptions) other;
        // Equal only when all five flags match, keeping it consistent with hashCode.
        return this.isContinuePage == viewFileOptions.isContinuePage && this.isViewVertical == viewFileOptions.isViewVertical && this.isKeepScreen == viewFileOptions.isKeepScreen && this.isNightMode == viewFileOptions.isNightMode && this.isOpenSlide == viewFileOptions.isOpenSlide;
    }

    @Override
    public final int hashCode() {
        // Each flag adds 0 or 1 and the sum is multiplied by 31 before the next; the defaults
        // (true, true, false, false, false) give 31, then 992, 30752, 953312, and finally 953312.
        int result = (this.isContinuePage ? 1 : 0) * 31;
        result = (result + (this.isViewVertical ? 1 : 0)) * 31;
        result = (result + (this.isKeepScreen ? 1 : 0)) * 31;
        result = (result + (this.isNightMode ? 1 : 0)) * 31;
        return result + (this.isOpenSlide ? 1 : 0);
    }

    @Override
    public final String toString() {
        boolean continuePage = this.isContinuePage;
        boolean viewVertical = this.isViewVertical;
        boolean keepScreen = this.isKeepScreen;
        boolean nightMode = this.isNightMode;
        boolean openSlide = this.isOpenSlide;
        StringBuilder sb = new StringBuilder();
        sb.append("ViewFileOptions(isContinuePage=");
        sb.append(continuePage);
        sb.append(", isViewVertical=");
        sb.append(viewVertical);
        sb.append(", isKeepScreen=");
        sb.append(keepScreen);
        sb.append(", isNightMode=");
        sb.append(nightMode);
        sb.append(", isOpenSlide=");
        sb.append(openSlide);
        sb.append(")");
        return sb.toString();
    }

    public ViewFileOptions() {
        // Same defaults as the int constructor.
        this(0);
    }

    @Override
    public final int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Booleans are stored as 1 or 0 because they are written with writeInt; this order must
        // stay in step with createFromParcel.
        parcel.writeInt(this.isContinuePage ? 1 : 0);
        parcel.writeInt(this.isViewVertical ? 1 : 0);
        parcel.writeInt(this.isKeepScreen ? 1 : 0);
        parcel.writeInt(this.isNightMode ? 1 : 0);
        parcel.writeInt(this.isOpenSlide ? 1 : 0);
    }
}
