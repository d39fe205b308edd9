/*
 * One shared static AtomicInteger, updated atomically from any thread.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/** Change notifications seen by ContentChangeCounter. */
public final class Counters {
    public static final AtomicInteger changes = new AtomicInteger();
}
