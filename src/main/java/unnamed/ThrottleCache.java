/*
 * Stores an interval in milliseconds and a kind byte, both fixed at construction.
 */
package unnamed;

/** A cache whose entries pass again only after intervalMs (kind 0). */
public final class ThrottleCache {
    public final long intervalMs;
    public final byte kind;

    public ThrottleCache(long intervalMs, byte kind) {
        this.intervalMs = intervalMs;
        this.kind = kind;
    }
}
