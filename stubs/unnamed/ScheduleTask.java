// Stand-in for Firebase datatransport's task that schedules one event for upload; here the event is dropped.
package unnamed;

public final class ScheduleTask implements Runnable {
    public final EventScheduler scheduler;
    public final TransportContext context;
    public final NoopCallback callback;
    public final EventPayload payload;

    public ScheduleTask(EventScheduler scheduler, TransportContext context, NoopCallback callback, EventPayload payload) {
        this.scheduler = scheduler;
        this.context = context;
        this.callback = callback;
        this.payload = payload;
    }

    @Override
    public void run() {
        // Always reports success, where DefaultScheduler passes an exception for a missing backend
        // or failed store.
        callback.onSchedule(null);
    }
}
