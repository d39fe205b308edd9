/*
 * Collects per-tune playback telemetry in the shared state object and sends it in batches.
 * startSession opens a tune, and the mark and record methods then update it under the state lock.
 * Each time marker is set at most once per tune, and does nothing when no tune is open. saveQueue
 * writes the event queue to SharedPreferences, and loadQueue reads it back once per process. send
 * builds a JSON payload capped in size and passes it to a SendTask on a background thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.nemosofts.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class Telemetry {

    /**
     * The queue and the tune fields are guarded by synchronizing on this object.
     */
    public static final SyncLock state = new SyncLock();

    /**
     * Set when the class loads. A non-forced send within 20 seconds of this time does nothing.
     */
    public static final long startTimeMs = System.currentTimeMillis();

    /**
     * Zero at first, so the periodic flush is due as soon as the 20-second start grace has passed.
     */
    public static volatile long lastSendTimeMs = 0;

    public static volatile boolean sessionStarted = false;
    public static volatile boolean sendInFlight = false;   // single background send at a time
    public static volatile boolean configLoaded = false;   // queue loaded once per process
    public static volatile boolean callbacksRegistered = false;

    // Attach a log sink to the shared log collector.
    static {
        LogCollector collector = LogCollector.INSTANCE;
        LogSink sink = new LogSink((byte) 0);
        synchronized (collector) {
            collector.sink = sink;
        }
    }

    /**
     * The share toggle and the on switch both default to true when unset. Any exception while
     * reading settings counts as disabled.
     */
    public static boolean isTelemetryEnabled(Context context) {
        try {
            SettingsSession prefsApp = new SettingsSession(context, (byte) 1);
            SharedPreferences prefs = (SharedPreferences) prefsApp.preferences;
            // Needs the user share toggle, the remote "telemetry" flag and the on switch.
            if (!prefs.getBoolean("telemetry_share", true)) {
                return false;
            }
            if (!prefsApp.getOverrides().isEnabled("telemetry")) {
                return false;
            }
            return prefs.getBoolean("telemetry_on", true);
        }
        catch (Exception unused) {
            return false;
        }
    }

    // ── Monitoring: tune lifecycle ────────────────────────────────────────

    /** Records the media-line verdict cause of the current tune. */
    public static void recordLineVerdict(String cause) {
        try {
            synchronized (state) {
                // Only causes listed in VERDICT_CAUSES are stored; any other cause clears the
                // verdict to null, though a non-empty cause is still logged.
                state.lineVerdict = SyncLock.VERDICT_CAUSES.contains(cause) ? cause : null;
            }
            if (!cause.isEmpty()) {
                LogCollector.INSTANCE.log("line verdict cause=" + cause);
            }
        }
        catch (Exception ignored) {
        }
    }

    /** Maps a source failure to a coarse class for telemetry. */
    public static void recordError(DecoderInfo error) {
        try {
            int code = error.errorCode;
            String cls;
            // Groups error codes into coarse classes. For example, 2003 becomes http and 4002
            // becomes decode, while an unlisted code such as 2007 becomes other.
            switch (code) {
                case 1002:
                    cls = "lost";
                    break;
                case 1003:
                    cls = "timeout";
                    break;
                case 2000:
                case 2001:
                case 2002:
                    cls = "net";
                    break;
                case 2003:
                case 2004:
                    cls = "http";
                    break;
                case 2005:
                case 2006:
                case 3001:
                case 3002:
                case 3003:
                case 3004:
                    cls = "src";
                    break;
                case 4001:
                case 4002:
                case 4003:
                case 4004:
                case 4005:
                case 5001:
                case 5002:
                case 5003:
                    cls = "decode";
                    break;
                default:
                    cls = "other";
                    break;
            }
            synchronized (state) {
                // A class not in ERROR_CLASSES is stored as other, but the log line still shows
                // the computed class.
                state.errorClass = SyncLock.ERROR_CLASSES.contains(cls) ? cls : "other";
            }
            LogCollector.INSTANCE.log("error cls=" + cls + " http=" + PlayerUtils.getCauseErrorCode(error) + " code=" + error.describe());
        }
        catch (Exception ignored) {
        }
    }

    /** Anchors the start mark of the current tune. */
    public static void markStartTime() {
        try {
            synchronized (state) {
                // startSession resets the mark to -1, so only the first call after it records the
                // time.
                if (state.inProgress != null && state.startMarkMs < 0L) {
                    state.startMarkMs = state.elapsedMs();
                    state.startMarked = true;
                }
            }
        }
        catch (Exception ignored) {
        }
    }

    /** Marks the current tune as ready. */
    public static void markReady() {
        try {
            synchronized (state) {
                // Set once per tune; the log line below is written even when nothing changed.
                if (state.inProgress != null && state.readyTimeMs < 0L) {
                    state.readyTimeMs = state.elapsedMs();
                    state.ready = true;
                }
            }
            LogCollector.INSTANCE.log("state ready");
        }
        catch (Exception ignored) {
        }
    }

    /** Marks the first frame of the current tune. */
    public static void markFirstFrame() {
        try {
            synchronized (state) {
                // Set at most once per tune, the same way as the ready time.
                if (state.inProgress != null && state.firstFrameTimeMs < 0L) {
                    state.firstFrameTimeMs = state.elapsedMs();
                }
            }
        }
        catch (Exception ignored) {
        }
    }

    /** Counts a re-buffer after the current tune became ready. */
    public static void recordBufferingAfterReady() {
        try {
            synchronized (state) {
                // Buffering before ready, or after the tune has ended, is not counted. The log
                // line is written either way.
                if (state.inProgress != null && state.ready && !state.ended) {
                    state.rebufferCount++;
                }
            }
            LogCollector.INSTANCE.log("state buffering after ready");
        }
        catch (Exception ignored) {
        }
    }

    /** Counts a retry. */
    public static void recordRetry() {
        try {
            synchronized (state) {
                // Counted even when no tune is open, unlike the markers.
                state.retryCount++;
            }
            LogCollector.INSTANCE.log("retry");
        }
        catch (Exception ignored) {
        }
    }

    // ──────────────────────────────────────────────────────────────────────

    public static void send(Context context, boolean force) {
        // When disabled, queued and open data are dropped and the empty queue is saved, so nothing
        // older can be sent later.
        if (!Telemetry.isTelemetryEnabled(context)) {
            synchronized (state) {
                state.queue.clear();
                state.inProgress = null;
            }
            Telemetry.saveQueue(context);
            return;
        }
        // Build the payload here and hand the send to a background thread.
        Context appContext = context.getApplicationContext();

        // Flush interval in minutes (at least 5).
        new AppSettings(appContext);
        SharedPreferences prefs  = appContext.getSharedPreferences("APPLICATION_ID_sp_appstudio", 0);
        prefs.edit();
        appContext.getApplicationContext();
        // Defaults to 15 minutes when unset. Values below 5 are raised to 5 further down.
        int flushEvery    = prefs.getInt("telemetry_every", 15);

        // A forced send skips the start grace and the batching thresholds, but it still needs a
        // non-empty queue.
        if (!force) {
            int size;
            synchronized (state) {
                size = state.queue.size();
            }
            long last  = Telemetry.lastSendTimeMs;
            long nowMs = System.currentTimeMillis();
            if (nowMs - Telemetry.startTimeMs < 20000L) return; // too soon after start
            // Batch: send only on a big batch (≥60) or a periodic flush (every N min).
            if (size < 60) {
                // Example: flushEvery 2 gives max(5, 2) = 5, so the interval is 300000 ms. Ten
                // queued events with the last send 4 minutes ago wait; at 6 minutes they go.
                long intervalMs = (long) Math.max(5, flushEvery) * 60_000L;
                // An empty queue never sends on the timer. Sixty or more events skip the interval
                // check entirely.
                if (size <= 0 || nowMs - last < intervalMs) return;
            }
        }
        int snapshotSize;
        synchronized (state) {
            snapshotSize = state.queue.size();
        }
        // The queue can change between the batching test and here, so the size is read again under
        // the lock. A forced send with nothing queued stops here.
        if (snapshotSize == 0) return;

        String profileType = "phone";
        try {
            // A TV box counts as box. Otherwise, a smallest width of 600 dp or more counts as
            // tablet. Any failure keeps phone.
            if (DeviceUtils.isTvBox(appContext)) profileType = "box";
            else if (appContext.getResources().getConfiguration().smallestScreenWidthDp >= 600) profileType = "tablet";
        } catch (Exception ignored) {}

        String appVersion = "7.6";
        String payload;
        synchronized (state) {
            try {
                List batch = state.eventsSnapshot();
                // A device type outside DEVICE_TYPES falls back to phone.
                if (!SyncLock.DEVICE_TYPES.contains(profileType)) {
                    profileType = "phone";
                }
                if (!"7.6".matches("")) {
                    appVersion = "0";
                }
                // Drop the newest events until the payload fits.
                while (true) {
                    JSONObject root = new JSONObject();
                    root.put("", 1);
                    root.put("", "android");
                    root.put("", appVersion);
                    root.put("", profileType);
                    JSONArray events = new JSONArray();
                    for (JSONObject event : (List<JSONObject>) batch) {
                        events.put(event);
                    }
                    root.put("", events);
                    payload = root.toString();
                    // Stops once the JSON text is at most 16384 characters, or once only one event
                    // is left, even if it is still too long. Example: 40 events giving 17000
                    // characters are retried with 39, and the whole object is rebuilt on each
                    // pass.
                    if (payload.length() <= 16384 || batch.size() <= 1) {
                        break;
                    }
                    // Drops one event from the tail per pass, so the loop runs at most once per
                    // event.
                    batch = batch.subList(0, batch.size() - 1);
                }
            } catch (Exception e) {
                // A JSON error leaves an empty payload, which ends send without sending anything.
                payload = "";
            }
        }
        int eventCount = state.eventsSnapshot().size();
        if (payload.isEmpty()) return;

        // Only one SendTask is started at a time. A call made while one is in flight is skipped,
        // and its events remain in the queue for a later call.
        if (!sendInFlight) {
            sendInFlight = true;
            // Each send creates a new single-thread executor for its one task.
            Executors.newSingleThreadExecutor().execute(new SendTask(payload, eventCount, appContext, (byte) 7));
        }
    }

    /**
     * Copies the queue into a JSON array under the lock, then stores it outside the lock with
     * apply, which writes asynchronously. Errors are ignored, so a failed save leaves the
     * previously stored copy.
     */
    public static void saveQueue(Context context) {
        try {
            Context appContext = context.getApplicationContext();
            SharedPreferences.Editor editor = appContext.getSharedPreferences("", 0).edit();
            String serialized;
            synchronized (state) {
                JSONArray array = new JSONArray();
                ArrayList queue = state.queue;
                int size = queue.size();
                for (int i = 0; i < size; i++) {
                    array.put((JSONObject) queue.get(i));
                }
                serialized = array.toString();
            }
            editor.putString("", serialized).apply();
        }
        catch (Exception ignored) {
        }
    }

    /** App start: loads the saved queue and sends what is due. */
    public static void notifyStart(Context context) {
        // Loading first lets a batch saved by an earlier run go out on this start if it is due.
        loadQueue(context);
        send(context, false);
    }

    public static void loadQueue(Context context) {
        // The flag is set before reading, so a failed load is not retried in this process.
        if (configLoaded) return;
        configLoaded = true;
        try {
            Context appContext = context.getApplicationContext();
            SharedPreferences prefs = appContext.getSharedPreferences("", 0);
            String saved = prefs.getString("", "");
            state.loadFromJson(saved);
        }
        catch (Exception ignored) {
        }
    }

    // ── Monitoring: tune lifecycle ─────────────────────────────────────────

    /**
     * Closes any in-progress tune before starting a new one, then opens a
     * fresh in-progress object. Skipped when telemetry is disabled.
     */
    public static void startSession(Context context, String playbackType, String catId) {
        // Disabled telemetry drops queued and open data here without saving, unlike send.
        if (!Telemetry.isTelemetryEnabled(context)) {
            synchronized (state) {
                state.queue.clear();
                state.inProgress = null;
            }
            return;
        }

        // Per-session sampling: keep only a percentage of tunes, decided once at tune start.
        // Remote value first, then prefs; on failure everything is kept.
        int percent = (int) (Math.random() * 100);
        int sample;
        try {
            SettingsSession prefsApp = new SettingsSession(context, (byte) 1);
            // Negative remote values fall back to the stored telemetry_sample, which defaults to
            // 100.
            sample = prefsApp.getOverrides().getInt(-1, "telemetry");
            if (sample < 0) sample = ((SharedPreferences) prefsApp.preferences).getInt("telemetry_sample", 100);
        } catch (Exception e) {
            sample = 100;
        }
        // percent runs from 0 to 99, so a sample of 100 or more keeps every tune and 0 or less
        // drops all. Example: sample 30 keeps the tune when percent is 0 to 29. A dropped tune
        // still closes the previous one.
        if (sample <= 0 || (sample < 100 && percent >= sample)) {
            synchronized (state) {
                state.closeSession();
            }
            return;
        }

        synchronized (state) {
            // Closing and resetting inside one lock means no marker call can land between the old
            // tune and the new one.
            state.closeSession();
            // An unknown playback kind is recorded as live. If building the object fails, no tune
            // is open, and the marker calls that follow do nothing.
            try {
                (state.inProgress = new JSONObject()).put("", SyncLock.TUNE_KINDS.contains(playbackType) ? playbackType : "live");
                state.inProgress.put("", SyncLock.normalizeId(catId));
                state.inProgress.put("", "");
                state.inProgress.put("", "none");
            } catch (Exception e) {
                state.inProgress = null;
            }
            state.sessionStartMs = System.currentTimeMillis();
            state.ended = false;
            state.ready = false;
            state.startMarked = false;
            state.stallCount = 0;
            state.rebufferCount = 0;
            state.retryCount = 0;
            // -1 means not yet recorded; the mark methods each fill their value once.
            state.readyTimeMs = -1L;
            state.firstFrameTimeMs = -1L;
            state.startMarkMs = -1L;
            state.errorClass = null;
            state.lineVerdict = null;
        }
        LogCollector.INSTANCE.log(StringUtils.builderOf("tune kind=", playbackType, "").append(SyncLock.normalizeId(catId)).append(" engine=exo").toString());
        saveQueue(context);   // persist the queue
    }
}
