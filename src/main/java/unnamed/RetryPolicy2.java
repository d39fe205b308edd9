/*
 * Turns a playback failure plus the server's account answer into a CheckResult of status, message
 * and a flag. evaluate tests in a fixed order: no answer, malformed user_info, refused login,
 * expiry, a state other than active, then full connections. The first match wins. The other two
 * helpers delegate to RetryPolicy, so both classes share one code list and one message format.
 */
package unnamed;

import java.util.HashMap;

import org.json.JSONObject;

/** Reads the account state the player API returned after a playback error into a line verdict. */
public final class RetryPolicy2 {
    /** Waits before the first, second and third automatic retry. */
    public static final long[] RETRY_DELAYS = {5000L, 15000L, 30000L};

    private RetryPolicy2() {
    }

    /** HTTP refusals that point at the line (account) rather than the stream. */
    public static boolean isLiveStatusCode(int httpCode) {
        return RetryPolicy.isRetryableCause(httpCode);
    }

    public static String buildStatusMessage(int errorCode, int httpCode, boolean reset, boolean stalled) {
        return RetryPolicy.buildLogMessage(errorCode, httpCode, reset, stalled);
    }

    /**
     * account is the API answer's top-level map (null when there was none, error then says why);
     * now is in seconds. An active line with free connections and no refusal code gives status "".
     */
    public static CheckResult evaluate(int httpCode, boolean reset, boolean idle, String message,
                                       HashMap account, String error, long now) {
        if (account == null) {
            return new CheckResult("unreach", message + "\nServer unreachable: " + error, false);
        }
        Object info = account.get("user_info");
        if (!(info instanceof JSONObject)) {
            return new CheckResult("unreach", message + "\nInvalid server response", false);
        }
        JSONObject user = (JSONObject) info;
        // auth defaults to 1, so only an explicit 0 counts as a refused login.
        if (user.optInt("auth", 1) == 0) {
            return new CheckResult("auth", message + "\nLogin refused", true);
        }
        String state = user.optString("status", "Active");
        // exp_date is compared with now in seconds; 0 or a missing field means no expiry. Example:
        // exp_date 1000 with now 2000 is expired.
        long expiry = user.optLong("exp_date", 0L);
        if ("Expired".equalsIgnoreCase(state) || (expiry > 0 && expiry < now)) {
            return new CheckResult("expired", message + "\nSubscription expired", true);
        }
        // Any state other than Active, in any case, such as "Banned", gives "inactive" with the
        // line "Account Banned".
        if (!"Active".equalsIgnoreCase(state)) {
            return new CheckResult("inactive", message + "\nAccount " + state, true);
        }
        int max = user.optInt("max_connections", 0);
        // max 0 means no limit; with max 2 and active_cons 2 the line counts as full.
        if (max > 0 && user.optInt("active_cons", 0) >= max) {
            return new CheckResult("inuse", message + "\nAll " + max + " connections in use", false);
        }
        // A healthy account gives "active" only after a refusal code; otherwise the status is ""
        // and the message is unchanged.
        return isLiveStatusCode(httpCode) ? new CheckResult("active", message + "\nAccount active", false)
                : new CheckResult("", message, false);
    }
}
