/*
 * Holds one shared AtomicLong, starting at zero, that callers increment to get ids.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/** The process-wide counter that gives each posted request its id. */
public final class TaskIds {
    public static final AtomicLong counter = new AtomicLong();

    private TaskIds() {
    }
}
