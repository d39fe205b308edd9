/*
 * Keeps only the calendar day of a local date, expressed in UTC.
 */
package unnamed;

import java.util.Calendar;
import java.util.TimeZone;

public final class CalendarUtils {
    /** A UTC calendar on the same day as the given one, at midnight. */
    public static Calendar getUtcCalendar(Calendar source) {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // clear() zeroes the hour, minute, second and millisecond, so the result sits at 00:00 UTC
        // rather than at the current time.
        utc.clear();
        // Uses the source's own fields: 23:30 local time on some day gives 00:00 UTC of that same
        // day, even where that moment is already the next day in UTC.
        utc.set(source.get(Calendar.YEAR), source.get(Calendar.MONTH), source.get(Calendar.DAY_OF_MONTH));
        return utc;
    }
}
