/*
 * Holds a timeout and an optional deadline as two independent settings, with fluent setters that
 * return this for chaining. throwIfReached checks interruption first and then the deadline; the
 * timeout count is not part of that check.
 */
package unnamed;

import java.io.InterruptedIOException;

/** A time limit for an operation: a timeout of count ns (0 for none) and, when active, a deadline. */
public class ReusableBase {

    public long count;
    public boolean active;
    public long deadline;

    public ReusableBase timeoutMillis(long duration) {
        if (duration < 0) throw new IllegalArgumentException("timeout < 0: " + duration);
        // Stored in nanoseconds, so 250 ms becomes 250,000,000.
        count = duration * 1_000_000L;
        return this;
    }

    public boolean hasDeadline() {
        return active;
    }

    public long deadlineNanos() {
        // Asking for the deadline when none is set throws.
        if (!active) throw new IllegalStateException("No deadline");
        return deadline;
    }

    public ReusableBase deadlineNanos(long deadlineNanoTime) {
        active = true;
        deadline = deadlineNanoTime;
        return this;
    }

    public ReusableBase clearTimeout() {
        count = 0;
        return this;
    }

    public ReusableBase clearDeadline() {
        // Only the flag is cleared; the old deadline value stays but is ignored until a new one is
        // set.
        active = false;
        return this;
    }

    /** Throws if the thread was interrupted or the deadline has passed. */
    public void throwIfReached() throws InterruptedIOException {
        if (Thread.currentThread().isInterrupted()) throw new InterruptedIOException("interrupted");
        // Subtracting instead of comparing keeps the test correct across System.nanoTime
        // wraparound; a deadline equal to now counts as reached.
        if (active && deadline - System.nanoTime() <= 0) throw new InterruptedIOException("deadline reached");
    }
}
