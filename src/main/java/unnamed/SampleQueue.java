/*
 * Base for the route planners of one HttpCall. Subclasses produce SampleHolder attempts through
 * nextHolder, and canRetry decides whether a failed Item leaves routes still to try.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayDeque;

/** Plans the connect attempts of one call; deferred plans are tried first. */
public abstract class SampleQueue {
    public final HttpCall call;
    public final ArrayDeque<Item> pending = new ArrayDeque<>();

    public SampleQueue(HttpCall call) {
        this.call = call;
    }

    public abstract SampleHolder nextHolder() throws IOException;

    /** Whether another route is left to try after failed. */
    public abstract boolean canRetry(Item failed);
}
