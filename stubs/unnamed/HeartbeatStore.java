// Stand-in for Firebase's heartbeat storage, kept in memory: dates seen per user agent.
package unnamed;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class HeartbeatStore {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Map<String, TreeSet<String>> datesByAgent = new LinkedHashMap<>();

    /** The UTC day of a time, e.g. "2024-03-01". */
    public String getDateKey(long timeMillis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.UK);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(timeMillis));
    }

    public synchronized ArrayList getHeartbeats() {
        ArrayList records = new ArrayList();
        for (Map.Entry<String, TreeSet<String>> e : datesByAgent.entrySet()) {
            records.add(new HeartbeatRecord(e.getKey(), new ArrayList<>(e.getValue())));
        }
        return records;
    }

    /** Records one heartbeat per day, under the agent that sent it first that day. */
    public synchronized void storeHeartbeat(String dateKey, String userAgent) {
        for (TreeSet<String> dates : datesByAgent.values()) {
            if (dates.contains(dateKey)) {
                return;
            }
        }
        datesByAgent.computeIfAbsent(userAgent, k -> new TreeSet<>()).add(dateKey);
    }

    public synchronized void deleteAllHeartbeats() {
        datesByAgent.clear();
    }
}
