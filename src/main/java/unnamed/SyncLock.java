/*
 * Holds one telemetry session: the JSON event of the tune in progress, its time marks and
 * counters, and a bounded queue of finished events. closeSession writes the marks into the event
 * and queues it, and reset and flush only call closeSession. loadFromJson refills the queue from
 * stored JSON.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Telemetry state: the tune in progress and the queue of finished tune events. Callers lock it.
 */
public final class SyncLock {
    public static final HashSet<String> VERDICT_CAUSES = new HashSet<>(Arrays.asList("inuse", "unreach"));
    public static final HashSet<String> TUNE_KINDS = new HashSet<>(Arrays.asList("live", "vod", "catchup"));
    public static final HashSet<String> ERROR_CLASSES = new HashSet<>(Arrays.asList("lost", "timeout", "net", "http", "src", "decode", "other"));
    public static final HashSet<String> DEVICE_TYPES = new HashSet<>(Arrays.asList("phone", "tablet", "box"));
    /**
     * This cap is applied both when a tune is closed and when stored events are loaded.
     */
    private static final int MAX_EVENTS = 200;

    public final ArrayList<JSONObject> queue = new ArrayList<>();
    public JSONObject inProgress;
    public long sessionStartMs;
    public long readyTimeMs = -1L;
    public long firstFrameTimeMs = -1L;
    public long startMarkMs = -1L;
    public boolean ended;
    public boolean ready;
    public boolean startMarked;
    public int stallCount;
    public int rebufferCount;
    public int retryCount;
    public int formatSwapCount;
    public boolean seeking;
    public String errorClass;
    public String lineVerdict;

    /** Ids are reported as a short hash, never as the URL itself. */
    public static String normalizeId(String id) {
        // A null id gives an empty string; any other id gives its hash in unsigned hex. For
        // example, id a has hash 97 and gives 61.
        return id == null ? "" : Integer.toHexString(id.hashCode());
    }

    public long elapsedMs() {
        return System.currentTimeMillis() - sessionStartMs;
    }

    public List<JSONObject> eventsSnapshot() {
        return new ArrayList<>(queue);
    }

    /** Finishes the tune in progress, if any, and queues it as an event; the oldest events go first when full. */
    public void closeSession() {
        JSONObject event = inProgress;
        // Clearing inProgress first makes a second call return at once, and ended also stops one
        // event from being queued twice.
        inProgress = null;
        if (event == null || ended) {
            return;
        }
        ended = true;
        // A failing put is swallowed, and the event is still queued.
        try {
            event.put("", readyTimeMs);
            event.put("", firstFrameTimeMs);
            event.put("", startMarkMs);
            event.put("", stallCount);
            event.put("", rebufferCount);
            event.put("", retryCount);
            event.put("", errorClass == null ? "none" : errorClass);
            event.put("", lineVerdict == null ? "" : lineVerdict);
        } catch (Exception ignored) {
        }
        queue.add(event);
        // Events are dropped from the front: with 201 events, the oldest one goes.
        while (queue.size() > MAX_EVENTS) {
            queue.remove(0);
        }
    }

    public void reset() {
        closeSession();
    }

    public void flush() {
        closeSession();
    }

    public void loadFromJson(String json) throws Exception {
        // Null or empty input leaves the queue unchanged, while malformed JSON throws before
        // anything is added.
        if (json == null || json.isEmpty()) {
            return;
        }
        JSONArray array = new JSONArray(json);
        // Entries are appended after events already queued, up to the cap, and the array's surplus
        // tail is ignored. An entry that is not an object throws after the earlier entries were
        // added.
        for (int i = 0; i < array.length() && queue.size() < MAX_EVENTS; i++) {
            queue.add(array.getJSONObject(i));
        }
    }
}
