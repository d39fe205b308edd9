/*
 * Process-wide counter; its atomic increments give distinct ids across threads.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class StreamIds {
    public static final AtomicInteger nextId = new AtomicInteger();
}
