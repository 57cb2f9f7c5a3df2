/*
 * Abstract base that pairs a date of type D with a LocalTime and no zone. Ordering, equality and
 * hashing come from the date and then the time. Queries answer the date's chronology, nanosecond
 * precision and the local parts, and return null for zone and offset. Subclasses supply getDate,
 * getTime, field access and arithmetic, and atZone attaches a zone to produce a ZonedDateTimeBase.
 */
package app.time.chrono;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.jdk8.DefaultInterfaceTemporal;
import org.threeten.bp.jdk8.Jdk8Methods;
import org.threeten.bp.temporal.ChronoField;
import org.threeten.bp.temporal.ChronoUnit;
import org.threeten.bp.temporal.Temporal;
import org.threeten.bp.temporal.TemporalAdjuster;
import org.threeten.bp.temporal.TemporalField;
import org.threeten.bp.temporal.TemporalQueries;
import org.threeten.bp.temporal.TemporalQuery;
import org.threeten.bp.temporal.TemporalUnit;

public abstract class ChronoDateTimeBase<D extends ChronoDateBase> extends DefaultInterfaceTemporal implements TemporalAdjuster, Comparable<ChronoDateTimeBase<?>> {
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ChronoDateTimeBase) {
            // Equality goes through compareTo, so two values are equal when their dates compare
            // equal and their times match.
            return compareTo((ChronoDateTimeBase<?>) obj) == 0;
        }
        return false;
    }

    @Override
    public <R> R query(TemporalQuery<R> query) {
        if (query == TemporalQueries.chronology()) {
            return (R) getDate().getChronology();
        }
        if (query == TemporalQueries.precision()) {
            return (R) ChronoUnit.NANOS;
        }
        if (query == TemporalQueries.localDate()) {
            return (R) LocalDate.ofEpochDay(getDate().toEpochDay());
        }
        if (query == TemporalQueries.localTime()) {
            return (R) getTime();
        }
        if (query != TemporalQueries.zone() && query != TemporalQueries.zoneId() && query != TemporalQueries.offset()) {
            return super.query(query);
        }
        return null;
    }

    @Override
    public int compareTo(ChronoDateTimeBase<?> chronoDateTimeBase) {
        // Orders by date first and consults the time only when the dates tie, so an earlier day
        // sorts first whatever its time.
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

    public final long toEpochSecondWithOffset(ZoneOffset offset) {
        // A null offset is rejected here, with "offset" as the name in the exception.
        Jdk8Methods.requireNonNull(offset, "offset");
        // The epoch day times 86,400 gives seconds; for example, epoch day 2 gives 172,800 before
        // the time and offset parts. The offset's total seconds are subtracted.
        return getDate().toEpochDay() * 86400L + getTime().toSecondOfDay() - offset.getTotalSeconds();
    }

    @Override
    public ChronoDateTimeBase with(LocalDate date) {
        return getDate().getChronology().ensureChronoLocalDateTime(date.adjustInto(this));
    }

    @Override
    public Temporal minus(long amount, ChronoUnit unit) {
        return plusUnit(amount, unit);
    }

    @Override
    public Temporal adjustInto(Temporal temporal) {
        // The epoch day is set before the nano of day, so the target ends with both this date and
        // this exact time.
        Temporal withDay = temporal.with(ChronoField.EPOCH_DAY, getDate().toEpochDay());
        return withDay.with(ChronoField.NANO_OF_DAY, getTime().toNanoOfDay());
    }

    @Override
    public int hashCode() {
        return getDate().hashCode() ^ getTime().hashCode();
    }

    public abstract ZonedDateTimeBase<D> atZone(ZoneId zone);

    public ChronoDateTimeBase plusUnit(long amount, ChronoUnit unit) {
        // Subtraction uses the default implementation, and ensureChronoLocalDateTime returns the
        // result as a date-time of this date's chronology.
        return getDate().getChronology().ensureChronoLocalDateTime(super.minus(amount, unit));
    }

    @Override
    public abstract ChronoDateTimeBase<D> plus(long amount, TemporalUnit unit);

    @Override
    public String toString() {
        // Joins the two parts with "T"; the date part comes from the date's own toString.
        return getDate().toString() + "T" + getTime().toString();
    }

    public abstract D getDate();

    public abstract LocalTime getTime();

    @Override
    public abstract ChronoDateTimeBase with(TemporalField field, long newValue);
}
