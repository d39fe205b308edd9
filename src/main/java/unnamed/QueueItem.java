/*
 * One mutable class serves three record shapes. Each constructor fills only its own shape's fields
 * and leaves the others at Java defaults (null, 0, false). The JSON constructor parses a Cast
 * queue entry and delegates to the eight-argument constructor. mapKey joins kind and key for sync
 * changes.
 */
package unnamed;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An item of one of three queues: a pending sync change (kind, key, payload, time), a scored hash
 * (value, with its text and length), or a Cast media queue entry (media and its timing).
 */
public final class QueueItem {
    public String kind;
    public String key;
    public JsonObject payload;
    public long time;

    public long value;
    public String text;
    public int length;

    public MediaInfo media;
    public int itemId;
    public boolean autoplay;
    public double startTime;
    public double playbackDuration;
    public double preloadTime;
    public long[] activeTrackIds;
    public JSONObject customData;

    public QueueItem(String kind, String key, JsonObject payload, long time) {
        this.kind = kind;
        this.key = key;
        this.payload = payload;
        this.time = time;
    }

    public QueueItem(long value, String text, int length) {
        this.value = value;
        this.text = text;
        this.length = length;
    }

    public QueueItem(MediaInfo media, int itemId, boolean autoplay, double startTime, double playbackDuration,
                     double preloadTime, long[] activeTrackIds, JSONObject customData) {
        this.media = media;
        this.itemId = itemId;
        this.autoplay = autoplay;
        this.startTime = startTime;
        this.playbackDuration = playbackDuration;
        this.preloadTime = preloadTime;
        this.activeTrackIds = activeTrackIds;
        this.customData = customData;
    }

    public QueueItem(JSONObject json) throws JSONException {
        // Missing keys fall back to itemId 0, autoplay true, startTime NaN, playbackDuration
        // infinity and preloadTime 0. The media is parsed through MediaQueueItem only when a media
        // key exists. activeTrackIds is always null on this path.
        this(json.has("media") ? new MediaQueueItem(json).getMedia() : null, json.optInt("itemId", 0),
                json.optBoolean("autoplay", true), json.optDouble("startTime", Double.NaN),
                json.optDouble("playbackDuration", Double.POSITIVE_INFINITY), json.optDouble("preloadTime", 0.0),
                null, json.optJSONObject("customData"));
    }

    /** The key a sync change is known by: "kind|key". */
    public String mapKey() {
        // A null part becomes the text null; for example, kind null and key abc give "null|abc".
        return kind + "|" + key;
    }
}
