/*
 * Pairs a per-instance retry decision with two static helpers for playback errors: one classifies
 * HTTP codes and one formats the status line.
 */
package unnamed;

/** Decides on a failed attempt whether and when to try again. */
public interface RetryPolicy {
    FutureResult retryOn(Object result);

    /** HTTP refusals (as PlayerUtils.getErrorMessage groups them), after which the account is checked again. */
    static boolean isRetryableCause(int httpCode) {
        // Exactly four codes qualify; any other value, including 0 for no HTTP status, gives
        // false.
        return httpCode == 401 || httpCode == 403 || httpCode == 429 || httpCode == 458;
    }

    /** The line status shown for a playback error. */
    static String buildLogMessage(int errorCode, int httpCode, boolean reset, boolean idle) {
        StringBuilder sb = new StringBuilder("Playback error ").append(errorCode);
        // Example: (2004, 403, true, false) gives "Playback error 2004 (HTTP 403), reconnecting";
        // a httpCode of 0 or less adds no HTTP part.
        if (httpCode > 0) sb.append(" (HTTP ").append(httpCode).append(')');
        if (reset) sb.append(", reconnecting");
        if (idle) sb.append(", idle");
        return sb.toString();
    }
}
