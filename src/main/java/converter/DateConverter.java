/*
 * Converts Date values to and from fixed-pattern text with millisecond precision, in both
 * directions letting null through unchanged.
 */
package converter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Room type converter of the ringtone dates: stored as sortable text, null stays null.
 */
public final class DateConverter {
    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss.SSS";

    public static String toDbString(Date date) {
        // A new SimpleDateFormat per call means no formatter is shared across threads. Locale.US
        // keeps the digits ASCII whatever the device locale is, and the default time zone is used
        // both ways.
        return date == null ? null : new SimpleDateFormat(PATTERN, Locale.US).format(date);
    }

    public static Date fromDbString(String value) {
        if (value == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(PATTERN, Locale.US).parse(value);
        } catch (ParseException e) {
            // Unparseable text surfaces as an unchecked IllegalArgumentException whose message is
            // the text itself.
            throw new IllegalArgumentException(value, e);
        }
    }
}
