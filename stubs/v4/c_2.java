// Stand-in for an obfuscated class of the Box Android SDK (not served): reads Box's dates (ISO 8601, such as "2024-05-01T10:20:30-07:00").
package v4;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class c_2 {
    /** The date written in text. */
    public static Date a(String text) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).parse(text);
    }
}
