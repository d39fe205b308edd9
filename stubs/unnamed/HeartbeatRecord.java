// Stand-in for Firebase's heartbeat record: one user agent and the dates it was seen.
package unnamed;

import java.util.List;

public final class HeartbeatRecord {
    public final String userAgent;
    public final List dates;

    public HeartbeatRecord(String userAgent, List dates) {
        this.userAgent = userAgent;
        this.dates = dates;
    }
}
