package app.time.chrono;

import com.google.android.gms.internal.ads.br0;

import java.io.Serializable;

import wl.k_2;
import wl.l;

/**
 * Immutable pair of a date and a time. Every change returns a new instance, or this one when
 * nothing changed.
 */
public final class ChronoDateTimeImpl<D extends ChronoDateBase> extends ChronoDateTimeBase<D> implements Serializable {
    public final D date;
    public final sl.f_2 time;

    public ChronoDateTimeImpl(D date, sl.f_2 time) {
        br0.e(date, "date");
        br0.e(time, "time");
        this.date = date;
        this.time = time;
    }

    // Adds the time amounts to this time, carrying whole days into the date
    public final ChronoDateTimeImpl<D> plusWithOverflow(D newDate, long hours, long minutes, long seconds, long nanos) {
        sl.f_2 currentTime = this.time;
        // With nothing to add, only the date is re-resolved.
        if ((hours | minutes | seconds | nanos) == 0L) {
            return resolveLocal(newDate, currentTime);
        }
        // Each unit is split into whole days and a remainder under one day. This avoids
        // multiplying a large amount by nanos per unit, so no long overflow occurs.
        long nanoDays = nanos / 86400000000000L;
        long secondDays = seconds / 86400L + nanoDays;
        long minuteDays = minutes / 1440L + secondDays;
        long totalDays = hours / 24L + minuteDays;
        long nanoRest = nanos % 86400000000000L;
        long secondNanos = seconds % 86400L * 1000000000L + nanoRest;
        long minuteNanos = minutes % 1440L * 60000000000L + secondNanos;
        long totalNanos = hours % 24L * 3600000000000L + minuteNanos;
        long currentNanoOfDay = currentTime.E();
        long newNanos = totalNanos + currentNanoOfDay;
        // Example: 23:00 plus 2 hours gives 25 hours of nanos, which carries one day and leaves
        // 01:00.
        long dayCount = br0.d(newNanos, 86400000000000L) + totalDays;
        // Adding one day's nanos before the second modulo keeps the result between zero and one
        // day even when the total is negative.
        long newNanoOfDay = (newNanos % 86400000000000L + 86400000000000L) % 86400000000000L;
        // Reuses the current time object when the time of day is unchanged.
        sl.f_2 newTime = newNanoOfDay != currentNanoOfDay ? sl.f_2.w(newNanoOfDay) : currentTime;
        return resolveLocal(newDate.m(dayCount, wl.b_2.DAYS), newTime);
    }

    @Override
    public final ChronoDateTimeImpl c(long newValue, wl.h field) {
        // Time-based chrono fields change only the time and other chrono fields only the date.
        // Non-chrono fields delegate to the field itself.
        boolean isChronoField = field instanceof wl.a_2;
        D date = this.date;
        if (isChronoField) {
            boolean timeBased = field.isTimeBased();
            sl.f_2 time = this.time;
            if (timeBased) {
                return resolveLocal(date, time.c(newValue, field));
            }
            return resolveLocal(date.c(newValue, field), time);
        }
        return date.getChronology().d(field.d(this, newValue));
    }

    @SuppressWarnings("unchecked")
    public final ChronoDateTimeImpl<D> resolveLocal(wl.d_2 newDate, sl.f_2 newTime) {
        D date = this.date;
        // Returns this when both parts are the same objects, which avoids an allocation.
        if (date == newDate && this.time == newTime) {
            return this;
        }
        // The date is passed through the chronology so D keeps its calendar system.
        ChronoDateBase resolvedDate = date.getChronology().c(newDate);
        return new ChronoDateTimeImpl<>((D) resolvedDate, newTime);
    }

    @Override
    public final int a(wl.h field) {
        if (field instanceof wl.a_2) {
            return field.isTimeBased() ? time.a(field) : date.a(field);
        }
        return b(field).a(k(field), field);
    }

    @Override
    public final l b(wl.h field) {
        if (field instanceof wl.a_2) {
            return field.isTimeBased() ? time.b(field) : date.b(field);
        }
        return field.e(this);
    }

    @Override
    public final boolean d(wl.h field) {
        boolean isChronoField = field instanceof wl.a_2;
        if (isChronoField) {
            // Both date-based and time-based chrono fields are supported.
            return field.isDateBased() || field.isTimeBased();
        }
        return field != null && field.c(this);
    }

    @Override
    public final long k(wl.h field) {
        if (field instanceof wl.a_2) {
            return field.isTimeBased() ? time.k(field) : date.k(field);
        }
        return field.b(this);
    }

    @Override
    public final ChronoDateTimeImpl<D> m(long amount, k_2 unit) {
        boolean isChronoUnit = unit instanceof wl.b_2;
        D date = this.date;
        if (isChronoUnit) {
            int ordinal = ((wl.b_2) unit).ordinal();
            sl.f_2 time = this.time;
            switch (ordinal) {
                case 0:
                    return plusWithOverflow(this.date, 0L, 0L, 0L, amount);
                case 1: {
                    // Splits the amount into whole days of 86,400,000,000 and a remainder
                    // multiplied by 1,000 into nanos. For example, 86,400,000,005 becomes 1 day
                    // plus 5,000 nanos.
                    ChronoDateTimeImpl<D> shifted = resolveLocal(date.m(amount / 86400000000L, wl.b_2.DAYS), time);
                    long nanos = amount % 86400000000L * 1000L;
                    return shifted.plusWithOverflow(shifted.date, 0L, 0L, 0L, nanos);
                }
                case 2: {
                    // Same split with 86,400,000 per day and a factor of 1,000,000, so the nanos
                    // passed on stay below one day.
                    ChronoDateTimeImpl<D> shifted = resolveLocal(date.m(amount / 86400000L, wl.b_2.DAYS), time);
                    long nanos = amount % 86400000L * 1000000L;
                    return shifted.plusWithOverflow(shifted.date, 0L, 0L, 0L, nanos);
                }
                case 3:
                    return plusWithOverflow(this.date, 0L, 0L, amount, 0L);
                case 4:
                    return plusWithOverflow(this.date, 0L, amount, 0L, 0L);
                case 5:
                    return plusWithOverflow(this.date, amount, 0L, 0L, 0L);
                case 6: {
                    ChronoDateTimeImpl<D> shifted = resolveLocal(date.m(amount / 256L, wl.b_2.DAYS), time);
                    long hours = amount % 256L * 12L;
                    return shifted.plusWithOverflow(shifted.date, hours, 0L, 0L, 0L);
                }
                default:
                    // Any other unit changes only the date; the time is kept.
                    return resolveLocal(date.m(amount, unit), time);
            }
        }
        return date.getChronology().d(unit.a(this, amount));
    }

    @Override
    public final ChronoDateTimeImpl l(sl.d_2 newDate) {
        return resolveLocal(newDate, time);
    }

    @Override
    public final ZonedDateTimeBase<D> atZone(sl.k_2 zone) {
        return tl.f_2.A(zone, null, this);
    }

    @Override
    public final D getDate() {
        return date;
    }

    @Override
    public final sl.f_2 getTime() {
        return time;
    }
}
