// Stand-in for the ad SDK's store of pings kept for a later attempt; kept in memory only.
package unnamed;

import java.util.ArrayList;

public final class PingStore {
    public final ArrayList<PingRecord> records = new ArrayList<>();

    public void execute(StoreTask task) {
        task.run();
    }

    public synchronized void insert(PingRecord record) {
        records.add(record);
    }
}
