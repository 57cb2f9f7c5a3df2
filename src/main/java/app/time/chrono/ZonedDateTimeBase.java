package app.time.chrono;

import com.google.android.gms.internal.ads.br0;

import org.threeten.bp.temporal.UnsupportedTemporalTypeException;

import sl.k_2;

import wl.l;

/**
 * A date-time with a zone and an offset. Ordering starts from the instant in epoch seconds.
 */
public abstract class ZonedDateTimeBase<D extends ChronoDateBase> extends vl.a_2 implements Comparable<ZonedDateTimeBase<?>> {
    @Override
    public int a(wl.h field) {
        if (field instanceof wl.a_2) {
            int ordinal = ((wl.a_2) field).ordinal();
            // k reads ordinal 28 as epoch seconds, which may not fit in an int, so a() rejects it.
            if (ordinal == 28) {
                throw new UnsupportedTemporalTypeException(com.artifex.mupdf.fitz.a_2.d("Field too large for an int: ",
                        field));
            }
            // Ordinal 29 is answered from the offset's a value. Every other chrono field comes
            // from the local date-time.
            if (ordinal != 29) {
                return getDateTime().a(field);
            }
            return getOffset().a;
        }
        return super.a(field);
    }

    @Override
    public l b(wl.h field) {
        if (field instanceof wl.a_2) {
            // Instant seconds and offset seconds take the field's own range, because the local
            // date-time cannot supply them.
            if (field != wl.a_2.INSTANT_SECONDS && field != wl.a_2.OFFSET_SECONDS) {
                return getDateTime().b(field);
            }
            return field.range();
        }
        return field.e(this);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ZonedDateTimeBase) {
            return compareTo((ZonedDateTimeBase<?>) obj) == 0;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return getDateTime().hashCode() ^ getOffset().a ^ Integer.rotateLeft(getZone().hashCode(), 3);
    }

    @Override
    public long k(wl.h field) {
        if (field instanceof wl.a_2) {
            int ordinal = ((wl.a_2) field).ordinal();
            if (ordinal != 28) {
                if (ordinal != 29) {
                    return getDateTime().k(field);
                }
                return getOffset().a;
            }
            return toEpochSecond();
        }
        return field.b(this);
    }

    @Override
    public <R> R o(wl.j_2<R> query) {
        // Queries i.a and i.d both return the zone.
        if (query != wl.i.a && query != wl.i.d) {
            if (query == wl.i.b) {
                return (R) getDate().getChronology();
            }
            if (query == wl.i.c) {
                return (R) wl.b_2.NANOS;
            }
            if (query == wl.i.e) {
                return (R) getOffset();
            }
            if (query == wl.i.f) {
                return (R) sl.d_2.I(getDate().toEpochDay());
            }
            if (query == wl.i.g) {
                return (R) getTime();
            }
            return super.o(query);
        }
        return (R) getZone();
    }

    @Override
    public final int compareTo(ZonedDateTimeBase<?> zonedDateTimeBase) {
        // Ties on the epoch second fall back to the time's d, then the local date-time, zone id
        // and chronology, so two values are equal only when all of these match.
        int result = br0.a(toEpochSecond(), zonedDateTimeBase.toEpochSecond());
        if (result == 0) {
            result = getTime().d - zonedDateTimeBase.getTime().d;
            if (result == 0) {
                result = getDateTime().compareTo(zonedDateTimeBase.getDateTime());
                if (result == 0) {
                    result = getZone().getId().compareTo(zonedDateTimeBase.getZone().getId());
                    if (result == 0) {
                        result = getDate().getChronology().compareTo(zonedDateTimeBase.getDate().getChronology());
                    }
                }
            }
        }
        return result;
    }

    public final long toEpochSecond() {
        // For example, epoch day 1 contributes 86,400 before the time and offset parts.
        return getDate().toEpochDay() * 86400L + getTime().F() - getOffset().a;
    }

    @Override
    public String toString() {
        String str = getDateTime().toString() + getOffset().b;
        // The zone is appended in brackets only when it is not the offset object itself.
        return getOffset() != getZone() ? str + "[" + getZone().toString() + "]" : str;
    }

    @Override
    public ZonedDateTimeBase<D> l(wl.f_2 adjuster) {
        return getDate().getChronology().e(adjuster.f(this));
    }

    @Override
    public wl.d_2 e(long amount, wl.b_2 unit) {
        return plusUnit(amount, unit);
    }

    public abstract sl.l getOffset();

    public abstract k_2 getZone();

    public ZonedDateTimeBase plusUnit(long amount, wl.b_2 unit) {
        return getDate().getChronology().e(super.e(amount, unit));
    }

    @Override
    public abstract ZonedDateTimeBase<D> m(long amount, wl.k_2 unit);

    public D getDate() {
        return getDateTime().getDate();
    }

    public abstract ChronoDateTimeBase<D> getDateTime();

    public sl.f_2 getTime() {
        return getDateTime().getTime();
    }

    @Override
    public abstract ZonedDateTimeBase c(long newValue, wl.h field);
}
