/*
 * Loads one content list (live channels, movies or series, chosen by mode) from the server's
 * player_api.php endpoint on a background task, saves it through ListStore and reports the outcome
 * to a LoadSuccessListener. onPreExecute calls listener.onStart. doInBackground either accepts a
 * fresh cache or fetches the categories and then the items, checks both as JSON arrays and saves
 * them. onPostExecute passes the result code and the message field to listener.onEnd. Result codes
 * are "1" for saved or cache still fresh, "3" for an empty response and "0" for any failure;
 * message is written in the background and read afterwards.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.nemosofts.utils.PlayerAPI;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import lantevik.streambox.interfaces.LoadSuccessListener;

import org.json.JSONArray;

public final class ContentLoader extends BackgroundTask2 {
    /**
     * Only doInBackground branches on this: 0 loads live channels, 1 loads movies, and every other
     * value loads series.
     */
    public final byte mode;
    @NonNull
    public final LoadSuccessListener listener;
    @NonNull
    public final AppSession counter;
    @NonNull
    public final SettingsSession config;
    @NonNull
    public final CacheManager database;
    /**
     * Stays empty on success or a cache hit, so onEnd then receives an empty message with "1".
     */
    @NonNull public String message = "";

    public ContentLoader(@NonNull HostActivity ctx, @NonNull LoadSuccessListener listener, byte mode) {
        super((byte) 0);
        this.mode = mode;
        // Every branch does the same initialization, so mode does not change construction; because
        // the fields are final, any new branch must assign all four.
        switch (mode) {
            default: {
                this.listener = listener;
                counter = new AppSession(ctx);
                config = new SettingsSession(ctx, (byte) 1);
                database = new CacheManager(ctx);
                break;
            }
            case 1: {
                this.listener = listener;
                counter = new AppSession(ctx);
                config = new SettingsSession(ctx, (byte) 1);
                database = new CacheManager(ctx);
                break;
            }
            case 2: {
                this.listener = listener;
                counter = new AppSession(ctx);
                config = new SettingsSession(ctx, (byte) 1);
                database = new CacheManager(ctx);
                break;
            }
        }
    }

    @NonNull
    @Override
    public final Object doInBackground() {
        switch (mode) {
            case 0: {
                try {
                    // The network is skipped only when both cache entries are fresh and the stored
                    // count is positive; a fresh cache with a zero count still triggers a reload.
                    if (database.isCacheFresh("live_categories")
                            && database.isCacheFresh("live_channels")
                            && counter.getLiveCount() > 0) {
                        return "1";
                    }

                    // Categories are fetched first, so an empty categories reply returns "3"
                    // without making the second request.
                    String categoriesJson = fetchLive("get_live_categories");
                    if (categoriesJson.isEmpty()) {
                        message = "No live categories found";
                        return "3";
                    }
                    String streamsJson = fetchLive("get_live_streams");
                    if (streamsJson.isEmpty()) {
                        message = "No live found";
                        return "3";
                    }
                    // The parsed array is discarded; the construction only checks the text, since
                    // malformed JSON throws and the catch below turns it into "0".
                    new JSONArray(categoriesJson);
                    // The array's length is handed to save as the item count, e.g. a reply holding
                    // 250 streams passes 250.
                    JSONArray streamArr = new JSONArray(streamsJson);
                    // If save reports false, the result is "0" rather than "3", which keeps
                    // storage failures apart from empty server replies.
                    if (!ListStore.save(new DispatchListener(this, (byte) 22), categoriesJson, streamsJson, streamArr.length())) {
                        message = "Could not save the live list";
                        return "0";
                    }
                    return "1";
                } catch (Exception e) {
                    message = "Error loading channel";
                }
                return "0";
            }
            // Same flow as the live branch, using the movie cache keys, VOD actions and movie
            // count.
            case 1: {
                try {
                    if (database.isCacheFresh("movie_categories")
                            && database.isCacheFresh("movies")
                            && counter.getMovieCount() > 0) {
                        return "1";
                    }

                    String categoriesJson = fetchVod("get_vod_categories");
                    if (categoriesJson.isEmpty()) {
                        message = "No movie categories found";
                        return "3";
                    }
                    String vodJson = fetchVod("get_vod_streams");
                    if (vodJson.isEmpty()) {
                        message = "No movie found";
                        return "3";
                    }
                    new JSONArray(categoriesJson);
                    JSONArray vodArr = new JSONArray(vodJson);
                    if (!ListStore.save(new ListenerDispatcher(this, (byte) 20), categoriesJson, vodJson, vodArr.length())) {
                        message = "Could not save the movie list";
                        return "0";
                    }
                    return "1";
                } catch (Exception e) {
                    message = "Please try again";
                }
                return "0";
            }
            // Handles mode 2 and any other value with the series cache keys, actions and count.
            default: {
                try {
                    if (database.isCacheFresh("series_categories")
                            && database.isCacheFresh("series")
                            && counter.getSeriesCount() > 0) {
                        return "1";
                    }
                    String categoriesJson = fetchSeries("get_series_categories");
                    if (categoriesJson.isEmpty()) {
                        message = "No series categories found";
                        return "3";
                    }
                    String seriesJson = fetchSeries("get_series");
                    if (seriesJson.isEmpty()) {
                        message = "No series found";
                        return "3";
                    }
                    new JSONArray(categoriesJson);
                    JSONArray seriesArr = new JSONArray(seriesJson);
                    if (!ListStore.save(new TaskDispatcher(this, (byte) 24), categoriesJson, seriesJson, seriesArr.length())) {
                        message = "Could not save the series list";
                        return "0";
                    }
                    return "1";
                } catch (Exception e) {
                    message = "An error occurred. Please try again.";
                }
                return "0";
            }
        }
    }

    @Override
    public final void onPostExecute(@NonNull Object result) {
        switch (mode) {
            case 0: {
                listener.onEnd((String) result, message);
                break;
            }
            case 1: {
                listener.onEnd((String) result, message);
                break;
            }
            default: {
                listener.onEnd((String) result, message);
                break;
            }
        }
    }

    @Override
    public final void onPreExecute() {
        switch (mode) {
            case 0: {
                listener.onStart();
                break;
            }
            case 1: {
                listener.onStart();
                break;
            }
            default: {
                listener.onStart();
                break;
            }
        }
    }

    @NonNull
    public final String fetchSeries(@NonNull String action) {
        try {
            String json = StreamUtils.fetchText(config.getServerUrl("player_api.php"),
                    StreamUtils.buildLoginForm(action, config.getUsername(), config.getPassword()));
            return json.isEmpty() ? fetchSeriesFallback(action) : json;
        } catch (Exception e) {
            return "";
        }
    }

    @NonNull
    public final String fetchLive(@NonNull String action) {
        try {
            String json = StreamUtils.fetchText(config.getServerUrl("player_api.php"),
                    StreamUtils.buildLoginForm(action, config.getUsername(), config.getPassword()));
            return json.isEmpty() ? fetchLiveFallback(action) : json;
        } catch (Exception e) {
            return "";
        }
    }

    @NonNull
    public final String fetchVod(@NonNull String action) {
        try {
            String json = StreamUtils.fetchText(config.getServerUrl("player_api.php"),
                    StreamUtils.buildLoginForm(action, config.getUsername(), config.getPassword()));
            return json.isEmpty() ? fetchVodFallback(action) : json;
        } catch (Exception e) {
            return "";
        }
    }


    @NonNull
    public final String fetchLiveFallback(@NonNull String action) throws IOException {
        // Called before every fallback request built here, ahead of building the URL.
        NetworkGuard.init();

        // Unlike the first attempt, the action and credentials go into the request URL that
        // PlayerAPI.getData builds.
        String uri = PlayerAPI.getData(  config.getServerUrl("player_api.php"), config.getUsername(), config.getPassword(), action );

        HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(uri).openConnection();
        httpURLConnection.setRequestMethod("GET");
        httpURLConnection.connect();
        // getInputStream throws IOException for error status codes, and that propagates to the
        // calling fetch method, which turns it into "". The try-with-resources closes the reader
        // and stream on every path.
        try (InputStream inputStream = httpURLConnection.getInputStream();
             BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream))) {
            StringBuilder str = new StringBuilder();
            if (inputStream != null) {
                String s;
                // readLine drops line terminators, so a multi-line reply is joined into one line;
                // this does not change valid JSON.
                while ((s = bufferedReader.readLine()) != null) {
                    str.append(s);
                }
                return StreamUtils.builderOrDefault(str, "");
            }
        }
        // Reached only when the connection gives a null input stream.
        return "";
    }

    @NonNull
    public final String fetchVodFallback(@NonNull String action) throws IOException {
        // Same as fetchLiveFallback, used for the movie actions.
        NetworkGuard.init();

        String uri = PlayerAPI.getData(  config.getServerUrl("player_api.php"), config.getUsername(), config.getPassword(), action );

        HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(uri).openConnection();
        httpURLConnection.setRequestMethod("GET");
        httpURLConnection.connect();
        try (InputStream inputStream = httpURLConnection.getInputStream();
             BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream))) {
            StringBuilder str = new StringBuilder();

            if (inputStream != null) {
                String s;
                while ((s = bufferedReader.readLine()) != null) {
                    str.append(s);
                }
                // Lines are appended with no separator, as in the live fallback.
                return StreamUtils.builderOrDefault(str, "");
            }
        }
        return "";
    }

    @NonNull
    public final String fetchSeriesFallback(@NonNull String action) throws IOException {
        // Same as fetchLiveFallback, used for the series actions.
        NetworkGuard.init();

        String uri = PlayerAPI.getData(  config.getServerUrl("player_api.php"), config.getUsername(), config.getPassword(), action );

        HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(uri).openConnection();
        httpURLConnection.setRequestMethod("GET");
        httpURLConnection.connect();
        try (InputStream inputStream = httpURLConnection.getInputStream();
             BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream))) {
            StringBuilder str = new StringBuilder();

            if (inputStream != null) {
                String s;
                while ((s = bufferedReader.readLine()) != null) {
                    str.append(s);
                }
                // As in the other fallbacks, an empty body gives "", and the series branch then
                // returns "3".
                return StreamUtils.builderOrDefault(str, "");
            }
        }
        return "";
    }
}
