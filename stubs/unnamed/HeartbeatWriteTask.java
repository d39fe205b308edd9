// Stand-in for Firebase's task that stores a heartbeat.
package unnamed;

public final class HeartbeatWriteTask implements Runnable {
    public final HeartbeatStore store;
    public final String dateKey;
    public final String userAgent;
    public final TextValue value;

    public HeartbeatWriteTask(HeartbeatStore store, String dateKey, String userAgent, TextValue value) {
        this.store = store;
        this.dateKey = dateKey;
        this.userAgent = userAgent;
        this.value = value;
    }

    @Override
    public void run() {
        store.storeHeartbeat(dateKey, userAgent);
    }
}
