/*
 * Reads status, success flag, headers and body from an opened HttpURLConnection in the
 * constructor; close releases body and connection, release calls close, and unselect does nothing.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** An HTTP response: status, headers (names case-insensitive, first value) and body. */
public final class Response implements Closeable {
    public final int code;
    public final boolean isSuccessful;
    public final TreeMap<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    public final ResponseBody body;
    public final HttpURLConnection connection;

    public Response(HttpURLConnection connection) throws IOException {
        this.connection = connection;
        // getResponseCode sends the request if needed and may throw IOException, which then
        // escapes the constructor.
        code = connection.getResponseCode();
        isSuccessful = code >= 200 && code < 300;
        for (Map.Entry<String, List<String>> e : connection.getHeaderFields().entrySet()) {
            // Only the first value of each header is kept and the null-keyed status line is
            // skipped; the case-insensitive map lets content-type and Content-Type find the same
            // entry.
            if (e.getKey() != null && !e.getValue().isEmpty()) headers.put(e.getKey(), e.getValue().get(0));
        }
        // Statuses from 400 up read the error stream, which may be null and then leaves body null.
        InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
        body = in == null ? null
                : new ResponseBody(in, connection.getContentLengthLong(), MediaType.parse(connection.getContentType()));
    }

    @Override
    public void close() {
        if (body != null) body.close();
        connection.disconnect();
    }

    /** A media period's release, as TaggedHolder calls it on a pending response: closes it. */
    public void release() {
        close();
    }

    /** Deselecting a track of a pending response: an HTTP response has no tracks, so nothing changes. */
    public void unselect(int track) {
    }
}
