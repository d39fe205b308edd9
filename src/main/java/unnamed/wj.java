/*
 * Wraps the value in an AtomicLong so threads update it atomically; the class adds no growth rule
 * of its own.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/** A backoff value, such as the keep-alive time, that only ever grows. */
public final class wj {
    public final AtomicLong value;

    public wj(long initial) {
        this.value = new AtomicLong(initial);
    }
}
