/*
 * Parses subtitle text into a CueIndex: one regex finds each cue's timing line, groups 1-4 and 5-8
 * give its start and end in milliseconds, and the following lines become its text. Sorting by
 * start is stable, so equal starts keep their file order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Subtitle timing: formats a delay for the OSD and parses an SRT or WebVTT file into cues. */
public final class TimeFormat {
    /** One cue timing line, "00:01:02,500 --> 00:01:04.000" (hours optional in WebVTT). */
    public static final Pattern pattern = Pattern.compile(
            "(?:(\\d+):)?(\\d{1,2}):(\\d{2})[,.](\\d{1,3})\\s*-->\\s*(?:(\\d+):)?(\\d{1,2}):(\\d{2})[,.](\\d{1,3})");

    private TimeFormat() {
    }

    /** A delay in ms as signed seconds, e.g. 1500 gives "+1.5 s", -300 gives "-0.3 s", 0 gives "0.0 s". */
    public static String format(long ms) {
        // Negative values already carry "-" from String.format, so only positive ones get "+";
        // Locale.US keeps the decimal separator a dot.
        return (ms > 0 ? "+" : "") + String.format(Locale.US, "%.1f s", ms / 1000.0);
    }

    /** Cues in file order; lines after a timing line up to a blank line are its text. */
    public static CueIndex parse(String text) {
        ArrayList<CueEntry> entries = new ArrayList<>();
        String[] lines = text.replace("\r", "").split("\n");
        for (int i = 0; i < lines.length; i++) {
            Matcher m = pattern.matcher(lines[i]);
            if (!m.find()) continue;
            StringBuilder sb = new StringBuilder();
            while (i + 1 < lines.length && !lines[i + 1].trim().isEmpty()) {
                if (sb.length() > 0) sb.append('\n');
                sb.append(lines[++i].replaceAll("<[^>]*>", ""));
            }
            entries.add(new CueEntry(millis(m, 1), millis(m, 5), sb.toString()));
        }
        entries.sort((a, b) -> Long.compare(a.startTime, b.startTime));
        return new CueIndex(entries);
    }

    private static long millis(Matcher m, int g) {
        String h = m.group(g), frac = m.group(g + 3);
        while (frac.length() < 3) frac += "0";
        return ((h == null ? 0 : Long.parseLong(h)) * 3600 + Long.parseLong(m.group(g + 1)) * 60
                + Long.parseLong(m.group(g + 2))) * 1000 + Long.parseLong(frac);
    }
}
