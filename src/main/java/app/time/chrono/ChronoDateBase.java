package app.time.chrono;

import com.google.android.gms.internal.ads.br0;

import wl.k_2;

/**
 * Base date type whose ordering and equality come from the epoch day first, then the chronology.
 */
public abstract class ChronoDateBase extends vl.a_2 implements wl.f_2, Comparable<ChronoDateBase> {
    @Override
    public boolean d(wl.h field) {
        // Chrono fields count as supported only when they are date-based, so time fields are
        // rejected.
        if (field instanceof wl.a_2) {
            return field.isDateBased();
        }
        return field != null && field.c(this);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ChronoDateBase) {
            // Equal exactly when compareTo returns zero, which keeps equals consistent with
            // ordering.
            return compareTo((ChronoDateBase) obj) == 0;
        }
        return false;
    }

    @Override
    public int hashCode() {
        long epochDay = toEpochDay();
        // Folds the 64-bit epoch day into 32 bits by XOR-ing its two halves, then mixes in the
        // chronology hash.
        return (int) (epochDay ^ (epochDay >>> 32)) ^ getChronology().hashCode();
    }

    @Override
    public <R> R o(wl.j_2<R> query) {
        if (query == wl.i.b) {
            return (R) getChronology();
        }
        if (query == wl.i.c) {
            return (R) wl.b_2.DAYS;
        }
        if (query == wl.i.f) {
            return (R) sl.d_2.I(toEpochDay());
        }
        // A date carries no time, zone or offset, so those queries return null instead of going to
        // super.
        if (query != wl.i.g && query != wl.i.d && query != wl.i.a && query != wl.i.e) {
            return super.o(query);
        }
        return null;
    }

    @Override
    public int compareTo(ChronoDateBase chronoDateBase) {
        int result = br0.a(toEpochDay(), chronoDateBase.toEpochDay());
        return result == 0 ? getChronology().compareTo(chronoDateBase.getChronology()) : result;
    }

    @Override
    public String toString() {
        long yearOfEra = k(wl.a_2.YEAR_OF_ERA);
        long month = k(wl.a_2.MONTH_OF_YEAR);
        long day = k(wl.a_2.DAY_OF_MONTH);
        StringBuilder builder = new StringBuilder(30);
        getChronology().k();
        builder.append("ISO");
        builder.append(" ");
        builder.append(getEra());
        builder.append(" ");
        builder.append(yearOfEra);
        // Months and days below 10 get a leading zero; for example, month 3 prints as -03.
        builder.append(month < 10 ? "-0" : "-");
        builder.append(month);
        builder.append(day < 10 ? "-0" : "-");
        builder.append(day);
        return builder.toString();
    }

    public ChronoDateBase withAdjuster(sl.i amount) {
        return getChronology().c(amount.a(this));
    }

    @Override
    public ChronoDateBase l(sl.d_2 date) {
        return getChronology().c(date.f(this));
    }

    @Override
    public wl.d_2 e(long amount, wl.b_2 unit) {
        return plusUnit(amount, unit);
    }

    @Override
    public wl.d_2 f(wl.d_2 temporal) {
        return temporal.c(toEpochDay(), wl.a_2.EPOCH_DAY);
    }

    public ChronoDateTimeBase<?> atTime(sl.f_2 time) {
        return new ChronoDateTimeImpl<>(this, time);
    }

    public abstract tl.g_2 getChronology();

    public tl.h getEra() {
        return getChronology().f(a(wl.a_2.ERA));
    }

    public long toEpochDay() {
        return k(wl.a_2.EPOCH_DAY);
    }

    public ChronoDateBase plusUnit(long amount, wl.b_2 unit) {
        // The result is passed through the chronology so it comes back as a date in this calendar
        // system.
        return getChronology().c(super.e(amount, unit));
    }

    @Override
    public abstract sl.d_2 m(long amount, k_2 unit);

    @Override
    public abstract sl.d_2 c(long newValue, wl.h field);
}
