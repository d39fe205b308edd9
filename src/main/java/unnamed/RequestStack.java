/*
 * Static helper that opens request.url, sets the extra headers, flattens the reply's headers into
 * HttpHeader pairs and returns the status, headers, length and body stream as a RawResponse.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Sends a GET over HttpURLConnection with the given extra headers. */
public final class RequestStack {
    private RequestStack() {
    }

    public static RawResponse performRequest(ApiRequest request, Map<String, String> extraHeaders) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        connection.setUseCaches(false);
        connection.setDoInput(true);
        for (Map.Entry<String, String> header : extraHeaders.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        // getResponseCode connects and sends the request; -1 means no valid HTTP status could be
        // read.
        int status = connection.getResponseCode();
        if (status == -1) {
            throw new IOException("Could not retrieve response code from HttpUrlConnection.");
        }
        ArrayList<HttpHeader> headers = new ArrayList<>();
        for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
            // The status line appears under a null key, so skipping it keeps only real headers; a
            // header sent three times yields three entries.
            if (entry.getKey() != null) {
                for (String value : entry.getValue()) {
                    headers.add(new HttpHeader(entry.getKey(), value));
                }
            }
        }
        // HEAD requests, 1xx, 204 and 304 answers carry no body.
        if (status == 204 || status == 304 || (status >= 100 && status < 200)) {
            // There is no body to read, so the connection is released and the length is reported
            // as -1.
            connection.disconnect();
            return new RawResponse(status, headers, -1, null);
        }
        // Error statuses read from getErrorStream, which can be null, and the body is then null.
        InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
        return new RawResponse(status, headers, connection.getContentLength(), in == null ? null : new ResponseBodyStream(in));
    }
}
