// Stand-in for Room's invalidation tracker: its database, the pending refresh flag and the observers.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TrackerHost {
    public SqlDatabase database;
    public ScheduledTask pendingTask;
    public final AtomicBoolean pendingRefresh = new AtomicBoolean();
    public final Iterable observers;
    public boolean initialized;

    public TrackerHost(SqlDatabase database, Iterable observers) {
        this.database = database;
        this.observers = observers;
    }

    public boolean isReady() {
        return initialized && database.db.isOpen();
    }
}
