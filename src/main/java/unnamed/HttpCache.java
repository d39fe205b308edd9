package unnamed;

/** The HTTP call dispatcher's limits: how many calls may run at once, overall and per host. */
public final class HttpCache {
    public int maxRequests = 64;
    public int maxRequestsPerHost = 5;

    /**
     * Starts queued calls the limits now allow. Calls run on their caller's thread (HttpCall.execute),
     * so none is ever queued here and there is nothing to start.
     */
    public static void promoteCalls(HttpCache dispatcher, Object readyCall, Object runningCall, Object host, int mask) {
    }
}
