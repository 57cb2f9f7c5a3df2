/*
 * Concrete date-time that holds a final date of type D and a LocalTime. Field reads and ranges go
 * to the time for time-based chrono fields and to the date otherwise. plus splits sub-day units
 * into whole days, added to the date, and a remainder handled by plusWithOverflow. Each new value
 * is built through resolveLocal, which returns this when nothing changed.
 */
package app.time.chrono;

import java.io.Serializable;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.chrono.ChronoZonedDateTimeImpl;
import org.threeten.bp.jdk8.Jdk8Methods;
import org.threeten.bp.temporal.ChronoField;
import org.threeten.bp.temporal.ChronoUnit;
import org.threeten.bp.temporal.Temporal;
import org.threeten.bp.temporal.TemporalField;
import org.threeten.bp.temporal.TemporalUnit;
import org.threeten.bp.temporal.ValueRange;

public final class ChronoDateTimeImpl<D extends ChronoDateBase> extends ChronoDateTimeBase<D> implements Serializable {
    public final D date;
    public final LocalTime time;

    public ChronoDateTimeImpl(D date, LocalTime time) {
        Jdk8Methods.requireNonNull(date, "date");
        Jdk8Methods.requireNonNull(time, "time");
        this.date = date;
        this.time = time;
    }

    // Adds the time amounts to this time, carrying whole days into the date
    public final ChronoDateTimeImpl<D> plusWithOverflow(D newDate, long hours, long minutes, long seconds, long nanos) {
        LocalTime currentTime = this.time;
        // With no time to add, the date is still resolved, so only a changed date yields a new
        // object.
        if ((hours | minutes | seconds | nanos) == 0L) {
            return resolveLocal(newDate, currentTime);
        }
        // Each unit is split into whole days and a remainder under one day, so the nanosecond sum
        // below stays well within a long.
        long nanoDays = nanos / 86400000000000L;
        long secondDays = seconds / 86400L + nanoDays;
        long minuteDays = minutes / 1440L + secondDays;
        long totalDays = hours / 24L + minuteDays;
        long nanoRest = nanos % 86400000000000L;
        long secondNanos = seconds % 86400L * 1000000000L + nanoRest;
        long minuteNanos = minutes % 1440L * 60000000000L + secondNanos;
        long totalNanos = hours % 24L * 3600000000000L + minuteNanos;
        long currentNanoOfDay = currentTime.toNanoOfDay();
        long newNanos = totalNanos + currentNanoOfDay;
        // Example: 23:00 plus 2 hours gives 90,000 seconds' worth of nanos; floorDiv adds one day,
        // and the remainder is 01:00.
        long dayCount = Jdk8Methods.floorDiv(newNanos, 86400000000000L) + totalDays;
        // Adding the day length before the final modulo keeps the result non-negative. For
        // example, 00:30 minus one hour gives -30 minutes; floorDiv yields -1 day, and the time
        // becomes 23:30.
        long newNanoOfDay = (newNanos % 86400000000000L + 86400000000000L) % 86400000000000L;
        // Reuses the current LocalTime when it is unchanged, so resolveLocal can return this.
        LocalTime newTime = newNanoOfDay != currentNanoOfDay ? LocalTime.ofNanoOfDay(newNanoOfDay) : currentTime;
        return resolveLocal(newDate.plus(dayCount, ChronoUnit.DAYS), newTime);
    }

    @Override
    public final ChronoDateTimeImpl with(TemporalField field, long newValue) {
        boolean isChronoField = field instanceof ChronoField;
        D date = this.date;
        if (isChronoField) {
            // Time fields change only the time and date fields only the date. Non-chrono fields
            // adjust the whole value, and the result is returned as a date-time of this
            // chronology.
            boolean timeBased = field.isTimeBased();
            LocalTime time = this.time;
            if (timeBased) {
                return resolveLocal(date, time.with(field, newValue));
            }
            return resolveLocal(date.with(field, newValue), time);
        }
        return date.getChronology().ensureChronoLocalDateTime(field.adjustInto(this, newValue));
    }

