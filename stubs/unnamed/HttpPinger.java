// Stand-in for the ad SDK's HTTP pinger of tracking URLs; no tracking ping leaves the app.
package unnamed;

import java.util.HashMap;

public final class HttpPinger {
    public PingResult ping(String url, HashMap headers) {
        return PingResult.PERMANENT_FAILURE;
    }
}
