/*
 * Abstract base for a calendar date whose identity is its epoch day plus its chronology: equals,
 * hashCode and compareTo are all derived from toEpochDay and getChronology. Subclasses supply the
 * chronology, field values, plus and with. The arithmetic here passes results back through
 * ensureChronoLocalDate, and atTime pairs a date with a LocalTime in a ChronoDateTimeImpl.
 */
package app.time.chrono;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalTime;
import org.threeten.bp.chrono.Chronology;
import org.threeten.bp.chrono.Era;
import org.threeten.bp.jdk8.DefaultInterfaceTemporal;
import org.threeten.bp.jdk8.Jdk8Methods;
import org.threeten.bp.temporal.ChronoField;
import org.threeten.bp.temporal.ChronoUnit;
import org.threeten.bp.temporal.Temporal;
import org.threeten.bp.temporal.TemporalAdjuster;
import org.threeten.bp.temporal.TemporalAmount;
import org.threeten.bp.temporal.TemporalField;
import org.threeten.bp.temporal.TemporalQueries;
import org.threeten.bp.temporal.TemporalQuery;
import org.threeten.bp.temporal.TemporalUnit;

public abstract class ChronoDateBase extends DefaultInterfaceTemporal implements TemporalAdjuster, Comparable<ChronoDateBase> {
    @Override
    public boolean isSupported(TemporalField field) {
        // Only date-based chrono fields count, so a time field such as HOUR_OF_DAY reports
        // unsupported; a null field gives false below.
        if (field instanceof ChronoField) {
            return field.isDateBased();
        }
        return field != null && field.isSupportedBy(this);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ChronoDateBase) {
            // Delegating to compareTo makes two dates equal only when both their epoch day and
            // their chronology match.
            return compareTo((ChronoDateBase) obj) == 0;
        }
        return false;
    }

    @Override
    public int hashCode() {
        long epochDay = toEpochDay();
        // Folds the 64-bit epoch day into 32 bits by xoring its halves; epoch day 1 gives 1, which
        // is then xored with the chronology hash.
        return (int) (epochDay ^ (epochDay >>> 32)) ^ getChronology().hashCode();
    }

    @Override
    public <R> R query(TemporalQuery<R> query) {
        if (query == TemporalQueries.chronology()) {
            return (R) getChronology();
        }
        if (query == TemporalQueries.precision()) {
            return (R) ChronoUnit.DAYS;
        }
        if (query == TemporalQueries.localDate()) {
            return (R) LocalDate.ofEpochDay(toEpochDay());
        }
        // A date has no time, zone or offset, so those queries answer null.
        if (query != TemporalQueries.localTime() && query != TemporalQueries.zone() && query != TemporalQueries.zoneId() && query != TemporalQueries.offset()) {
            return super.query(query);
        }
        return null;
    }

    @Override
    public int compareTo(ChronoDateBase chronoDateBase) {
        int result = Jdk8Methods.compareLongs(toEpochDay(), chronoDateBase.toEpochDay());
        return result == 0 ? getChronology().compareTo(chronoDateBase.getChronology()) : result;
    }

    @Override
    public String toString() {
        long yearOfEra = getLong(ChronoField.YEAR_OF_ERA);
        long month = getLong(ChronoField.MONTH_OF_YEAR);
        long day = getLong(ChronoField.DAY_OF_MONTH);
        StringBuilder builder = new StringBuilder(30);
        builder.append(getChronology().getId());
        builder.append(" ");
        builder.append(getEra());
        builder.append(" ");
        builder.append(yearOfEra);
        // Pads to two digits, so month 3 prints as "-03" and month 11 as "-11"; the year of era is
        // printed unpadded.
        builder.append(month < 10 ? "-0" : "-");
        builder.append(month);
        builder.append(day < 10 ? "-0" : "-");
        builder.append(day);
        return builder.toString();
    }

    public ChronoDateBase withAdjuster(TemporalAmount amount) {
        return getChronology().ensureChronoLocalDate(amount.addTo(this));
    }

    @Override
    public ChronoDateBase with(LocalDate date) {
        return getChronology().ensureChronoLocalDate(date.adjustInto(this));
    }

    @Override
    public Temporal minus(long amount, ChronoUnit unit) {
        return plusUnit(amount, unit);
    }

    @Override
    public Temporal adjustInto(Temporal temporal) {
        // Only the target's epoch day changes, so a target date-time keeps its time of day.
        return temporal.with(ChronoField.EPOCH_DAY, toEpochDay());
    }

    public ChronoDateTimeBase<?> atTime(LocalTime time) {
        return new ChronoDateTimeImpl<>(this, time);
    }

    public abstract Chronology getChronology();

    public Era getEra() {
        return getChronology().eraOf(get(ChronoField.ERA));
    }

    public long toEpochDay() {
        // Subclasses must answer EPOCH_DAY, because equality, hashing, ordering and the localDate
        // query all rest on it.
        return getLong(ChronoField.EPOCH_DAY);
    }

    public ChronoDateBase plusUnit(long amount, ChronoUnit unit) {
        // The default subtraction is applied first, then ensureChronoLocalDate returns the result
        // as a date of this chronology.
        return getChronology().ensureChronoLocalDate(super.minus(amount, unit));
    }

    @Override
    public abstract LocalDate plus(long amount, TemporalUnit unit);

    @Override
    public abstract LocalDate with(TemporalField field, long newValue);
}