    @SuppressWarnings("unchecked")
    public final ChronoDateTimeImpl<D> resolveLocal(Temporal newDate, LocalTime newTime) {
        D date = this.date;
        // Reference comparison: returning this when both parts are the same objects avoids a new
        // instance for changes that change nothing.
        if (date == newDate && this.time == newTime) {
            return this;
        }
        ChronoDateBase resolvedDate = date.getChronology().ensureChronoLocalDate(newDate);
        return new ChronoDateTimeImpl<>((D) resolvedDate, newTime);
    }

    @Override
    public final int get(TemporalField field) {
        if (field instanceof ChronoField) {
            return field.isTimeBased() ? time.get(field) : date.get(field);
        }
        // Other fields go through getLong, and checkValidIntValue throws unless the value fits the
        // field's valid int range.
        return range(field).checkValidIntValue(getLong(field), field);
    }

    @Override
    public final ValueRange range(TemporalField field) {
        if (field instanceof ChronoField) {
            return field.isTimeBased() ? time.range(field) : date.range(field);
        }
        return field.rangeRefinedBy(this);
    }

    @Override
    public final boolean isSupported(TemporalField field) {
        boolean isChronoField = field instanceof ChronoField;
        if (isChronoField) {
            // Every chrono field that is date-based or time-based is supported; a null field gives
            // false.
            return field.isDateBased() || field.isTimeBased();
        }
        return field != null && field.isSupportedBy(this);
    }

    @Override
    public final long getLong(TemporalField field) {
        if (field instanceof ChronoField) {
            return field.isTimeBased() ? time.getLong(field) : date.getLong(field);
        }
        return field.getFrom(this);
    }

    @Override
    public final ChronoDateTimeImpl<D> plus(long amount, TemporalUnit unit) {
        boolean isChronoUnit = unit instanceof ChronoUnit;
        D date = this.date;
        if (isChronoUnit) {
            // Ordinals follow ChronoUnit: 0 NANOS, 1 MICROS, 2 MILLIS, 3 SECONDS, 4 MINUTES, 5
            // HOURS and 6 HALF_DAYS. DAYS and longer units go to the date.
            int ordinal = ((ChronoUnit) unit).ordinal();
            LocalTime time = this.time;
            switch (ordinal) {
                case 0:
                    return plusWithOverflow(this.date, 0L, 0L, 0L, amount);
                case 1: {
                    // Whole days of microseconds, 86,400,000,000 per day, go to the date first.
                    // The rest becomes nanoseconds, so 1,500 micros adds 1,500,000 nanos.
                    ChronoDateTimeImpl<D> shifted = resolveLocal(date.plus(amount / 86400000000L, ChronoUnit.DAYS), time);
                    long nanos = amount % 86400000000L * 1000L;
                    return shifted.plusWithOverflow(shifted.date, 0L, 0L, 0L, nanos);
                }
                case 2: {
                    ChronoDateTimeImpl<D> shifted = resolveLocal(date.plus(amount / 86400000L, ChronoUnit.DAYS), time);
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
                    // 256 half days are 128 days, and the remainder times 12 gives hours. For
                    // example, amount 3 gives 36 hours, which plusWithOverflow turns into one day
                    // and 12 hours.
                    ChronoDateTimeImpl<D> shifted = resolveLocal(date.plus(amount / 256L * 128L, ChronoUnit.DAYS), time);
                    long hours = amount % 256L * 12L;
                    return shifted.plusWithOverflow(shifted.date, hours, 0L, 0L, 0L);
                }
                default:
                    return resolveLocal(date.plus(amount, unit), time);
            }
        }
        // A non-chrono unit adds itself, and the result is returned as a date-time of this
        // chronology.
        return date.getChronology().ensureChronoLocalDateTime(unit.addTo(this, amount));
    }

    @Override
    public final ChronoDateTimeImpl with(LocalDate newDate) {
        return resolveLocal(newDate, time);
    }

    @Override
    public final ZonedDateTimeBase<D> atZone(ZoneId zone) {
        return ChronoZonedDateTimeImpl.ofBest(this, zone, null);
    }

    @Override
    public final D getDate() {
        return date;
    }

    @Override
    public final LocalTime getTime() {
        return time;
    }
}
