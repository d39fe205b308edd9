/*
 * Splits LogCollector's text into lines and returns a new, modifiable list holding the last count
 * of them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The telemetry lines for a problem report (ReportClickListener adds the most recent ones): those LogCollector keeps. */
public final class TelemetryLogger {
    public static final TelemetryLogger instance = new TelemetryLogger();

    public List<String> recentEntries(int count) {
        String text = LogCollector.INSTANCE.getText();
        // Empty text is special-cased because "".split("\n") yields one empty entry; split also
        // drops trailing empty lines.
        List<String> entries = text.isEmpty() ? new ArrayList<>() : Arrays.asList(text.split("\n"));
        // Example: text "a\nb\nc" with count 2 keeps [b, c]; count 5 keeps all three. A negative
        // count pushes fromIndex past size and subList throws.
        return new ArrayList<>(entries.subList(Math.max(0, entries.size() - count), entries.size()));
    }
}
