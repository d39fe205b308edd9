// Stand-in for the analytics SDK's trigger URI: the URI, its timestamp and its source.
package unnamed;

public final class TriggerUri {
    public final String v;
    public final long w;
    public final int x;

    public TriggerUri(String uri, long timestamp, int source) {
        this.v = uri;
        this.w = timestamp;
        this.x = source;
    }
}
