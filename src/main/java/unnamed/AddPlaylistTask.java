/*
 * A background task: open provides the stream, doInBackground parses it line by line, and
 * onPostExecute hands the status, error message and entries to the listener. Each #EXTINF line
 * sets the pending name and attributes. The next line that is neither blank nor a directive
 * becomes that entry's stream URL.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lantevik.streambox.interfaces.LoadPlaylistListener;
import lantevik.streambox.item.ItemPlaylist;

/**
 * Reads an M3U playlist from a picked file (isFile true) or a URL and parses its #EXTINF entries.
 * The result is "1" with the entries, or "0" with the failure's message.
 */
public final class AddPlaylistTask extends BackgroundTask2 {
    /**
     * Matches key="value" pairs whose keys are word characters and hyphens, e.g. tvg-logo="a.png".
     */
    public static final Pattern ATTRIBUTE = Pattern.compile("([\\w-]+)=\"([^\"]*)\"");

    public final Context context;
    public final boolean isFile;
    public final String source;
    public final LoadPlaylistListener listener;
    public final ArrayList<ItemPlaylist> items = new ArrayList<>();
    public String message = "";

    public AddPlaylistTask(Context context, Boolean isFile, String source, LoadPlaylistListener listener) {
        super((byte) 0);
        // Only the application context is kept; it serves the content resolver.
        this.context = context.getApplicationContext();
        // A null isFile is treated as false, meaning a URL.
        this.isFile = Boolean.TRUE.equals(isFile);
        this.source = source;
        this.listener = listener;
    }

    @Override
    public final void onPreExecute() {
        listener.onStart();
    }

    @Override
    public final Object doInBackground() {
        try (InputStream in = open()) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            String line;
            String name = null;
            String logo = "";
            String group = "";
            String num = "";
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.startsWith("#EXTINF")) {
                    int comma = line.lastIndexOf(',');
                    // The name is the text after the last comma, and attributes come from the text
                    // before it. For #EXTINF:-1 group-title="News",Channel One the name is Channel
                    // One and the group is News.
                    name = comma < 0 ? "" : line.substring(comma + 1).trim();
                    // Attributes are cleared for each entry, so a missing one does not carry over
                    // from the previous channel.
                    logo = group = num = "";
                    Matcher m = ATTRIBUTE.matcher(comma < 0 ? line : line.substring(0, comma));
                    while (m.find()) {
                        switch (m.group(1)) {
                            case "tvg-logo": logo = m.group(2); break;
                            case "group-title": group = m.group(2); break;
                            case "tvg-chno": num = m.group(2); break;
                        }
                    }
                } else if (name != null && !line.isEmpty() && !line.startsWith("#")) {
                    items.add(new ItemPlaylist(name, logo, group, line, num));
                    // Clearing the name skips further URL lines until the next #EXTINF; an #EXTINF
                    // followed directly by another #EXTINF is replaced by it.
                    name = null;
                }
            }
            return "1";
        } catch (Exception e) {
            // Entries parsed before the failure stay in items and still reach the listener, with
            // status "0".
            message = String.valueOf(e.getMessage());
            return "0";
        }
    }

    public final InputStream open() throws Exception {
        if (isFile) {
            // The picker gives a content URI; a stored playlist may give a plain path.
            return source.startsWith("/") ? new FileInputStream(source) : context.getContentResolver().openInputStream(Uri.parse(source));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(source).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        // Any non-2xx code fails; for 404, 404 / 100 = 4, so it throws "HTTP 404", which becomes
        // the listener's message.
        if (connection.getResponseCode() / 100 != 2) {
            throw new java.io.IOException("HTTP " + connection.getResponseCode());
        }
        return connection.getInputStream();
    }

    @Override
    public final void onPostExecute(Object result) {
        listener.onEnd((String) result, message, items);
    }
}
