package app.time.chrono;

import com.google.android.gms.internal.ads.br0;

import sl.k_2;
import sl.l;

/**
 * Base for a date paired with a time. Equality, ordering and hashing combine both parts.
 */
public abstract class ChronoDateTimeBase<D extends ChronoDateBase> extends vl.a_2 implements wl.f_2, Comparable<ChronoDateTimeBase<?>> {
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ChronoDateTimeBase) {
            return compareTo((ChronoDateTimeBase<?>) obj) == 0;
        }
        return false;
    }

    @Override
    public <R> R o(wl.j_2<R> query) {
        if (query == wl.i.b) {
            return (R) getDate().getChronology();
        }
        if (query == wl.i.c) {
            return (R) wl.b_2.NANOS;
        }
        if (query == wl.i.f) {
            return (R) sl.d_2.I(getDate().toEpochDay());
        }
        if (query == wl.i.g) {
            return (R) getTime();
        }
        // Zone and offset queries return null because this type carries neither.
        if (query != wl.i.d && query != wl.i.a && query != wl.i.e) {
            return super.o(query);
        }
        return null;
    }

    @Override
    public int compareTo(ChronoDateTimeBase<?> chronoDateTimeBase) {
        // Orders by date first and compares times only when the dates tie.
        int compareTo = getDate().compareTo(chronoDateTimeBase.getDate());
        if (compareTo == 0) {
            compareTo = getTime().compareTo(chronoDateTimeBase.getTime());
            if (compareTo == 0) {
                getDate().getChronology().compareTo(chronoDateTimeBase.getDate().getChronology());
                compareTo = 0;
            }
        }
        return compareTo;
    }

    public final long toEpochSecondWithOffset(l offset) {
        br0.e(offset, "offset");
        // The epoch day times 86,400 gives seconds; for example, epoch day 2 gives 172,800 before
        // the time and offset parts. The offset's a value is subtracted.
        return getDate().toEpochDay() * 86400L + getTime().F() - offset.a;
    }

    @Override
    public ChronoDateTimeBase l(sl.d_2 date) {
        return getDate().getChronology().d(date.f(this));
    }

    @Override
    public wl.d_2 e(long amount, wl.b_2 unit) {
        return plusUnit(amount, unit);
    }

    @Override
    public wl.d_2 f(wl.d_2 temporal) {
        wl.d_2 withDay = temporal.c(getDate().toEpochDay(), wl.a_2.EPOCH_DAY);
        // Sets the epoch day first, then the nano of day, on the target temporal.
        return withDay.c(getTime().E(), wl.a_2.NANO_OF_DAY);
    }

    @Override
    public int hashCode() {
        // XOR of the date and time hashes. Equal values hash alike because both parts decide
        // equality.
        return getDate().hashCode() ^ getTime().hashCode();
    }

    public abstract ZonedDateTimeBase<D> atZone(k_2 zone);

    public ChronoDateTimeBase plusUnit(long amount, wl.b_2 unit) {
        return getDate().getChronology().d(super.e(amount, unit));
    }

    @Override
    public abstract ChronoDateTimeBase<D> m(long amount, wl.k_2 unit);

    @Override
    public String toString() {
        return getDate().toString() + "T" + getTime().toString();
    }

    public abstract D getDate();

    public abstract sl.f_2 getTime();

    @Override
    public abstract ChronoDateTimeBase c(long newValue, wl.h field);
}
