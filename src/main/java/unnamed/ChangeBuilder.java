/*
 * Writes the small JSON payloads the sync code sends, and reads a synced kind, key and payload
 * back into a RemoteChange. buildPayload and seekPayload write the fields "n", "i", "p" and "f",
 * and create reads the same fields back through text and number. create first splits the key by
 * its leading letter into an episode's or a stream's ids. It then picks an action from the kind
 * and from whether a payload object came with it, so saves and removals go through the same path.
 */
package unnamed;

import java.util.Locale;
import java.util.Objects;

/** Builds sync payloads and turns a synced (kind, key, payload) into a RemoteChange. */
public final class ChangeBuilder {
    private ChangeBuilder() {}

    /** A favourite's or recent channel's payload: name "n" and icon "i". */
    public static JsonObject buildPayload(String name, String icon) {
        JsonObject payload = new JsonObject();
        // Null becomes an empty string, so each field is always written as a string.
        payload.putString("n", name == null ? "" : name);
        payload.putString("i", icon == null ? "" : icon);
        return payload;
    }

    /** A resume payload: title "n", position "p" and duration "f". */
    public static JsonObject seekPayload(String title, long seek, int full) {
        JsonObject payload = new JsonObject();
        payload.putString("n", title == null ? "" : title);
        payload.putNumber("p", seek);
        payload.putNumber("f", full);
        return payload;
    }

    /**
     * Reads a field as text. A null payload, a missing field or a value that is not a
     * JsonPrimitive, such as a nested object, gives an empty string.
     */
    private static String text(JsonObject payload, String name) {
        JsonElement value = payload == null ? null : payload.get(name);
        return value instanceof JsonPrimitive ? ((JsonPrimitive) value).f() : "";
    }

    /**
     * Reads a field as a number. A null payload, a missing or non-primitive field, or a
     * NumberFormatException while reading the value all give 0.
     */
    private static long number(JsonObject payload, String name) {
        JsonElement value = payload == null ? null : payload.get(name);
        try {
            return value instanceof JsonPrimitive ? ((JsonPrimitive) value).e() : 0L;
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** A present payload adds or saves, JSON null (or none) removes; unknown kinds and keys give action 0. */
    public static RemoteChange create(String kind, String key, JsonElement payload, SettingsSession settings) {
        RemoteChange change = new RemoteChange(kind, key);
        // A key needs its prefix letter plus at least one more character. Shorter keys and null
        // kinds or keys return the change with no ids and no action set.
        if (kind == null || key == null || key.length() < 2) {
            return change;
        }
        // JSON null and any non-object payload count as absent, which turns the change into a
        // removal below. Name and icon are read before the key is parsed, so a removal has both
        // empty.
        JsonObject object = payload instanceof JsonObject ? (JsonObject) payload : null;
        change.name = text(object, "n");
        change.icon = text(object, "i");
        if (key.startsWith("e")) {
            // The limit -1 keeps empty parts, so "e7::3" still splits into three parts with an
            // empty season. "e7:2:3" gives series 7, season 2, episode 3, the form episodeKey
            // writes. Any other part count returns with no action.
            String[] parts = key.substring(1).split(":", -1);
            if (parts.length != 3) {
                return change;
            }
            change.seriesId = parts[0];
            change.season = parts[1];
            try {
                // A non-numeric episode, such as the empty last part of "e7:2:", also returns with
                // no action.
                change.episode = Integer.parseInt(parts[2]);
            } catch (NumberFormatException e) {
                return change;
            }
        } else {
            // Any other prefix letter is dropped and the rest becomes the stream id, so "m42"
            // gives 42.
            change.streamId = key.substring(1);
        }
        boolean present = object != null;
        switch (kind) {
            case "fav_live":
            case "fav_movie":
            case "fav_series":
                change.action = (byte) (present ? 1 : 2);
                break;
            case "recent_live":
                change.action = (byte) (present ? 3 : 4);
                break;
            case "resume":
                change.action = (byte) (present ? 5 : 6);
                change.seek = number(object, "p");
                change.seekFull = (int) number(object, "f");
                break;
            case "watched":
                // Only a payload with w equal to 1 marks the item watched. A present payload whose
                // w is 0 or missing gives action 8, the same as a removal.
                change.action = (byte) (present && number(object, "w") == 1 ? 7 : 8);
                break;
            default:
                break;
        }
        return change;
    }

    public static RemoteChange toChange(String kind, String key, JsonObject payload, SettingsSession settings) {
        return create(kind, key, payload, settings);
    }

    /**
     * Throwable.addSuppressed throws when a throwable is asked to suppress itself, so that case is
     * skipped.
     */
    public static void addSuppressed(Throwable error, Throwable other) {
        if (error != other) {
            error.addSuppressed(other);
        }
    }

    /**
     * areEqual, equal and d are the same null-safe comparison: two nulls are equal, and a null
     * never equals a non-null value.
     */
    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean d(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /** first until end: end excluded, empty when end is at or below first. */
    public static IndexRange rangeUntil(int first, int end) {
        // end - 1 would overflow for Integer.MIN_VALUE, so that case returns the empty range 1..0
        // instead. Otherwise rangeUntil(0, 3) gives 0..2.
        return end <= Integer.MIN_VALUE ? new IndexRange(1, 0, 1) : new IndexRange(first, end - 1, 1);
    }

    public static String toUpperInvariant(String text) {
        // A fixed locale gives the same result on every device; under a Turkish default locale,
        // for example, "i" would not become a plain "I".
        return text.toUpperCase(Locale.US);
    }
}
