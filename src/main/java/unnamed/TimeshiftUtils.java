/*
 * Converts date-time fields to UTC epoch milliseconds and back into minute-precision text, and
 * URL-encodes values; the regex captures year through minute plus optional seconds.
 */
package unnamed;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Timeshift (catch-up) times: EPG start texts ("2024-01-15 20:00:00", "2024-01-15:20-00") as wall-clock UTC millis and back. */
public final class TimeshiftUtils {
    public static final java.util.regex.Pattern pattern =
            java.util.regex.Pattern.compile("(\\d{4})-(\\d{1,2})-(\\d{1,2})[ T:](\\d{1,2})[:-](\\d{1,2})(?:[:-](\\d{1,2}))?");

    public static long toEpochMillis(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.ROOT);
        calendar.clear();
        // Calendar months count from 0, hence month - 1; clear() zeroes the milliseconds, and the
        // lenient calendar rolls over out-of-range fields.
        calendar.set(year, month - 1, day, hour, minute, second);
        return calendar.getTimeInMillis();
    }

    /** The timeshift.php start parameter. */
    public static String formatTime(long epochMs) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd:HH-mm", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(epochMs));
    }

    public static String urlEncode(String value) {
        // null becomes the empty string; URLEncoder turns spaces into "+" and ":" into "%3A".
        return URLEncoder.encode(value == null ? "" : value, StandardCharsets.UTF_8);
    }
}
