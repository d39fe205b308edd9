/*
 * Pairs the fetch time with the result map; the fields are final, but the map itself can still be
 * changed.
 */
package unnamed;

import java.util.HashMap;

/** A parsed panel answer and when it was fetched. */
public final class CachedResponse {
    public final long time;
    public final HashMap result;

    public CachedResponse(long time, HashMap result) {
        this.time = time;
        this.result = result;
    }
}
