// Stand-in for the push SDK's log levels.
package unnamed;

public enum LogSeverity {
    NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE
}
