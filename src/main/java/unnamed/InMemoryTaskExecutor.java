/*
 * Runs one catalogue download on a worker thread. It fetches the categories text, then the streams
 * text, checks that both parse as JSON arrays, and stores both through AppSession.writeJson; only
 * when both writes succeed does it save the stream count and the date. A failure at any step ends
 * the run early, and the finally always counts the latch down, so a thread waiting on the latch
 * never hangs on this download.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;

/**
 * One catalogue download of the launcher sync (kind 0 live, 1 movies, 2 series): categories and
 * streams from the player API are stored with their size and the load time. The latch is counted
 * down however it ends.
 */
public final class InMemoryTaskExecutor implements Runnable {
    /**
     * For each kind, in order: the categories action, the streams action, the storage key (with
     * _cat added for categories), the size key and the date key.
     */
    private static final String[][] KINDS = {
            {"get_live_categories", "get_live_streams", "json_live", "live_size_all", "date_tv"},
            {"get_vod_categories", "get_vod_streams", "json_movie", "movie_size_all", "date_movies"},
            {"get_series_categories", "get_series", "json_series", "series_size_all", "date_series"}};

    public final RemoteTask task;
    public final CountDownLatch latch;
    public final byte kind;

    public InMemoryTaskExecutor(RemoteTask task, CountDownLatch latch, byte kind) {
        this.task = task;
        this.latch = latch;
        this.kind = kind;
    }

    @Override
    public final void run() {
        try {
            // A kind outside 0 to 2 throws here and ends in the catch like any other failure.
            String[] k = KINDS[kind];
            SettingsSession settings = (SettingsSession) task.target;
            AppSession session = (AppSession) task.input;
            String url = settings.getServerUrl("player_api.php");
            String categories = StreamUtils.fetchText(url, StreamUtils.buildLoginForm(k[0], settings.getUsername(), settings.getPassword()));
            // An empty reply ends the run with nothing written; when the categories are empty the
            // streams are not even requested.
            if (categories.isEmpty()) return;
            String streams = StreamUtils.fetchText(url, StreamUtils.buildLoginForm(k[1], settings.getUsername(), settings.getPassword()));
            if (streams.isEmpty()) return;
            // Parsed only to check that it is a JSON array; a JSONException goes to the catch and
            // leaves the stored catalogue as it was.
            new JSONArray(categories);
            int size = new JSONArray(streams).length();
            // For kind 1 the writes go to json_movie_cat and then json_movie, after which
            // movie_size_all gets the stream count and date_movies the date; a failed first write
            // skips the second.
            if (session.writeJson(k[2] + "_cat", categories, AppSession.jsonKey) && session.writeJson(k[2], streams, AppSession.jsonKey)) {
                session.saveInt(size, k[3]);
                settings.saveCurrentDate(k[4]);
            }
        } catch (Exception ignored) {
            // a failed catalogue stays as it was; the launcher goes on with the others
        } finally {
            latch.countDown();
        }
    }
}
