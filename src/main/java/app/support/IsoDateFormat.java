package app.support;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * A date format per thread (SimpleDateFormat is not thread-safe) for one pattern.
 */
public final class IsoDateFormat extends ThreadLocal<DateFormat> {
    public final String pattern;

    private IsoDateFormat(String pattern) {
        this.pattern = pattern;
    }

    public static IsoDateFormat create(String pattern) {
        return new IsoDateFormat(pattern);
    }

    @Override
    protected DateFormat initialValue() {
        return new SimpleDateFormat(pattern, Locale.US);
    }
}
