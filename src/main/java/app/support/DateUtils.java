/*
 * Parses timestamps of the form yyyy-MM-ddTHH:mm:ss followed by a ±HH:MM offset into a Date. Each
 * field is read by fixed character position. Time zones built from offsets are kept in zoneCache,
 * keyed by the offset text. The static block also builds the ISO formatter held in
 * isoDateTimeFormat.
 */
package app.support;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

public final class DateUtils {

    public static final IsoDateFormat isoDateTimeFormat;

    public static final ConcurrentHashMap<String, TimeZone> zoneCache;

    static {
        new ThreadLocal<DateFormat>() {
            @Override
            public DateFormat initialValue() {
                return new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz");
            }
        };
        isoDateTimeFormat = IsoDateFormat.create("yyyy-MM-dd'T'HH:mm:ssZ");
        IsoDateFormat.create("yyyy-MM-dd");
        zoneCache = new ConcurrentHashMap<String, TimeZone>(10);
    }


    public static Date parseDate(String date) {
        final Calendar calendar;

        // Fields come from fixed positions, so the separator characters between them are not
        // checked.
        int year = Integer.parseInt(date.substring(0, 4));
        int month = Integer.parseInt(date.substring(5, 7));
        int day = Integer.parseInt(date.substring(8, 10));
        int hour = Integer.parseInt(date.substring(11, 13));
        int minute = Integer.parseInt(date.substring(14, 16));
        int second = Integer.parseInt(date.substring(17, 19));

        String zoneId = date.substring(19);

        // Time zones built from the offset text are cached by that text.

        TimeZone zone = zoneCache.get(zoneId);
        if (zone == null) {
            // For "-05:30", hours is -5 and minutes is 30. The minutes take the sign of hours,
            // giving -5*3600000 - 30*60000 = -19800000 ms.
            Integer hours = Integer.parseInt(zoneId.substring(zoneId.charAt(0) == '+' ? 1 : 0, 3));
            Integer minutes = Integer.parseInt(zoneId.substring(4));

            int timeZoneOffset = (hours * 60 * 60 * 1000) + (hours < 0 ? -minutes : minutes) * 60 * 1000;
            zone = new SimpleTimeZone(timeZoneOffset, zoneId);
            zoneCache.put(zoneId, zone);
        }
        calendar = Calendar.getInstance(zone);

        // Milliseconds are cleared because getInstance starts from the current time and the text
        // carries none.
        calendar.set(Calendar.MILLISECOND, 0);
        // Calendar months are zero-based, so month 01 becomes 0.
        calendar.set(Integer.valueOf(year), Integer.valueOf(month - 1),
                Integer.valueOf(day), Integer.valueOf(hour), Integer.valueOf(minute),
                Integer.valueOf(second));

        return calendar.getTime();
    }


}
