/*
 * Exposes the process-wide log threshold, alert threshold and listener registry kept by
 * LogDispatcher through the LogControl interface, so every instance reads and writes the same
 * shared state.
 */
package unnamed;

public final class LogConfigurator implements LogControl {

    /**
     * Each construction resets the shared thresholds to WARN for logging and NONE for alerts,
     * overwriting any earlier settings.
     */
    public LogConfigurator() {
        setLogLevel(LogSeverity.WARN);
        setAlertLevel(LogSeverity.NONE);
    }

    @Override
    public void addLogListener(LogListener listener) {
        // getClass() here only forces a NullPointerException on a null argument before the
        // dispatcher sees it.
        listener.getClass();
        LogDispatcher.INSTANCE.addListener(listener);
    }

    @Override
    public LogSeverity getAlertLevel() {
        return LogDispatcher.getVisualLogLevel();
    }

    @Override
    public LogSeverity getLogLevel() {
        return LogDispatcher.getLogLevel();
    }

    @Override
    public void removeLogListener(LogListener listener) {
        listener.getClass();
        LogDispatcher.INSTANCE.removeListener(listener);
    }

    @Override
    public void setAlertLevel(LogSeverity level) {
        level.getClass();
        LogDispatcher.setVisualLogLevel(level);
    }

    @Override
    public void setLogLevel(LogSeverity level) {
        level.getClass();
        LogDispatcher.setLogLevel(level);
    }
}
