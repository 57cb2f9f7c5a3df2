/*
 * Pairs a value with an int type tag so that rows of different kinds can share one list. Equality
 * and hashing use both the value and the tag. toString prints the tag through WrapType.nameOf. The
 * three-argument constructor takes a bit mask that replaces arguments with defaults.
 */
package app.adlist;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Intrinsics;

import model.WrapType;

import util.EnumOrdinals;

public final class WrapData<T> {
    public final T value;
    public final int type;

    /**
     * Bit 1 of the marker forces a null value and bit 2 forces type 1. The one-argument
     * constructor passes 2, which keeps the value and sets the type to 1. The no-argument
     * constructor passes 3, which gives a null value with type 1. With 0, both arguments are used
     * as given.
     */
    public WrapData(Object value, int type, int defaultConstructorOperationMarker) {
        if ((defaultConstructorOperationMarker & 1) != 0) {
            value = null;
        }

        if ((defaultConstructorOperationMarker & 2) != 0) {
            type = 1;
        }

        this.value = (T) value;
        Intrinsics.checkNotNullParameter(type, "type");

        this.type = type;
    }

    /**
     * A content row: the value with the default type (1).
     */
    public WrapData(T value) {
        this(value, 0, 2);
    }

    public WrapData() {
        this((Object) null, 0, 3);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof WrapData)) {
            return false;
        } else {
            WrapData that = (WrapData) other;
            if (!Intrinsics.areEqual(this.value, that.value)) {
                return false;
            } else {
                if (this.type == that.type) {
                    return true;
                }
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        Object currentValue = this.value;
        int hash;
        if (currentValue == null) {
            hash = 0;
        } else {
            hash = currentValue.hashCode();
        }

        // A null value contributes 0. The tag enters through EnumOrdinals.ordinal rather than as
        // its raw int, using the usual multiply-by-31 combination.
        return (hash * 31 + EnumOrdinals.ordinal(this.type));
    }

    @Override
    public final String toString() {
        return "WrapData(t=" + this.value + ", type=" + WrapType.nameOf(this.type) + ")";
    }

}
