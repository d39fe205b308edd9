/*
 * Builds request and stream URLs for the panel's API: one GET form for player_api.php, plus live,
 * movie and episode stream paths that carry the credentials as path segments.
 */
package androidx.nemosofts.utils;

import android.net.Uri;

/** Xtream-codes URLs; {@code server} ends with "/" (SettingsSession.getServerUrl("")). */
public final class PlayerAPI {

    private PlayerAPI() {
    }

    /** GET form of a player_api.php request: {@code apiUrl} is the full player_api.php URL. */
    public static String getData(String apiUrl, String username, String password, String action) {
        // Username and password are URL-encoded, but action is appended as given, so it must
        // already be URL-safe.
        return apiUrl + "?username=" + Uri.encode(username) + "&password=" + Uri.encode(password) + "&action=" + action;
    }

    /** {@code extension} carries its dot (".ts", ".m3u8"); XUI and plain Xtream panels both serve /live/. */
    public static String getLiveURL(boolean isXui, String server, String username, String password, String streamId, String extension) {
        return stream(server, "live", username, password, streamId) + extension;
    }

    public static String getMovieURL(String server, String username, String password, String streamId, String containerExtension) {
        // Movie and episode extensions get their dot added here, while the live extension already
        // carries one.
        return stream(server, "movie", username, password, streamId) + "." + containerExtension;
    }

    public static String getEpisodeURL(String server, String username, String password, String episodeId, String containerExtension) {
        return stream(server, "series", username, password, episodeId) + "." + containerExtension;
    }

    private static String stream(String server, String kind, String username, String password, String id) {
        // Example: server "s/", kind movie, user "a b", password "p" and id 42 give
        // "s/movie/a%20b/p/42".
        return server + kind + "/" + Uri.encode(username) + "/" + Uri.encode(password) + "/" + id;
    }
}
