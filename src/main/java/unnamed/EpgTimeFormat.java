/*
 * Formats a programme's span with the caller's DateFormat, turning seconds into milliseconds for
 * Date.
 */
package unnamed;

import java.text.DateFormat;
import java.util.Date;

public final class EpgTimeFormat {
    /** "start - end" of a programme whose times are in Unix seconds, e.g. "20:00 - 21:30". */
    public static String formatTimeRange(EpgEvent programme, DateFormat format) {
        return format.format(new Date(programme.startTime * 1000L)) + " - " + format.format(new Date(programme.endTime * 1000L));
    }
}
