/*
 * Converts RTSP Range header values to and from millisecond times: parse reads an npt value into a
 * start and an end, and format writes an open-ended start position.
 */
package unnamed;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** An RTSP Range header in normal play time: "npt=start-[end]", in ms (end unset for live). */
public final class RtspRange {
    public static final RtspRange DEFAULT = new RtspRange(0L, -9223372036854775807L);
    /**
     * Accepts ':' or '=' after npt, a decimal or "now" start, and an optional end; matches()
     * requires the whole text to fit the pattern.
     */
    private static final Pattern NPT = Pattern.compile("npt[:=]([.\\d]+|now)\\s?-\\s?([.\\d]+)?");

    public final long startTimeMs;
    public final long endTimeMs;

    public RtspRange(long startTimeMs, long endTimeMs) {
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
    }

    public static RtspRange parse(String text) throws RtspParseException {
        Matcher m = NPT.matcher(text);
        if (!m.matches()) throw RtspParseException.createMalformed(text, null);
        try {
            // "now" maps to 0, and seconds go through float, so "1.5" gives 1500 ms. A start such
            // as "." fits the pattern but fails to parse, and the catch below turns that into the
            // same malformed error.
            long start = "now".equals(m.group(1)) ? 0L : (long) (Float.parseFloat(m.group(1)) * 1000);
            long end = m.group(2) == null ? -9223372036854775807L : (long) (Float.parseFloat(m.group(2)) * 1000);
            // An end before the start is rejected; an absent end skips this check and stays unset.
            if (m.group(2) != null && end < start) throw RtspParseException.createMalformed(text, null);
            return new RtspRange(start, end);
        } catch (NumberFormatException e) {
            throw RtspParseException.createMalformed(text, e);
        }
    }

    /** The header value that starts playback at positionMs. */
    public static String format(long positionMs) {
        // Locale.US keeps the decimal point a dot, so 1500 gives "npt=1.500-".
        return String.format(Locale.US, "npt=%.3f-", positionMs / 1000.0);
    }
}
