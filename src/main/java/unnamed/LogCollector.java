/*
 * Process-wide buffer of recent log lines: log appends timestamped lines, and getText joins them
 * with newlines for display.
 */
package unnamed;

import java.util.ArrayDeque;

/** Keeps the last player log lines for the settings screen's log dialog. */
public final class LogCollector {
    public static final LogCollector INSTANCE = new LogCollector();
    private static final int MAX_LINES = 300;

    public LogSink sink;
    private final ArrayDeque<String> lines = new ArrayDeque<>();

    public synchronized void log(String line) {
        // Each line is prefixed with the epoch milliseconds and a space.
        lines.addLast(System.currentTimeMillis() + " " + line);
        // Each call adds only one line, so removing the oldest once keeps the deque at 300 lines
        // at most.
        if (lines.size() > MAX_LINES) {
            lines.removeFirst();
        }
    }

    public synchronized String getText() {
        return String.join("\n", lines);
    }
}
