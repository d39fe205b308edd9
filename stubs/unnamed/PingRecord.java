// Stand-in for the ad SDK's record of a ping kept for a later attempt.
package unnamed;

public final class PingRecord {
    public final long time;
    public final String userAgent;
    public final String url;
    public final int kind;

    public PingRecord(long time, String userAgent, String url, int kind) {
        this.time = time;
        this.userAgent = userAgent;
        this.url = url;
        this.kind = kind;
    }
}
