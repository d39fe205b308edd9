/*
 * Groups the database, processor and schedulers that a cancellation needs, all fixed at
 * construction. schedulers is held as a plain Object, so its type is known only where it is read.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

/** The work manager's parts a cancellation touches: its database, its processor and its schedulers. */
public final class WorkManagerHandle {
    public final WorkDatabase database;
    public final PlayerListener processor;
    public final Object schedulers;

    public WorkManagerHandle(WorkDatabase database, PlayerListener processor, Object schedulers) {
        this.database = database;
        this.processor = processor;
        this.schedulers = schedulers;
    }
}
