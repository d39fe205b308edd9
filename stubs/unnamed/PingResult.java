// Stand-in for the ad SDK's outcome of a tracking ping.
package unnamed;

public enum PingResult {
    SUCCESS,
    RETRIABLE_FAILURE,
    PERMANENT_FAILURE,
    BUFFERED
}
