// Stand-in for the push SDK's logging state: the levels and the registered listeners.
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class LogDispatcher {
    public static final LogDispatcher INSTANCE = new LogDispatcher();
    private static volatile LogSeverity logLevel = LogSeverity.WARN;
    private static volatile LogSeverity visualLogLevel = LogSeverity.NONE;
    private final CopyOnWriteArrayList<LogListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(LogListener listener) {
        listeners.add(listener);
    }

    public void removeListener(LogListener listener) {
        listeners.remove(listener);
    }

    public static LogSeverity getLogLevel() {
        return logLevel;
    }

    public static void setLogLevel(LogSeverity level) {
        logLevel = level;
    }

    public static LogSeverity getVisualLogLevel() {
        return visualLogLevel;
    }

    public static void setVisualLogLevel(LogSeverity level) {
        visualLogLevel = level;
    }
}
