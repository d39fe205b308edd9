package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The telemetry lines kept in memory for a problem report (ReportClickListener adds the most recent ones). */
public final class TelemetryLogger {
    public static final TelemetryLogger instance = new TelemetryLogger();
    private final List<String> entries = new ArrayList<>();

    public synchronized List<String> recentEntries(int count) {
        return new ArrayList<>(entries.subList(Math.max(0, entries.size() - count), entries.size()));
    }
}
