// Stand-in for the push SDK's debug settings: log and alert levels, log listeners.
package unnamed;

public interface LogControl {
    void addLogListener(LogListener listener);

    void removeLogListener(LogListener listener);

    LogSeverity getAlertLevel();

    void setAlertLevel(LogSeverity level);

    LogSeverity getLogLevel();

    void setLogLevel(LogSeverity level);
}
