/*
 * A CancellationException carrying the timed-out job; the field is transient, so serializing the
 * exception leaves the job out.
 */
package unnamed;

import java.util.concurrent.CancellationException;

/** Thrown when a withTimeout block runs out of time; coroutine is the job that timed out (null when it never started). */
public final class TimeoutCancellation extends CancellationException {
    public final transient TimeoutJob coroutine;

    public TimeoutCancellation(String message, TimeoutJob coroutine) {
        super(message);
        this.coroutine = coroutine;
    }
}
