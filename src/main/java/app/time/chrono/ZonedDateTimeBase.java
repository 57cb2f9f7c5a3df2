/*
 * Abstract base for a date-time fixed to a zone and an offset. Local fields, ranges and local
 * queries are answered by the ChronoDateTimeBase from getDateTime, while INSTANT_SECONDS and
 * OFFSET_SECONDS come from toEpochSecond and the offset. Ordering is by instant first, then by
 * local date-time, zone id and chronology. Arithmetic results pass back through
 * ensureChronoZonedDateTime, and subclasses supply the date-time, offset, zone, plus and
 * field-based with.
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
import org.threeten.bp.temporal.UnsupportedTemporalTypeException;
import org.threeten.bp.temporal.ValueRange;

public abstract class ZonedDateTimeBase<D extends ChronoDateBase> extends DefaultInterfaceTemporal implements Comparable<ZonedDateTimeBase<?>> {
    @Override
    public int get(TemporalField field) {
        if (field instanceof ChronoField) {
            int ordinal = ((ChronoField) field).ordinal();
            // getLong reads ordinal 28 as epoch seconds, which may not fit in an int, so get() rejects it.
            if (ordinal == 28) {
                throw new UnsupportedTemporalTypeException(com.artifex.mupdf.fitz.a_2.d("Field too large for an int: ",
                        field));
            }
            // Ordinal 29 is answered from the offset's total seconds. Every other chrono field comes
            // from the local date-time.
            if (ordinal != 29) {
                return getDateTime().get(field);
            }
            return getOffset().getTotalSeconds();
        }
        return super.get(field);
    }

    @Override
    public ValueRange range(TemporalField field) {
        if (field instanceof ChronoField) {
            // Instant seconds and offset seconds are not properties of the local date-time, so
            // they report the field's fixed range.
            if (field != ChronoField.INSTANT_SECONDS && field != ChronoField.OFFSET_SECONDS) {
                return getDateTime().range(field);
            }
            return field.range();
        }
        return field.rangeRefinedBy(this);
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
        // Combines the local date-time hash, the offset in seconds and the zone hash rotated left
        // by 3 bits, so all three affect the result.
        return getDateTime().hashCode() ^ getOffset().getTotalSeconds() ^ Integer.rotateLeft(getZone().hashCode(), 3);
    }

    @Override
    public long getLong(TemporalField field) {
        if (field instanceof ChronoField) {
            int ordinal = ((ChronoField) field).ordinal();
            // Ordinal 28 is computed from toEpochSecond here, so getLong can return values that
            // get() refuses.
            if (ordinal != 28) {
                if (ordinal != 29) {
                    return getDateTime().getLong(field);
                }
                return getOffset().getTotalSeconds();
            }
            return toEpochSecond();
        }
        return field.getFrom(this);
    }

    @Override
    public <R> R query(TemporalQuery<R> query) {
        // Queries zoneId() and zone() both return the zone.
        if (query != TemporalQueries.zoneId() && query != TemporalQueries.zone()) {
            // Chronology, precision, offset and the local parts are answered directly; any other
            // query falls back to the default lookup.
            if (query == TemporalQueries.chronology()) {
                return (R) getDate().getChronology();
            }
            if (query == TemporalQueries.precision()) {
                return (R) ChronoUnit.NANOS;
            }
            if (query == TemporalQueries.offset()) {
                return (R) getOffset();
            }
            if (query == TemporalQueries.localDate()) {
                return (R) LocalDate.ofEpochDay(getDate().toEpochDay());
            }
            if (query == TemporalQueries.localTime()) {
                return (R) getTime();
            }
            return super.query(query);
        }
        return (R) getZone();
    }

    @Override
    public final int compareTo(ZonedDateTimeBase<?> zonedDateTimeBase) {
        // Ties on the epoch second fall back to the time's nano, then the local date-time, zone id
        // and chronology, so two values are equal only when all of these match.
        int result = Jdk8Methods.compareLongs(toEpochSecond(), zonedDateTimeBase.toEpochSecond());
        if (result == 0) {
            // The nano difference always fits an int, because each nano lies within 0 to
            // 999,999,999.
            result = getTime().getNano() - zonedDateTimeBase.getTime().getNano();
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
        // Example: epoch day 1 at 02:00 with offset +01:00 gives 86,400 + 7,200 - 3,600 = 90,000
        // seconds.
        return getDate().toEpochDay() * 86400L + getTime().toSecondOfDay() - getOffset().getTotalSeconds();
    }

    @Override
    public String toString() {
        String str = getDateTime().toString() + getOffset().getId();
        // Reference check: when the zone is the offset object itself, only the offset is printed;
        // otherwise the zone follows in brackets.
        return getOffset() != getZone() ? str + "[" + getZone().toString() + "]" : str;
    }

    @Override
    public ZonedDateTimeBase<D> with(TemporalAdjuster adjuster) {
        // The adjuster may return any temporal, and ensureChronoZonedDateTime returns it as a
        // zoned value of this date's chronology.
        return getDate().getChronology().ensureChronoZonedDateTime(adjuster.adjustInto(this));
    }

    @Override
    public Temporal minus(long amount, ChronoUnit unit) {
        return plusUnit(amount, unit);
    }

    public abstract ZoneOffset getOffset();

    public abstract ZoneId getZone();

    public ZonedDateTimeBase plusUnit(long amount, ChronoUnit unit) {
        // Subtraction uses the default implementation, and the result is returned as a zoned value
        // of this chronology.
        return getDate().getChronology().ensureChronoZonedDateTime(super.minus(amount, unit));
    }

    @Override
    public abstract ZonedDateTimeBase<D> plus(long amount, TemporalUnit unit);

    public D getDate() {
        // getDate and getTime both derive from getDateTime, so a subclass supplies one local
        // date-time rather than separate parts.
        return getDateTime().getDate();
    }

    public abstract ChronoDateTimeBase<D> getDateTime();

    public LocalTime getTime() {
        return getDateTime().getTime();
    }

    @Override
    public abstract ZonedDateTimeBase with(TemporalField field, long newValue);
}
