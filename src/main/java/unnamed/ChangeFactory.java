/*
 * Builds the string keys that identify synced items, derives a line's sync token from its user
 * name and password, and wraps synced payloads. The keys written here are the ones
 * ChangeBuilder.create splits apart again by their first letter.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Sync item keys: "l"/"s" plus a channel or series id, "m" plus a movie id, and
 * "e" seriesId:season:episode for an episode. Also wraps a synced payload for local use.
 */
public final class ChangeFactory {
    public final Object value;

    private ChangeFactory(Object value) {
        this.value = value;
    }

    /** The trimmed id, or null when there is none. */
    public static String idFor(String id) {
        // A whitespace-only id counts as missing, so "  " gives null and " 42 " gives "42".
        if (id == null || id.trim().isEmpty()) {
            return null;
        }
        return id.trim();
    }

    public static String movieKey(String id) {
        String idPart = idFor(id);
        return idPart == null ? null : "m" + idPart;
    }

    public static String episodeKey(String seriesId, int episode, String season) {
        String idPart = idFor(seriesId);
        // Series "7", season " 2 " and episode 5 give "e7:2:5". A null season leaves that part
        // empty, giving "e7::5".
        return idPart == null ? null : "e" + idPart + ":" + (season == null ? "" : season.trim()) + ":" + episode;
    }

    /**
     * The line's sync auth_token: hex SHA-256 of user name, newline, password, which the panel matches against the
     * customer's lines; null without both.
     */
    public static String resolveAppId(String username, String password) {
        if (username == null || username.isEmpty() || password == null || password.isEmpty()) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest((username + "\n" + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x writes each byte as two lowercase hex digits, so the 32-byte digest becomes
                // 64 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            // Any failure here, such as SHA-256 being unavailable, gives null, the same as missing
            // credentials.
            return null;
        }
    }

    /** The payload as an object; JSON null or a missing payload becomes an empty object. */
    public static ChangeFactory wrapPayload(JsonElement payload, String kind) {
        // Any other payload, including a JSON array, becomes a new empty object.
        return new ChangeFactory(payload instanceof JsonObject ? payload : new JsonObject());
    }
}
